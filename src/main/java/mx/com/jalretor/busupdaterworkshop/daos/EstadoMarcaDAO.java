/*
 * Keeps the brand-state table on the bus side (EstadoMarcaBus, written through manager) equal to
 * the workshop side (EstadoMarcaWorkshop, read through manager2). The constructor calls
 * compareEstadosMarca, which loads both tables and works out which IDs exist only in the workshop
 * (to insert) and only on the bus (to delete). addNewEstadosMarca and deleteOldEstadosMarca act on
 * those results, and updateEstadosMarca merges every workshop row into the bus side. Writes are
 * made one row per transaction, with PersistenceException logged so the loop continues. Status
 * text is shown on the shared DownloadWindow label.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoMarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoMarcaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class EstadoMarcaDAO implements IEstadoMarcaDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager reads and writes the bus-side EstadoMarcaBus rows; manager2 is used only to read the
     * workshop side.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    /**
     * Complete table snapshots from compareEstadosMarca; the workshop list drives
     * updateEstadosMarca and the bus list is its return value.
     */
    List<EstadoMarcaBus> estadosMarcaBusList = new ArrayList<>();
    List<EstadoMarcaWorkshop> estadosMarcaWorkshopList = new ArrayList<>();

    // Variables List Needed
    List<Integer> estadosMarcaBusIdListTemp = new ArrayList<>();
    List<Integer> estadosMarcaWorkshopIdListTemp = new ArrayList<>();

    /**
     * Kept as separate copies because removeAll alters the list it runs on, and each side must be
     * subtracted against the other side's full ID list.
     */
    List<Integer> estadosMarcaBusIdListTemp2 = new ArrayList<>();
    List<Integer> estadosMarcaWorkshopIdListTemp2 = new ArrayList<>();

    /**
     * Hold the comparison results: bus-only IDs to delete and workshop-only IDs to add.
     */
    List<Integer> estadosMarcaBusIdList = new ArrayList<>();
    List<Integer> estadosMarcaWorkshopIdList = new ArrayList<>();

    /**
     * Appended to by addNewEstadosMarca and deleteOldEstadosMarca and never cleared, so repeated
     * calls keep earlier entries.
     */
    List<EstadoMarcaWorkshop> estadosMarcaWorkshopNeededList = new ArrayList<>();
    List<EstadoMarcaBus> estadosMarcaBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM EstadoMarcaBus c";
    String jpql2 = "SELECT c FROM EstadoMarcaWorkshop c";

    /**
     * Creating the DAO runs both full-table queries immediately, so the ID lists exist before the
     * add and delete methods use them.
     */
    public EstadoMarcaDAO() {

        compareEstadosMarca();//Iniciamos comparando los estados de marca existentes en el autobus y el taller
    }

    @Override
    public void compareEstadosMarca() {
        System.out.println("Comparando Estados Marca");
        this.downloadWindow.getLblDescargando().setText("Comparando Estados Marca...");
        // No filter is applied; rows are paired across the two sides only by idEstadoMarca.
        TypedQuery<EstadoMarcaBus> query = manager.createQuery(jpql, EstadoMarcaBus.class);
        TypedQuery<EstadoMarcaWorkshop> query2 = manager2.createQuery(jpql2, EstadoMarcaWorkshop.class);

        this.estadosMarcaBusList = query.getResultList();
        this.estadosMarcaWorkshopList = query2.getResultList();

        this.estadosMarcaBusList.forEach(em -> {
            this.estadosMarcaBusIdListTemp.add(em.getIdEstadoMarca());//Crear lista idEstadoMarca en el Autobus
            this.estadosMarcaBusIdListTemp2.add(em.getIdEstadoMarca());//Dovlicamos lista para separar los IDs a borrar
        });

        this.estadosMarcaWorkshopList.forEach(emw -> {
            this.estadosMarcaWorkshopIdListTemp.add(emw.getIdEstadoMarca());//Crear lista IDEstadoMarca en el Taller
            this.estadosMarcaWorkshopIdListTemp2.add(emw.getIdEstadoMarca());//Dovlicamos lista para separar los IDs a agregar
        });

        //ESTADOS MARCA DEL AUTOBUS
        this.estadosMarcaBusIdListTemp.removeAll(this.estadosMarcaWorkshopIdListTemp);//Removemos los IDs de estados de marca que SÍ se encunetran ACTUALIZADOS

        //ESTADOS MARCA DEL TALLER
        this.estadosMarcaWorkshopIdListTemp2.removeAll(this.estadosMarcaBusIdListTemp2);//Dejamos solo los IDs de estados de marca que NO se encuentran en el autobus

        // Example: bus IDs [1, 4] and workshop IDs [1, 2] yield bus-only [4] to delete and
        // workshop-only [2] to add; removeAll strips every occurrence of a shared ID, and these
        // fields share the temp lists rather than copy them.
        this.estadosMarcaBusIdList = this.estadosMarcaBusIdListTemp;
        this.estadosMarcaWorkshopIdList = this.estadosMarcaWorkshopIdListTemp2;

    }

    @Override
    public List<EstadoMarcaWorkshop> addNewEstadosMarca() {
        // When no IDs are missing on the bus, no lookup or insert happens and the needed list is
        // returned as it is.
        if (this.estadosMarcaWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Estados Marca están actualizados -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Insertando Estados Marca...");
            for (Integer estadoMarcaWorkshopId : this.estadosMarcaWorkshopIdList) {
                // getSingleResult throws if the ID finds no row or several; being outside the try,
                // this stops the method before any insert.
                TypedQuery<EstadoMarcaWorkshop> namedQuery = this.manager2.createNamedQuery("EstadoMarcaWorkshop.findByIdEstadoMarca", EstadoMarcaWorkshop.class);
                namedQuery.setParameter("idEstadoMarca", estadoMarcaWorkshopId);
                this.estadosMarcaWorkshopNeededList.add(namedQuery.getSingleResult());//Agregamos a lista de estados de marca del taller (Needed) de acuerdo a los ID's encontrados
            }
            if (this.estadosMarcaWorkshopNeededList != null) {
                for (EstadoMarcaWorkshop estadoMarcaWorkshop : this.estadosMarcaWorkshopNeededList) {
                    try {
                        // The copy keeps the workshop ID and name, so the bus row has the same
                        // key; a failed persist or commit is printed and the loop continues.
                        EstadoMarcaBus estadoMarcaBus = new EstadoMarcaBus();
                        estadoMarcaBus.setIdEstadoMarca(estadoMarcaWorkshop.getIdEstadoMarca());
                        estadoMarcaBus.setEstadoMarca(estadoMarcaWorkshop.getEstadoMarca());
                        this.manager.getTransaction().begin();
                        this.manager.persist(estadoMarcaBus);
                        this.manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Estado Marca en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Returns all workshop entities chosen for insertion, including any whose insert failed.
        return estadosMarcaWorkshopNeededList;
    }

    @Override
    public List<EstadoMarcaBus> deleteOldEstadosMarca() {

        // Without bus-only IDs there is nothing to delete, and the list is returned unchanged.
        if (this.estadosMarcaBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Estados Marca del autobus -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Eliminando Estados Marca...");
            for (Integer estadoMarcaBusId : this.estadosMarcaBusIdList) {
                // The lookup goes through manager, the one that removes; merge re-attaches an
                // entity that a failed commit has detached.
                TypedQuery<EstadoMarcaBus> namedQuery = this.manager.createNamedQuery("EstadoMarcaBus.findByIdEstadoMarca", EstadoMarcaBus.class);
                namedQuery.setParameter("idEstadoMarca", estadoMarcaBusId);
                // Lookups all run before any removal, so a throw here means no row is deleted.
                this.estadosMarcaBusToDeleteList.add(namedQuery.getSingleResult());//Agregamos a lista de estados de marca del autobus (ToDelete) de acuerdo a los ID's encontrados
            }
            if (this.estadosMarcaBusToDeleteList != null) {

                for (EstadoMarcaBus estadoMarcaBus : this.estadosMarcaBusToDeleteList) {
                    try {
                        // Each removal commits on its own; remove needs the managed instance that
                        // merge returns.
                        this.manager.getTransaction().begin();
                        this.manager.remove(this.manager.merge(estadoMarcaBus));
                        this.manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Estado Marca sobrante en el autobús");
                        ex.printStackTrace();
                    }

                }
            }
        }

        // Returns every entity selected for deletion, regardless of whether its commit succeeded.
        return this.estadosMarcaBusToDeleteList;
    }

    @Override
    public List<EstadoMarcaBus> updateEstadosMarca() {
        // Uses only the workshop snapshot, so it works whether or not anything was added or
        // deleted.
        if (estadosMarcaWorkshopList.isEmpty()) {
            System.out.println("------ No hay Estados Marca en el taller -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Actualizando Estados Marca...");
            for (EstadoMarcaWorkshop estadoMarcaWorkshop : this.estadosMarcaWorkshopList) {
                try {
                    // merge of this detached copy overwrites the name of the bus row with the same
                    // ID, or inserts the row if it is missing; bus-only rows stay for
                    // deleteOldEstadosMarca.
                    EstadoMarcaBus estadoMarcaBus = new EstadoMarcaBus();
                    estadoMarcaBus.setIdEstadoMarca(estadoMarcaWorkshop.getIdEstadoMarca());
                    estadoMarcaBus.setEstadoMarca(estadoMarcaWorkshop.getEstadoMarca());
                    this.manager.getTransaction().begin();
                    this.manager.merge(estadoMarcaBus);
                    this.manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Estado Marca en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Returns the bus list read at comparison time, not the results of the merges.
        return this.estadosMarcaBusList;
    }
}
