/*
 * Declares chapter sync operations: compare, fetch what to download or delete, insert, delete,
 * update, upload impact data and reset the stored lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.CapituloBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CapituloWorkshop;

public interface ICapituloDAO {

    public abstract void compareCapitulos();

    public abstract List<CapituloWorkshop> getCapitulosToDownload();

    public abstract List<CapituloBus> getCapitulosToDelete();

    public abstract CapituloBus addNewCapitulo(CapituloWorkshop capituloWorkshop);

    public abstract String deleteOldCapitulo(CapituloBus capituloBus);

    public abstract List<CapituloBus> updateCapitulos();

    public abstract List<CapituloBus> uploadImpactosCapitulos();

    /**
     * Resets the lists the other chapter operations work on.
     */
    public abstract void cleanLists();
}
