package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IOpcionDAO;
import mx.com.jalretor.busupdaterworkshop.daos.OpcionDAO;

/**
 * Sincroniza las Opciones del taller en el autobús.
 */
public class OpcionController {

    // El DAO compara el taller con el autobús al crearse
    IOpcionDAO opcionDAO;

    public OpcionController() {
        opcionDAO = new OpcionDAO();
    }

    // Elimina las Opciones sobrantes del autobús
    public void deleteOpciones() {
        opcionDAO.deleteOldOpciones();
    }

    // Agrega las Opciones nuevas y actualiza todas
    public void addUpdateOpciones() {
        // Se compara de nuevo porque las tablas cambiaron desde la eliminación
        opcionDAO.cleanLists();
        opcionDAO.compareOpciones();
        opcionDAO.addNewOpciones();
        opcionDAO.updateOpciones();
    }
}
