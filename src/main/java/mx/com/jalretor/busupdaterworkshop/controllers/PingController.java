package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IPingDAO;
import mx.com.jalretor.busupdaterworkshop.daos.PingDAO;

/**
 * Sube al taller los Pings de los buspads del autobús.
 */
public class PingController {

    // El DAO lee los Pings del autobús al crearse
    IPingDAO pingDAO;

    public PingController() {
        pingDAO = new PingDAO();
    }

    // Sube los Pings al taller
    public void uploadPings() {
        pingDAO.addNewPings();
    }
}
