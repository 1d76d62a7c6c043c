/*
 * Finds which route-advertising links differ between the bus database and the workshop database,
 * then lets a caller insert, delete or overwrite bus rows to match. The comparison leaves two id
 * lists in fields: ids present only in the workshop feed getPublicidadesRutasToDownload, whose
 * entities are written one at a time by addNewPublicidadRuta, and ids present only on the bus feed
 * deleteOldPublicidadesRutas. updatePublicidadesRutas ignores the id lists and merges every
 * workshop link. Each phase writes its status to the shared DownloadWindow label.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PublicidadBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PublicidadRutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.RutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PublicidadRutaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Syncs the bus-side PublicidadRutaBus rows with the workshop PublicidadRutaWorkshop rows of the
 * routes of this bus's marca. The comparison runs once, in the constructor. The id lists are
 * fields that are never cleared, so later calls work on that one snapshot.
 */
public class PublicidadRutaDAO implements IPublicidadRutaDAO {

    /**
     * Progress display; each phase sets the text of its getLblDescargando() label.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    /**
     * Supplies both entity managers used below.
     */
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager serves the bus entities and does all writes; manager2 is only queried, for workshop
     * entities.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    /**
     * Bus rows read by the comparison; updatePublicidadesRutas returns this same list.
     */
    List<PublicidadRutaBus> publicidadesRutasBusList = new ArrayList<>();
    /**
     * Workshop rows already filtered by marca; updatePublicidadesRutas merges each of them.
     */
    List<PublicidadRutaWorkshop> publicidadesRutasWorkshopList = new ArrayList<>();
    /**
     * After removeAll this list holds only the bus ids missing from the workshop, and it becomes
     * publicidadesRutasBusIdList.
     */
    List<Integer> publicidadesRutasBusIdListTemp = new ArrayList<>();
    /**
     * Used only as the argument of removeAll, so it keeps every workshop id.
     */
    List<Integer> publicidadesRutasWorkshopIdListTemp = new ArrayList<>();
    /**
     * Used only as the argument of removeAll, so it keeps every bus id.
     */
    List<Integer> publicidadesRutasBusIdListTemp2 = new ArrayList<>();
    /**
     * After removeAll this list holds only the workshop ids missing on the bus, and it becomes
     * publicidadesRutasWorkshopIdList.
     */
    List<Integer> publicidadesRutasWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * Bus ids with no matching workshop id; deleteOldPublicidadesRutas looks each one up and
     * removes it.
     */
    List<Integer> publicidadesRutasBusIdList = new ArrayList<>();
    /**
     * Workshop ids with no matching bus id; getPublicidadesRutasToDownload loads the entity for
     * each.
     */
    List<Integer> publicidadesRutasWorkshopIdList = new ArrayList<>();
    /**
     * Filled and returned by getPublicidadesRutasToDownload.
     */
    List<PublicidadRutaWorkshop> publicidadesRutasWorkshopNeededList = new ArrayList<>();
    /**
     * Filled and returned by deleteOldPublicidadesRutas.
     */
    List<PublicidadRutaBus> publicidadesRutasBusToDeleteList = new ArrayList<>();

    /**
     * Reads the local bus row whose marca filters jpql3.
     */
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM PublicidadRutaBus c";
    /**
     * Follows link to ruta to marca, so only links whose route has the given idMarca are returned.
     */
    String jpql3 = "SELECT c FROM PublicidadRutaWorkshop c WHERE c.idRuta.idMarca.idMarca = :idMarca";
    
    /**
     * Exceptions from the comparison queries, such as getSingleResult finding no local bus row,
     * propagate out of the constructor.
     */
    public PublicidadRutaDAO() {
        this.comparePublicidadesRutas();
    }
    
    /**
     * Example: bus ids [1, 2, 3] and workshop ids [2, 3, 4] give publicidadesRutasBusIdList = [1]
     * to delete and publicidadesRutasWorkshopIdList = [4] to add; removeAll drops every occurrence
     * of a matched id.
     */
    @Override
    public void comparePublicidadesRutas(){
        System.out.println("Comparando Publicidades Rutas");
        downloadWindow.getLblDescargando().setText("Comparando Publicidades Rutas...");
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<PublicidadRutaBus> query2 = manager.createQuery(jpql2, PublicidadRutaBus.class);
        TypedQuery<PublicidadRutaWorkshop> query3 = manager2.createQuery(jpql3, PublicidadRutaWorkshop.class);
        // getSingleResult expects exactly one AutobusLocalBus row and throws otherwise.
        AutobusLocalBus autobusLocalBus = query.getSingleResult();
        // Only workshop links whose route belongs to this bus's marca take part in the comparison.
        query3.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        // getResultList replaces the empty lists the fields started with.
        publicidadesRutasBusList = query2.getResultList();
        publicidadesRutasWorkshopList = query3.getResultList();
        // Each id goes into two lists because removeAll below changes its receiver.
        publicidadesRutasBusList.forEach((publicidadRutaBus) -> {
            publicidadesRutasBusIdListTemp.add(publicidadRutaBus.getIdPublicidadRuta());
            publicidadesRutasBusIdListTemp2.add(publicidadRutaBus.getIdPublicidadRuta());
        });
        publicidadesRutasWorkshopList.forEach((publicidadRutaWorkshop) -> {
            publicidadesRutasWorkshopIdListTemp.add(publicidadRutaWorkshop.getIdPublicidadRuta());
            publicidadesRutasWorkshopIdListTemp2.add(publicidadRutaWorkshop.getIdPublicidadRuta());
        });
        // Bus ids minus workshop ids are the links to delete; workshop ids minus bus ids are the
        // links to add.
        publicidadesRutasBusIdListTemp.removeAll(publicidadesRutasWorkshopIdListTemp);
        publicidadesRutasWorkshopIdListTemp2.removeAll(publicidadesRutasBusIdListTemp2);
        // Plain assignment, so each result field and its Temp list are the same list object.
        publicidadesRutasBusIdList = publicidadesRutasBusIdListTemp;
        publicidadesRutasWorkshopIdList = publicidadesRutasWorkshopIdListTemp2;
    }

    /**
     * Loads each missing workshop link by its id through manager2. getSingleResult throws if an id
     * no longer matches exactly one row, which stops the loop. When nothing is missing the list is
     * returned without any query.
     */
    @Override
    public List<PublicidadRutaWorkshop> getPublicidadesRutasToDownload() {
        if (publicidadesRutasWorkshopIdList.isEmpty()) {
            System.out.println("------ Todas las Publicidades Rutas están actualizadas -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Publicidades Rutas...");
            publicidadesRutasWorkshopIdList.forEach((publicidadRutaWorkshopId) -> {
                TypedQuery<PublicidadRutaWorkshop> namedQuery = manager2.createNamedQuery("PublicidadRutaWorkshop.findByIdPublicidadRuta", PublicidadRutaWorkshop.class);
                namedQuery.setParameter("idPublicidadRuta", publicidadRutaWorkshopId);
                publicidadesRutasWorkshopNeededList.add(namedQuery.getSingleResult());
            });
        }
        return publicidadesRutasWorkshopNeededList;
    }

    /**
     * Builds a bus link that takes the workshop id as its own key and persists it in its own
     * transaction. Only PersistenceException is caught. After it is printed the unsaved object is
     * still returned, so the caller cannot tell success from failure by the result.
     */
    @Override
    public PublicidadRutaBus addNewPublicidadRuta(PublicidadRutaWorkshop publicidadRutaWorkshop) {
        PublicidadRutaBus publicidadRutaBus = new PublicidadRutaBus();
        try {
            publicidadRutaBus.setIdPublicidadRuta(publicidadRutaWorkshop.getIdPublicidadRuta());
            // Publicidad and ruta are referenced by id only, through new instances holding just
            // the key.
            PublicidadBus publicidadBus = new PublicidadBus(publicidadRutaWorkshop.getIdPublicidad().getIdPublicidad());
            publicidadRutaBus.setIdPublicidad(publicidadBus);
            RutaBus rutaBus = new RutaBus(publicidadRutaWorkshop.getIdRuta().getIdRuta());
            publicidadRutaBus.setIdRuta(rutaBus);
            manager.getTransaction().begin();
            manager.persist(publicidadRutaBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva Publicidad Ruta en el autobús");
            ex.printStackTrace();
        }
        return publicidadRutaBus;
    }

    /**
     * Works in two passes: it first loads every bus entity to delete, then removes each one in its
     * own transaction, so one failed removal does not stop the rest. The returned list holds every
     * entity chosen for removal, including any whose removal failed.
     */
    @Override
    public List<PublicidadRutaBus> deleteOldPublicidadesRutas() {
        if (publicidadesRutasBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Publicidades Rutas del autobús -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Publicidades Rutas...");
            publicidadesRutasBusIdList.forEach((publicidadRutaBusId) -> {
                TypedQuery<PublicidadRutaBus> namedQuery = manager.createNamedQuery("PublicidadRutaBus.findByIdPublicidadRuta", PublicidadRutaBus.class);
                namedQuery.setParameter("idPublicidadRuta", publicidadRutaBusId);
                publicidadesRutasBusToDeleteList.add(namedQuery.getSingleResult());
            });
            if (publicidadesRutasBusToDeleteList != null) {
                publicidadesRutasBusToDeleteList.forEach((publicidadRutaBus) -> {
                    try {
                        manager.getTransaction().begin();
                        // remove accepts only a managed instance; merge returns the managed copy
                        // of the entity.
                        manager.remove(manager.merge(publicidadRutaBus));
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando una Publicidad Ruta sobrante en el autobús");
                        ex.printStackTrace();
                    }
                });
            }
        }
        return publicidadesRutasBusToDeleteList;
    }

    /**
     * Rebuilds a bus link from every workshop link, not just the new ones, and merges it. merge
     * inserts when the id is absent and otherwise overwrites publicidad and ruta with the workshop
     * values, so it also corrects links changed in the workshop.
     */
    @Override
    public List<PublicidadRutaBus> updatePublicidadesRutas() {
        if (publicidadesRutasWorkshopList.isEmpty()) {
            System.out.println("------ No hay Publicidades Rutas en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Publicidades Rutas...");
            publicidadesRutasWorkshopList.forEach((publicidadRutaWorkshop) -> {
                try {
                    PublicidadRutaBus publicidadRutaBus = new PublicidadRutaBus();
                    publicidadRutaBus.setIdPublicidadRuta(publicidadRutaWorkshop.getIdPublicidadRuta());
                    PublicidadBus publicidadBus = new PublicidadBus(publicidadRutaWorkshop.getIdPublicidad().getIdPublicidad());
                    publicidadRutaBus.setIdPublicidad(publicidadBus);
                    RutaBus rutaBus = new RutaBus(publicidadRutaWorkshop.getIdRuta().getIdRuta());
                    publicidadRutaBus.setIdRuta(rutaBus);
                    manager.getTransaction().begin();
                    manager.merge(publicidadRutaBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una Publicidad Ruta en el autobús");
                    ex.printStackTrace();
                }
            });
        }
        // Returns the bus list read during the comparison, not the merged state.
        return publicidadesRutasBusList;
    }

}
