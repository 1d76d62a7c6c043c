package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IMarcaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.MarcaDAO;

/**
 * Sincroniza las Marcas del taller en el autobús.
 */
public class MarcaController {

    // El DAO compara el taller con el autobús al crearse
    IMarcaDAO marcaDAO;

    public MarcaController() {
        marcaDAO = new MarcaDAO();
    }

    // Elimina las Marcas sobrantes del autobús
    public void deleteMarcas() {
        marcaDAO.deleteOldMarcas();
    }

    // Agrega las Marcas nuevas y actualiza todas
    public void addUpdateMarcas() {
        marcaDAO.addNewMarcas();
        marcaDAO.updateMarcas();
    }
}
