package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.AutobusDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IAutobusDAO;

/**
 * Sincroniza los Autobuses del taller en el autobús.
 */
public class AutobusController {

    // El DAO compara el taller con el autobús al crearse
    IAutobusDAO autobusDAO;

    public AutobusController() {
        autobusDAO = new AutobusDAO();
    }

    // Elimina los Autobuses sobrantes del autobús
    public void deleteAutobuses() {
        autobusDAO.deleteOldAutobuses();
    }

    // Agrega los Autobuses nuevos y actualiza todos
    public void addUpdateAutobuses() {
        autobusDAO.addNewAutobuses();
        autobusDAO.updateAutobuses();
    }
}
