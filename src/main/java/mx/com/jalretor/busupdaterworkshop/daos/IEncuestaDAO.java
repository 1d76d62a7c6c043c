/*
 * Declares survey sync operations: a void compare step, then add, delete and update steps that
 * return workshop or bus survey lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.EncuestaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EncuestaWorkshop;

public interface IEncuestaDAO {

    public abstract void compareEncuestas();

    public abstract List<EncuestaWorkshop> addNewEncuestas();

    public abstract List<EncuestaBus> deleteOldEncuestas();

    public abstract List<EncuestaBus> updateEncuestas();
}
