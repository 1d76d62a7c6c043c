/*
 * Declares the autobus sync operations: a void compare step, followed by add, delete and update
 * steps that return workshop or bus autobus entity lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;

public interface IAutobusDAO {

    public abstract void compareAutobuses();

    public abstract List<AutobusWorkshop> addNewAutobuses();

    public abstract List<AutobusBus> deleteOldAutobuses();

    public abstract List<AutobusBus> updateAutobuses();
}
