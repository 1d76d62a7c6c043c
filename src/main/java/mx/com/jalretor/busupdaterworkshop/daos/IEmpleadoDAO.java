/*
 * Declares employee sync operations: a void compare step, then add, delete and update steps that
 * return workshop or bus employee lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.EmpleadoBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EmpleadoWorkshop;

public interface IEmpleadoDAO {

    public abstract void compareEmpleados();

    public abstract List<EmpleadoWorkshop> addNewEmpleados();

    public abstract List<EmpleadoBus> deleteOldEmpleados();

    public abstract List<EmpleadoBus> updateEmpleados();
}
