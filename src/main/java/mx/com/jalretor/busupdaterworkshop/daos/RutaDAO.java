/*
 * Brings the bus database's routes in line with the workshop database's routes for the bus's
 * brand. The constructor runs compareRutas, which loads both sides and stores two id differences
 * in fields. addNewRutas, deleteOldRutas and updateRutas then act on those fields, so they see the
 * data as it was when the object was built. manager reads and writes the bus-side entities, while
 * manager2 only reads workshop entities. Each insert, delete or merge runs in its own transaction;
 * a PersistenceException is printed and the loop moves on to the next route.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.MarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.RutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoRutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.RutaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class RutaDAO implements IRutaDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    List<RutaBus> rutasBusList = new ArrayList<>();
    List<RutaWorkshop> rutasWorkshopList = new ArrayList<>();
    /**
     * Two copies of each id list exist because removeAll changes the list it is called on. The
     * first difference trims rutasBusIdListTemp, so the second difference needs the untouched
     * rutasBusIdListTemp2.
     */
    List<Integer> rutasBusIdListTemp = new ArrayList<>();
    List<Integer> rutasWorkshopIdListTemp = new ArrayList<>();
    List<Integer> rutasBusIdListTemp2 = new ArrayList<>();
    List<Integer> rutasWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * Filled by compareRutas: ids present on the bus but not in the workshop (to delete), and ids
     * in the workshop but not on the bus (to add).
     */
    List<Integer> rutasBusIdList = new ArrayList<>();
    List<Integer> rutasWorkshopIdList = new ArrayList<>();
    List<RutaWorkshop> rutasWorkshopNeededList = new ArrayList<>();
    List<RutaBus> rutasBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM RutaBus c";
    /**
     * Only workshop routes of the bus's own brand are read; :idMarca is bound from the single
     * local bus row.
     */
    String jpql3 = "SELECT c FROM RutaWorkshop c WHERE c.idMarca.idMarca = :idMarca";
    
    public RutaDAO() {
        this.compareRutas();
    }
    
    @Override
    public void compareRutas(){
        System.out.println("Comparando Rutas");
        downloadWindow.getLblDescargando().setText("Comparando Rutas...");
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<RutaBus> query2 = manager.createQuery(jpql2, RutaBus.class);
        TypedQuery<RutaWorkshop> query3 = manager2.createQuery(jpql3, RutaWorkshop.class);
        // getSingleResult expects exactly one AutobusLocalBus row; JPA throws if there are none or
        // several, and the comparison stops there.
        AutobusLocalBus autobusLocalBus = query.getSingleResult();
        query3.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        rutasBusList = query2.getResultList();
        rutasWorkshopList = query3.getResultList();
        rutasBusList.forEach((rutaBus) -> {
            rutasBusIdListTemp.add(rutaBus.getIdRuta());
            rutasBusIdListTemp2.add(rutaBus.getIdRuta());
        });
        rutasWorkshopList.forEach((rutaWorkshop) -> {
            rutasWorkshopIdListTemp.add(rutaWorkshop.getIdRuta());
            rutasWorkshopIdListTemp2.add(rutaWorkshop.getIdRuta());
        });
        // Example: bus ids [1, 2, 3] and workshop ids [2, 3, 4] leave [1] here as routes to delete
        // and [4] in the next line as routes to add. removeAll drops every occurrence of a
        // matching id.
        rutasBusIdListTemp.removeAll(rutasWorkshopIdListTemp);
        rutasWorkshopIdListTemp2.removeAll(rutasBusIdListTemp2);
        // The results point at the temp lists themselves rather than copies.
        rutasBusIdList = rutasBusIdListTemp;
        rutasWorkshopIdList = rutasWorkshopIdListTemp2;
    }

    @Override
    public List<RutaWorkshop> addNewRutas() {
        if (rutasWorkshopIdList.isEmpty()) {
            System.out.println("------ Todas las Rutas están actualizadas -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Rutas...");
            // Each missing id is read again from the workshop by a named query that must match
            // exactly one row; this lookup sits outside the try below, so its exceptions reach the
            // caller.
            rutasWorkshopIdList.forEach((rutaWorkshopId) -> {
                TypedQuery<RutaWorkshop> namedQuery = manager2.createNamedQuery("RutaWorkshop.findByIdRuta", RutaWorkshop.class);
                namedQuery.setParameter("idRuta", rutaWorkshopId);
                rutasWorkshopNeededList.add(namedQuery.getSingleResult());
            });
            if (rutasWorkshopNeededList != null) {
                rutasWorkshopNeededList.forEach((rutaWorkshop) -> {
                    try {
                        RutaBus rutaBus = new RutaBus();
                        // Brand and route type are set as new objects holding only their ids,
                        // taken from the workshop route.
                        rutaBus.setIdRuta(rutaWorkshop.getIdRuta());
                        MarcaBus marcaBus = new MarcaBus(rutaWorkshop.getIdMarca().getIdMarca());
                        rutaBus.setIdMarca(marcaBus);
                        TipoRutaBus tipoRutaBus = new TipoRutaBus(rutaWorkshop.getIdTipoRuta().getIdTipoRuta());
                        rutaBus.setIdTipoRuta(tipoRutaBus);
                        rutaBus.setOrigen(rutaWorkshop.getOrigen());
                        rutaBus.setDestino(rutaWorkshop.getDestino());
                        rutaBus.setDuracionRuta(rutaWorkshop.getDuracionRuta());
                        // One transaction per route, so routes after a failed insert are still
                        // attempted; the returned list also holds routes whose insert failed.
                        manager.getTransaction().begin();
                        manager.persist(rutaBus);
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando una nueva Ruta en el autobús");
                        ex.printStackTrace();
                    }
                });
            }
        }
        return rutasWorkshopNeededList;
    }

    @Override
    public List<RutaBus> deleteOldRutas() {
        if (rutasBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Rutas del autobús -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Rutas...");
            rutasBusIdList.forEach((rutaBusId) -> {
                TypedQuery<RutaBus> namedQuery = manager.createNamedQuery("RutaBus.findByIdRuta", RutaBus.class);
                namedQuery.setParameter("idRuta", rutaBusId);
                rutasBusToDeleteList.add(namedQuery.getSingleResult());
            });
            if (rutasBusToDeleteList != null) {
                // Every record handled by RutaActualDAO is deleted once, before any route is
                // removed.
                RutaActualDAO rutaActualDAO = new RutaActualDAO();
                rutaActualDAO.deleteAllRutaActual();
                rutasBusToDeleteList.forEach((rutaBus) -> {
                    try {
                        manager.getTransaction().begin();
                        // remove needs a managed instance, so the detached route is first merged
                        // inside the same transaction and the returned copy is removed.
                        manager.remove(manager.merge(rutaBus));
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando una Ruta sobrante en el autobús");
                        ex.printStackTrace();
                    }
                });
            }
        }
        return rutasBusToDeleteList;
    }

    @Override
    public List<RutaBus> updateRutas() {
        if (rutasWorkshopList.isEmpty()) {
            System.out.println("------ No hay Rutas en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Rutas...");
            // Every workshop route is merged by id, not only the new ones. merge overwrites the
            // bus row with that id or inserts it when absent, so this also rewrites routes just
            // added by addNewRutas.
            rutasWorkshopList.forEach((rutaWorkshop) -> {
                try {
                    RutaBus rutaBus = new RutaBus();
                    rutaBus.setIdRuta(rutaWorkshop.getIdRuta());
                    MarcaBus marcaBus = new MarcaBus(rutaWorkshop.getIdMarca().getIdMarca());
                    rutaBus.setIdMarca(marcaBus);
                    TipoRutaBus tipoRutaBus = new TipoRutaBus(rutaWorkshop.getIdTipoRuta().getIdTipoRuta());
                    rutaBus.setIdTipoRuta(tipoRutaBus);
                    rutaBus.setOrigen(rutaWorkshop.getOrigen());
                    rutaBus.setDestino(rutaWorkshop.getDestino());
                    rutaBus.setDuracionRuta(rutaWorkshop.getDuracionRuta());
                    manager.getTransaction().begin();
                    manager.merge(rutaBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando la Ruta en el autobús");
                    ex.printStackTrace();
                }
            });
        }
        // Returns the bus routes as loaded during the comparison, not the merged results.
        return rutasBusList;
    }

}
