package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.ITipoEmpleadoDAO;
import mx.com.jalretor.busupdaterworkshop.daos.TipoEmpleadoDAO;

/**
 * Sincroniza los Tipos Empleado del taller en el autobús.
 */
public class TipoEmpleadoController {

    // El DAO compara el taller con el autobús al crearse
    ITipoEmpleadoDAO tipoEmpleadoDAO;

    public TipoEmpleadoController() {
        tipoEmpleadoDAO = new TipoEmpleadoDAO();
    }

    // Elimina los sobrantes, agrega los nuevos y actualiza todos los Tipos Empleado
    public void downloadTiposEmpleado() {
        tipoEmpleadoDAO.deleteOldTiposEmpleado();
        tipoEmpleadoDAO.addNewTiposEmpleado();
        tipoEmpleadoDAO.updateTiposEmpleado();
    }
}
