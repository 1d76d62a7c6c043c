package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IRespuestaAbiertaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.RespuestaAbiertaDAO;

/**
 * Sube al taller las Respuestas Abiertas del autobús.
 */
public class RespuestaAbiertaController {

    // El DAO lee las Respuestas Abiertas del autobús al crearse
    IRespuestaAbiertaDAO respuestaAbiertaDAO;

    public RespuestaAbiertaController() {
        respuestaAbiertaDAO = new RespuestaAbiertaDAO();
    }

    // Sube las Respuestas Abiertas al taller
    public void uploadRespuestasAbiertas() {
        respuestaAbiertaDAO.addNewRespuestasAbierta();
    }
}
