package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.INivelMarcaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.NivelMarcaDAO;

/**
 * Sincroniza los Niveles Marca del taller en el autobús.
 */
public class NivelMarcaController {

    // El DAO compara el taller con el autobús al crearse
    INivelMarcaDAO nivelMarcaDAO;

    public NivelMarcaController() {
        nivelMarcaDAO = new NivelMarcaDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Niveles Marca
    public void downloadNivelesMarca() {
        nivelMarcaDAO.deleteOldNivelesMarca();
        nivelMarcaDAO.addNewNivelesMarca();
        nivelMarcaDAO.updateNivelesMarca();
    }
}
