package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IServicioDAO;
import mx.com.jalretor.busupdaterworkshop.daos.ServicioDAO;

/**
 * Sincroniza los Servicios del taller en el autobús.
 */
public class ServicioController {

    // El DAO compara el taller con el autobús al crearse
    IServicioDAO servicioDAO;

    public ServicioController() {
        servicioDAO = new ServicioDAO();
    }

    // Elimina los Servicios sobrantes del autobús
    public void deleteServicios() {
        servicioDAO.deleteOldServicios();
    }

    // Agrega los Servicios nuevos y actualiza todos
    public void addUpdateServicios() {
        servicioDAO.addNewServicios();
        servicioDAO.updateServicios();
    }
}
