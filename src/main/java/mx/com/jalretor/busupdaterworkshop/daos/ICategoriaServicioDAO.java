/*
 * Declares service-category sync operations: a void compare step, then add, delete and update
 * steps that return workshop or bus category lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.CategoriaServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CategoriaServicioWorkshop;

public interface ICategoriaServicioDAO {

    public abstract void compareCategoriasServicio();

    public abstract List<CategoriaServicioWorkshop> addNewCategoriasServicio();

    public abstract List<CategoriaServicioBus> deleteOldCategoriasServicio();

    public abstract List<CategoriaServicioBus> updateCategoriasServicio();
}
