package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.EstadoAutobusDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IEstadoAutobusDAO;

/**
 * Sincroniza los Estados Autobus del taller en el autobús.
 */
public class EstadoAutobusController {

    // El DAO compara el taller con el autobús al crearse
    IEstadoAutobusDAO estadoAutobusDAO;

    public EstadoAutobusController() {
        estadoAutobusDAO = new EstadoAutobusDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Estados Autobus
    public void downloadEstadosAutobus() {
        estadoAutobusDAO.deleteOldEstadosAutobus();
        estadoAutobusDAO.addNewEstadosAutobus();
        estadoAutobusDAO.updateEstadosAutobus();
    }
}
