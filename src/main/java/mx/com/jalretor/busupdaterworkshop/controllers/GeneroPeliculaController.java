package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.GeneroPeliculaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IGeneroPeliculaDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroPeliculaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroPeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza los Generos Pelicula del taller en el autobús, con sus portadas.
 */
public class GeneroPeliculaController {

    // El DAO compara el taller con el autobús al crearse
    IGeneroPeliculaDAO generoPeliculaDAO;

    public GeneroPeliculaController() {
        generoPeliculaDAO = new GeneroPeliculaDAO();
    }

    // Elimina los sobrantes, agrega los nuevos (descargando su portada) y actualiza todos los Generos Pelicula.
    // Regresa false si alguna descarga falló
    public boolean downloadGenerosPeliculas() {
        boolean flag = true;
        for (GeneroPeliculaBus generoPeliculaBus : generoPeliculaDAO.getGenerosPeliculaToDelete()) {
            generoPeliculaDAO.deleteOldGeneroPelicula(generoPeliculaBus);
        }
        for (GeneroPeliculaWorkshop generoPeliculaWorkshop : generoPeliculaDAO.getGenerosPeliculaToDownload()) {
            if (!Download.download(generoPeliculaWorkshop.getLocacionPortadaGeneroPelicula(), generoPeliculaWorkshop.getLocacionPortadaGeneroPelicula(), generoPeliculaWorkshop.getNombrePortadaGeneroPelicula())) {
                flag = false;
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            generoPeliculaDAO.addNewGeneroPelicula(generoPeliculaWorkshop);
        }
        generoPeliculaDAO.updateGenerosPelicula();
        return flag;
    }
}
