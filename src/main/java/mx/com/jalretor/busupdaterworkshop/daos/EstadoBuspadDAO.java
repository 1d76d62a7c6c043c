/*
 * Brings the buspad-state table on the bus side (EstadoBuspadBus, written through manager) into
 * line with the workshop side (EstadoBuspadWorkshop, read through manager2). Construction runs
 * compareEstadosBuspad, which reads both tables in full and derives two ID lists: workshop IDs
 * missing on the bus, to insert, and bus IDs missing in the workshop, to delete.
 * addNewEstadosBuspad and deleteOldEstadosBuspad consume those lists, while updateEstadosBuspad
 * merges every workshop row into the bus side. Each write has its own transaction, and a
 * PersistenceException is logged per row. Progress text goes to the shared DownloadWindow label.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoBuspadBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoBuspadWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class EstadoBuspadDAO implements IEstadoBuspadDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager is the bus-side manager used for every read and write of EstadoBuspadBus; manager2
     * serves only the workshop queries.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    /**
     * Whole-table snapshots taken by compareEstadosBuspad; updateEstadosBuspad iterates the
     * workshop one and returns the bus one.
     */
    List<EstadoBuspadBus> estadosBuspadBusList = new ArrayList<>();
    List<EstadoBuspadWorkshop> estadosBuspadWorkshopList = new ArrayList<>();

   // Variables List Needed

    List<Integer> estadosBuspadBusIdListTemp = new ArrayList<>();
    List<Integer> estadosBuspadWorkshopIdListTemp = new ArrayList<>();

    /**
     * These duplicates exist because removeAll mutates its receiver: each side is reduced against
     * an unmodified copy of the other side's IDs.
     */
    List<Integer> estadosBuspadBusIdListTemp2 = new ArrayList<>();
    List<Integer> estadosBuspadWorkshopIdListTemp2 = new ArrayList<>();

    /**
     * Set by compareEstadosBuspad to the reduced lists: bus-only IDs for deletion and
     * workshop-only IDs for insertion.
     */
    List<Integer> estadosBuspadBusIdList = new ArrayList<>();
    List<Integer> estadosBuspadWorkshopIdList = new ArrayList<>();

    /**
     * Accumulate the rows handled by addNewEstadosBuspad and deleteOldEstadosBuspad; nothing
     * clears them, so a second call adds to what is already there.
     */
    List<EstadoBuspadWorkshop> estadosBuspadWorkshopNeededList = new ArrayList<>();
    List<EstadoBuspadBus> estadosBuspadBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM EstadoBuspadBus c";
    String jpql2 = "SELECT c FROM EstadoBuspadWorkshop c";

    /**
     * Comparing at construction means both full-table queries run when the DAO is created, before
     * any add or delete method can be called.
     */
    public EstadoBuspadDAO() {
        compareEstadosBuspad();//Iniciamos comparando los estados buspad existentes en el autobus y el taller
    }

    @Override
    public void compareEstadosBuspad() {
        System.out.println("Comparando Estados Buspad");
        this.downloadWindow.getLblDescargando().setText("Comparando Estados Buspad...");
        // Both queries are unfiltered; the two sides are matched only by idEstadoBuspad.
        TypedQuery<EstadoBuspadBus> query = manager.createQuery(jpql, EstadoBuspadBus.class);
        TypedQuery<EstadoBuspadWorkshop> query2 = manager2.createQuery(jpql2, EstadoBuspadWorkshop.class);

        this.estadosBuspadBusList = query.getResultList();
        this.estadosBuspadWorkshopList = query2.getResultList();

        this.estadosBuspadBusList.forEach(eb -> {
            this.estadosBuspadBusIdListTemp.add(eb.getIdEstadoBuspad());//Crear lista idEstadoBuspad en el Autobus
            this.estadosBuspadBusIdListTemp2.add(eb.getIdEstadoBuspad());//Dovlicamos lista para separar los IDs a borrar
        });

        this.estadosBuspadWorkshopList.forEach(ebw -> {
            this.estadosBuspadWorkshopIdListTemp.add(ebw.getIdEstadoBuspad());//Crear lista IDEstadoBuspad en el Taller
            this.estadosBuspadWorkshopIdListTemp2.add(ebw.getIdEstadoBuspad());//Dovlicamos lista para separar los IDs a agregar
        });

        //ESTADOS BUSPAD DEL AUTOBUS
        this.estadosBuspadBusIdListTemp.removeAll(this.estadosBuspadWorkshopIdListTemp);//Removemos los IDs de estados buspad que SÍ se encunetran ACTUALIZADOS

        //ESTADOS BUSPAD DEL TALLER
        this.estadosBuspadWorkshopIdListTemp2.removeAll(this.estadosBuspadBusIdListTemp2);//Dejamos solo los IDs de estados buspad que NO se encuentran en el autobus

        // Example: bus IDs [5, 6] and workshop IDs [6, 7] give bus-only [5] (delete) and
        // workshop-only [7] (add); every occurrence of a shared ID is removed, and the final
        // fields reference the same lists as the temps.
        this.estadosBuspadBusIdList = this.estadosBuspadBusIdListTemp;
        this.estadosBuspadWorkshopIdList = this.estadosBuspadWorkshopIdListTemp2;
    }

    @Override
    public List<EstadoBuspadWorkshop> addNewEstadosBuspad() {

        // With no workshop-only IDs, no query or insert runs and the needed list is returned as it
        // stands.
        if (this.estadosBuspadWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Estados Buspad están actualizados -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Insertando Estados Buspad...");
            for (Integer estadoBuspadWorkshopId : this.estadosBuspadWorkshopIdList) {
                // getSingleResult throws when an ID matches no row or more than one; the throw is
                // outside the try, so it aborts the method before any insert.
                TypedQuery<EstadoBuspadWorkshop> namedQuery = this.manager2.createNamedQuery("EstadoBuspadWorkshop.findByIdEstadoBuspad", EstadoBuspadWorkshop.class);
                namedQuery.setParameter("idEstadoBuspad", estadoBuspadWorkshopId);
                this.estadosBuspadWorkshopNeededList.add(namedQuery.getSingleResult());//Agregamos a lista de estados buspad del taller (Needed) de acuerdo a los ID's encontrados
            }

            if (this.estadosBuspadWorkshopNeededList != null) {
                for (EstadoBuspadWorkshop estadoBuspadWorkshop : this.estadosBuspadWorkshopNeededList) {
                    try {
                        // Builds a fresh bus entity with the workshop ID and name, so both sides
                        // share the key; a failed persist or commit is logged and the next row is
                        // still tried.
                        EstadoBuspadBus estadoBuspadBus = new EstadoBuspadBus();
                        estadoBuspadBus.setIdEstadoBuspad(estadoBuspadWorkshop.getIdEstadoBuspad());
                        estadoBuspadBus.setEstadoBuspad(estadoBuspadWorkshop.getEstadoBuspad());
                        this.manager.getTransaction().begin();
                        this.manager.persist(estadoBuspadBus);
                        this.manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Estado Buspad en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Returns every workshop entity selected for insertion, whether its insert succeeded or
        // not.
        return estadosBuspadWorkshopNeededList;
    }

    @Override
    public List<EstadoBuspadBus> deleteOldEstadosBuspad() {

        // No bus-only IDs means nothing to remove, and the list is returned unchanged.
        if (this.estadosBuspadBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Estados Buspad del autobus -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Eliminando Estados Buspad...");
            for (Integer estadoBuspadBusId : this.estadosBuspadBusIdList) {
                // The lookup goes through manager, the one that removes; merge re-attaches an
                // entity that a failed commit has detached.
                TypedQuery<EstadoBuspadBus> namedQuery = this.manager.createNamedQuery("EstadoBuspadBus.findByIdEstadoBuspad", EstadoBuspadBus.class);
                namedQuery.setParameter("idEstadoBuspad", estadoBuspadBusId);
                // Every lookup completes before the first removal, so a throw from getSingleResult
                // here leaves all rows in place.
                this.estadosBuspadBusToDeleteList.add(namedQuery.getSingleResult());//Agregamos a lista de estados buspad del autobus (ToDelete) de acuerdo a los ID's encontrados
            }

            if (this.estadosBuspadBusToDeleteList != null) {

                for (EstadoBuspadBus estadoBuspadBus : this.estadosBuspadBusToDeleteList) {
                    try {
                        // One transaction per row; remove needs a managed instance, which merge
                        // provides.
                        this.manager.getTransaction().begin();
                        this.manager.remove(this.manager.merge(estadoBuspadBus));
                        this.manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Estado Buspad sobrante en el autobús");
                        ex.printStackTrace();
                    }

                }
            }
        }
        // Returns all entities picked for deletion, including any whose commit failed.
        return this.estadosBuspadBusToDeleteList;
    }

    @Override
    public List<EstadoBuspadBus> updateEstadosBuspad() {
        // Runs from the workshop snapshot alone, so it does not depend on whether any add or
        // delete took place.
        if (estadosBuspadWorkshopList.isEmpty()) {
            System.out.println("------ No hay Estados Buspad en el taller -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Actualizando Estados Buspad...");
            for (EstadoBuspadWorkshop estadoBuspadWorkshop : this.estadosBuspadWorkshopList) {
                try {
                    // Merging this detached entity updates the name of the bus row with the same
                    // ID, or inserts it if missing; bus rows absent from the workshop are not
                    // touched here.
                    EstadoBuspadBus estadoBuspadBus = new EstadoBuspadBus();
                    estadoBuspadBus.setIdEstadoBuspad(estadoBuspadWorkshop.getIdEstadoBuspad());
                    estadoBuspadBus.setEstadoBuspad(estadoBuspadWorkshop.getEstadoBuspad());
                    this.manager.getTransaction().begin();
                    this.manager.merge(estadoBuspadBus);
                    this.manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Estado Buspad en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Returns the bus snapshot from the comparison rather than the merged instances.
        return this.estadosBuspadBusList;
    }
}
