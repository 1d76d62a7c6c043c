package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IPreguntaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.PreguntaDAO;

/**
 * Sincroniza las Preguntas del taller en el autobús.
 */
public class PreguntaController {

    // El DAO compara el taller con el autobús al crearse
    IPreguntaDAO preguntaDAO;

    public PreguntaController() {
        preguntaDAO = new PreguntaDAO();
    }

    // Elimina las Preguntas sobrantes del autobús
    public void deletePreguntas() {
        preguntaDAO.deleteOldPreguntas();
    }

    // Agrega las Preguntas nuevas y actualiza todas
    public void addUpdatePreguntas() {
        // Se compara de nuevo porque las tablas cambiaron desde la eliminación
        preguntaDAO.cleanLists();
        preguntaDAO.comparePreguntas();
        preguntaDAO.addNewPreguntas();
        preguntaDAO.updatePreguntas();
    }
}
