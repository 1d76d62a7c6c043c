/*
 * Declares song sync operations: compare, fetch workshop songs to download and bus songs to
 * delete, insert, delete and update. addNewCancion needs the workshop brand entry along with the
 * song.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.CancionBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaCancionWorkshop;

public interface ICancionDAO {

    public abstract void compareCanciones();

    public abstract List<CancionWorkshop> getCancionesToDownload();

    public abstract List<CancionBus> getCancionesToDelete();

    public abstract List<MarcaCancionWorkshop> getMarcasCancionesWorkshop();

    public abstract CancionBus addNewCancion(CancionWorkshop cancionWorkshop, MarcaCancionWorkshop marcaCancionWorkshop);

    public abstract String deleteOldCancion(CancionBus cancionBus);

    public abstract List<CancionBus> updateCanciones();

    /**
     * Like updateCanciones, this returns bus songs, through a separate upload step.
     */
    public abstract List<CancionBus> uploadImpactosCanciones();
}
