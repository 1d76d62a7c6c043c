package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.EncuestaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IEncuestaDAO;

/**
 * Sincroniza las Encuestas del taller en el autobús.
 */
public class EncuestaController {

    // El DAO compara el taller con el autobús al crearse
    IEncuestaDAO encuestaDAO;

    public EncuestaController() {
        encuestaDAO = new EncuestaDAO();
    }

    // Elimina las sobrantes, agrega las nuevas y actualiza todas las Encuestas
    public void downloadEncuestas() {
        encuestaDAO.deleteOldEncuestas();
        encuestaDAO.addNewEncuestas();
        encuestaDAO.updateEncuestas();
    }
}
