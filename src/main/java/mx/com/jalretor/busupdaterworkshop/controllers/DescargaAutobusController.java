package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.DescargaAutobusDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IDescargaAutobusDAO;

/**
 * Registra en el taller cómo terminó la descarga del autobús.
 */
public class DescargaAutobusController {

    // Registra la Descarga ("exito", "problema" o "cancelado"); el DAO termina el programa
    public void uploadDescargasAutobus(String tipo) {
        IDescargaAutobusDAO descargaAutobusDAO = new DescargaAutobusDAO();
        descargaAutobusDAO.addNewDescargaAutobus(tipo);
    }
}
