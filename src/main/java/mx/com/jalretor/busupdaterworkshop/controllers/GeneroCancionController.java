package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.GeneroCancionDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IGeneroCancionDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroCancionBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroCancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza los Generos Cancion del taller en el autobús, con sus portadas.
 */
public class GeneroCancionController {

    // El DAO compara el taller con el autobús al crearse
    IGeneroCancionDAO generoCancionDAO;

    public GeneroCancionController() {
        generoCancionDAO = new GeneroCancionDAO();
    }

    // Elimina los sobrantes, agrega los nuevos (descargando su portada) y actualiza todos los Generos Cancion.
    // Regresa false si alguna descarga falló
    public boolean downloadGenerosCanciones() {
        boolean flag = true;
        for (GeneroCancionBus generoCancionBus : generoCancionDAO.getGenerosCancionToDelete()) {
            generoCancionDAO.deleteOldGeneroCancion(generoCancionBus);
        }
        for (GeneroCancionWorkshop generoCancionWorkshop : generoCancionDAO.getGenerosCancionToDownload()) {
            if (!Download.download(generoCancionWorkshop.getLocacionPortadaGeneroCancion(), generoCancionWorkshop.getLocacionPortadaGeneroCancion(), generoCancionWorkshop.getNombrePortadaGeneroCancion())) {
                flag = false;
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            generoCancionDAO.addNewGeneroCancion(generoCancionWorkshop);
        }
        generoCancionDAO.updateGenerosCancion();
        return flag;
    }
}
