package mx.com.jalretor.busupdaterworkshop.controllers;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.daos.IPeliculaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.PeliculaDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PeliculaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaPeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza las Peliculas del taller en el autobús y descarga sus archivos.
 */
public class PeliculaController {

    // El DAO compara el taller con el autobús al crearse
    IPeliculaDAO peliculaDAO;

    public PeliculaController() {
        peliculaDAO = new PeliculaDAO();
    }

    // Elimina las Peliculas sobrantes del autobús
    public void deletePeliculas() {
        for (PeliculaBus peliculaBus : peliculaDAO.getPeliculasToDelete()) {
            peliculaDAO.deleteOldPelicula(peliculaBus);
        }
    }

    // Agrega las Peliculas nuevas (descargando archivo y portada) y actualiza todas.
    // Regresa false si alguna descarga falló
    public boolean addUpdatePeliculas() {
        boolean flag = true;
        List<MarcaPeliculaWorkshop> marcasPeliculasWorkshop = peliculaDAO.getMarcasPeliculasWorkshop();
        for (PeliculaWorkshop peliculaWorkshop : peliculaDAO.getPeliculasToDownload()) {
            if (!Download.download(peliculaWorkshop.getLocacionArchivoPelicula(), peliculaWorkshop.getLocacionArchivoPelicula(), peliculaWorkshop.getNombreArchivoPelicula())) {
                flag = false;
            }
            if (!Download.download(peliculaWorkshop.getLocacionPortadaPelicula(), peliculaWorkshop.getLocacionPortadaPelicula(), peliculaWorkshop.getNombrePortadaPelicula())) {
                flag = false;
            }
            // Se usa la primera liga de la marca que corresponde a este registro
            MarcaPeliculaWorkshop marcaPeliculaWorkshop = null;
            for (MarcaPeliculaWorkshop marca : marcasPeliculasWorkshop) {
                if (marca.getPeliculaWorkshop().getIdPelicula().equals(peliculaWorkshop.getIdPelicula())) {
                    marcaPeliculaWorkshop = marca;
                    break;
                }
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            peliculaDAO.addNewPelicula(peliculaWorkshop, marcaPeliculaWorkshop);
        }
        // Los impactos se suben antes de actualizar, porque la actualización los reinicia
        peliculaDAO.uploadImpactosPeliculas();
        peliculaDAO.updatePeliculas();
        return flag;
    }
}
