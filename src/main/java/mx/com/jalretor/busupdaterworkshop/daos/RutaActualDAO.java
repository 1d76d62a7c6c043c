/*
 * Deletes every row of the bus-side RutaActualBus table and reports progress on the shared
 * DownloadWindow label. Nothing runs at construction; the table is read fresh each time
 * deleteAllRutaActual is called.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.RutaActualBus;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Empties the bus's ruta_actual table through manager. RutaDAO calls it before removing routes,
 * because ruta_actual rows point at them.
 */
public class RutaActualDAO implements IRutaActualDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    /**
     * Replaced by the query result on every call to deleteAllRutaActual.
     */
    List<RutaActualBus> rutasActualesBusList = new ArrayList<>();

    String jpql = "SELECT c FROM RutaActualBus c";

    public RutaActualDAO() {
        
    }

    /**
     * Reads all rows through manager and removes them one at a time. A table that is already empty
     * only prints a message and does not change the label.
     */
    @Override
    public void deleteAllRutaActual() {
        TypedQuery<RutaActualBus> query = manager.createQuery(jpql, RutaActualBus.class);
        rutasActualesBusList = query.getResultList();
        if (rutasActualesBusList.isEmpty()) {
            System.out.println("------ No hay Rutas Actuales en el autobús -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Rutas Actuales...");
            rutasActualesBusList.forEach((rutaActualBus) -> {
                try {
                    // One transaction per row, so a failed removal is logged and the loop goes on.
                    manager.getTransaction().begin();
                    // merge yields the managed instance, which remove requires.
                    manager.remove(manager.merge(rutaActualBus));
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql eliminando una Ruta Actual en el autobús");
                    ex.printStackTrace();
                }
            });
        }
    }

}
