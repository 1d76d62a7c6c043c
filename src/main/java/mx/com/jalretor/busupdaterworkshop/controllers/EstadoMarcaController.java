package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.EstadoMarcaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IEstadoMarcaDAO;

/**
 * Sincroniza los Estados Marca del taller en el autobús.
 */
public class EstadoMarcaController {

    // El DAO compara el taller con el autobús al crearse
    IEstadoMarcaDAO estadoMarcaDAO;

    public EstadoMarcaController() {
        estadoMarcaDAO = new EstadoMarcaDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Estados Marca
    public void downloadEstadosMarca() {
        estadoMarcaDAO.deleteOldEstadosMarca();
        estadoMarcaDAO.addNewEstadosMarca();
        estadoMarcaDAO.updateEstadosMarca();
    }
}
