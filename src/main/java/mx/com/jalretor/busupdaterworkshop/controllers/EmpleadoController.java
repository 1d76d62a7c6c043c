package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.EmpleadoDAO;
import mx.com.jalretor.busupdaterworkshop.daos.IEmpleadoDAO;

/**
 * Sincroniza los Empleados del taller en el autobús.
 */
public class EmpleadoController {

    // El DAO compara el taller con el autobús al crearse
    IEmpleadoDAO empleadoDAO;

    public EmpleadoController() {
        empleadoDAO = new EmpleadoDAO();
    }

    // Elimina los Empleados sobrantes del autobús
    public void deleteEmpleados() {
        empleadoDAO.deleteOldEmpleados();
    }

    // Agrega los Empleados nuevos y actualiza todos
    public void addUpdateEmpleados() {
        empleadoDAO.addNewEmpleados();
        empleadoDAO.updateEmpleados();
    }
}
