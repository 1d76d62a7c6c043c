package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.ITipoSerieYDocumentalDAO;
import mx.com.jalretor.busupdaterworkshop.daos.TipoSerieYDocumentalDAO;

/**
 * Sincroniza los Tipos Serie Y Documental del taller en el autobús.
 */
public class TipoSerieYDocumentalController {

    // El DAO compara el taller con el autobús al crearse
    ITipoSerieYDocumentalDAO tipoSerieYDocumentalDAO;

    public TipoSerieYDocumentalController() {
        tipoSerieYDocumentalDAO = new TipoSerieYDocumentalDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Tipos Serie Y Documental
    public void downloadTiposSerieYDocumental() {
        tipoSerieYDocumentalDAO.deleteOldTiposSerieYDocumental();
        tipoSerieYDocumentalDAO.addNewTiposSerieYDocumental();
        tipoSerieYDocumentalDAO.updateTiposSerieYDocumental();
    }
}
