package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.GeneroSerieYDocumentalDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IGeneroSerieYDocumentalDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroSerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroSerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza los Generos Serie Y Documental del taller en el autobús, con sus portadas.
 */
public class GeneroSerieYDocumentalController {

    // El DAO compara el taller con el autobús al crearse
    IGeneroSerieYDocumentalDAO generoSerieYDocumentalDAO;

    public GeneroSerieYDocumentalController() {
        generoSerieYDocumentalDAO = new GeneroSerieYDocumentalDAO();
    }

    // Elimina los sobrantes, agrega los nuevos (descargando su portada) y actualiza todos los Generos Serie Y Documental.
    // Regresa false si alguna descarga falló
    public boolean downloadGenerosSerieYDocumental() {
        boolean flag = true;
        for (GeneroSerieYDocumentalBus generoSerieYDocumentalBus : generoSerieYDocumentalDAO.getGenerosSerieYDocumentalToDelete()) {
            generoSerieYDocumentalDAO.deleteOldGeneroSerieYDocumental(generoSerieYDocumentalBus);
        }
        for (GeneroSerieYDocumentalWorkshop generoSerieYDocumentalWorkshop : generoSerieYDocumentalDAO.getGenerosSerieYDocumentalToDownload()) {
            if (!Download.download(generoSerieYDocumentalWorkshop.getLocacionPortadaGeneroSerieYDocumental(), generoSerieYDocumentalWorkshop.getLocacionPortadaGeneroSerieYDocumental(), generoSerieYDocumentalWorkshop.getNombrePortadaGeneroSerieYDocumental())) {
                flag = false;
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            generoSerieYDocumentalDAO.addNewGeneroSerieYDocumental(generoSerieYDocumentalWorkshop);
        }
        generoSerieYDocumentalDAO.updateGenerosSerieYDocumental();
        return flag;
    }
}
