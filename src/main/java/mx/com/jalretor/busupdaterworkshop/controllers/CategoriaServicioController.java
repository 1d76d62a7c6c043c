package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.CategoriaServicioDAO;
import mx.com.jalretor.busupdaterworkshop.daos.ICategoriaServicioDAO;

/**
 * Sincroniza las Categorias Servicio del taller en el autobús.
 */
public class CategoriaServicioController {

    // El DAO compara el taller con el autobús al crearse
    ICategoriaServicioDAO categoriaServicioDAO;

    public CategoriaServicioController() {
        categoriaServicioDAO = new CategoriaServicioDAO();
    }

    // Elimina las sobrantes, agrega las nuevas y actualiza todas las Categorias Servicio
    public void downloadCategoriasServicio() {
        categoriaServicioDAO.deleteOldCategoriasServicio();
        categoriaServicioDAO.addNewCategoriasServicio();
        categoriaServicioDAO.updateCategoriasServicio();
    }
}
