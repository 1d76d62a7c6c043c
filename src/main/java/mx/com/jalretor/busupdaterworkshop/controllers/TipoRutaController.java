package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.ITipoRutaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.TipoRutaDAO;

/**
 * Sincroniza los Tipos Ruta del taller en el autobús.
 */
public class TipoRutaController {

    // El DAO compara el taller con el autobús al crearse
    ITipoRutaDAO tipoRutaDAO;

    public TipoRutaController() {
        tipoRutaDAO = new TipoRutaDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Tipos Ruta
    public void downloadTiposRuta() {
        tipoRutaDAO.deleteOldTiposRuta();
        tipoRutaDAO.addNewTiposRuta();
        tipoRutaDAO.updateTiposRuta();
    }
}
