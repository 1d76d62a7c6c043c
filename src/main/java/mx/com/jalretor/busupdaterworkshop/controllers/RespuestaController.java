package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IRespuestaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.RespuestaDAO;

/**
 * Sube al taller las Respuestas del autobús.
 */
public class RespuestaController {

    // El DAO lee las Respuestas del autobús al crearse
    IRespuestaDAO respuestaDAO;

    public RespuestaController() {
        respuestaDAO = new RespuestaDAO();
    }

    // Sube las Respuestas al taller
    public void uploadRespuestas() {
        respuestaDAO.addNewRespuestas();
    }
}
