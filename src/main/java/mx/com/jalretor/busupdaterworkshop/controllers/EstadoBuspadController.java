package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.EstadoBuspadDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IEstadoBuspadDAO;

/**
 * Sincroniza los Estados Buspad del taller en el autobús.
 */
public class EstadoBuspadController {

    // El DAO compara el taller con el autobús al crearse
    IEstadoBuspadDAO estadoBuspadDAO;

    public EstadoBuspadController() {
        estadoBuspadDAO = new EstadoBuspadDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Estados Buspad
    public void downloadEstadosBuspad() {
        estadoBuspadDAO.deleteOldEstadosBuspad();
        estadoBuspadDAO.addNewEstadosBuspad();
        estadoBuspadDAO.updateEstadosBuspad();
    }
}
