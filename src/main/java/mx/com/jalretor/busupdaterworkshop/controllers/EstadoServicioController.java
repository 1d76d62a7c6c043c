package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.EstadoServicioDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IEstadoServicioDAO;

/**
 * Sincroniza los Estados Servicio del taller en el autobús.
 */
public class EstadoServicioController {

    // El DAO compara el taller con el autobús al crearse
    IEstadoServicioDAO estadoServicioDAO;

    public EstadoServicioController() {
        estadoServicioDAO = new EstadoServicioDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Estados Servicio
    public void downloadEstadosServicio() {
        estadoServicioDAO.deleteOldEstadosServicio();
        estadoServicioDAO.addNewEstadosServicio();
        estadoServicioDAO.updateEstadosServicio();
    }
}
