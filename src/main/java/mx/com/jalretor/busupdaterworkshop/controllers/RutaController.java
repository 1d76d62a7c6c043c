package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IRutaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.RutaDAO;

/**
 * Sincroniza las Rutas del taller en el autobús.
 */
public class RutaController {

    // El DAO compara el taller con el autobús al crearse
    IRutaDAO rutaDAO;

    public RutaController() {
        rutaDAO = new RutaDAO();
    }

    // Elimina las Rutas sobrantes del autobús
    public void deleteRutas() {
        rutaDAO.deleteOldRutas();
    }

    // Agrega las Rutas nuevas y actualiza todas
    public void addUpdateRutas() {
        rutaDAO.addNewRutas();
        rutaDAO.updateRutas();
    }
}
