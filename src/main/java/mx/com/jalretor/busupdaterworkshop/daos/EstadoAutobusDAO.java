/*
 * Synchronises the bus-state catalogue on the bus side (EstadoAutobusBus, written through manager)
 * with the workshop side (EstadoAutobusWorkshop, read through manager2). The constructor runs
 * compareEstadosAutobus, which loads both tables and splits their IDs into workshop-only IDs to
 * insert and bus-only IDs to delete. addNewEstadosAutobus and deleteOldEstadosAutobus act only on
 * those lists, so they depend on that first pass. updateEstadosAutobus copies every workshop row
 * onto the bus side. Progress is shown on the shared DownloadWindow label, and each write runs in
 * its own transaction, so one failed row does not undo the others.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoAutobusBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoAutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class EstadoAutobusDAO implements IEstadoAutobusDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * Both entity managers come from the shared JPAConnection; manager holds the bus-side entities
     * this class writes, while manager2 is only queried.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    /**
     * Full table contents loaded by compareEstadosAutobus; the workshop list also drives
     * updateEstadosAutobus, and the bus list is what that method returns.
     */
    List<EstadoAutobusBus> estadosAutobusBusList = new ArrayList<>();
    List<EstadoAutobusWorkshop> estadosAutobusWorkshopList = new ArrayList<>();

   // Variables List Needed

    List<Integer> estadosAutobusBusIdListTemp = new ArrayList<>();
    List<Integer> estadosAutobusWorkshopIdListTemp = new ArrayList<>();

    /**
     * Second copies are needed because removeAll changes the list it is called on, so each
     * subtraction needs an untouched copy of the other side's IDs.
     */
    List<Integer> estadosAutobusBusIdListTemp2 = new ArrayList<>();
    List<Integer> estadosAutobusWorkshopIdListTemp2 = new ArrayList<>();

    /**
     * After compareEstadosAutobus these point at the reduced temp lists: bus IDs absent from the
     * workshop (to delete) and workshop IDs absent from the bus (to add).
     */
    List<Integer> estadosAutobusBusIdList = new ArrayList<>();
    List<Integer> estadosAutobusWorkshopIdList = new ArrayList<>();

    /**
     * Filled and returned by addNewEstadosAutobus and deleteOldEstadosAutobus; they are fields
     * that are only appended to, so entries from one call remain for the next.
     */
    List<EstadoAutobusWorkshop> estadosAutobusWorkshopNeededList = new ArrayList<>();
    List<EstadoAutobusBus> estadosAutobusBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM EstadoAutobusBus c";
    String jpql2 = "SELECT c FROM EstadoAutobusWorkshop c";

    /**
     * Because the comparison runs here, building the DAO already issues both full-table queries,
     * and the ID lists are ready before any add or delete call.
     */
    public EstadoAutobusDAO() {
        compareEstadosAutobus();//Iniciamos comparando los estados de autobus existentes en el autobus y el taller
    }

    @Override
    public void compareEstadosAutobus() {
        System.out.println("Comparando Estados Autobus");
        this.downloadWindow.getLblDescargando().setText("Comparando Estados Autobus...");
        // Neither query has a filter; rows of the two sides are matched only by idEstadoAutobus.
        TypedQuery<EstadoAutobusBus> query = manager.createQuery(jpql, EstadoAutobusBus.class);
        TypedQuery<EstadoAutobusWorkshop> query2 = manager2.createQuery(jpql2, EstadoAutobusWorkshop.class);

        this.estadosAutobusBusList = query.getResultList();
        this.estadosAutobusWorkshopList = query2.getResultList();

        this.estadosAutobusBusList.forEach(ea -> {
            this.estadosAutobusBusIdListTemp.add(ea.getIdEstadoAutobus());//Crear lista idEstadoAutobus en el Autobus
            this.estadosAutobusBusIdListTemp2.add(ea.getIdEstadoAutobus());//Dovlicamos lista para separar los IDs a borrar
        });

        this.estadosAutobusWorkshopList.forEach(eaw -> {
            this.estadosAutobusWorkshopIdListTemp.add(eaw.getIdEstadoAutobus());//Crear lista IDEstadoAutobus en el Taller
            this.estadosAutobusWorkshopIdListTemp2.add(eaw.getIdEstadoAutobus());//Dovlicamos lista para separar los IDs a agregar
        });

        //ESTADOS AUTOBUS DEL AUTOBUS
        this.estadosAutobusBusIdListTemp.removeAll(this.estadosAutobusWorkshopIdListTemp);//Removemos los IDs de estados de autobusos que SÍ se encunetran ACTUALIZADOS

        //ESTADOS AUTOBUS DEL TALLER
        this.estadosAutobusWorkshopIdListTemp2.removeAll(this.estadosAutobusBusIdListTemp2);//Dejamos solo los IDs de estados de autobus que NO se encuentran en el autobus

        // Example: bus IDs [1, 2, 3] and workshop IDs [2, 3, 4] leave [1] in the bus temp list (to
        // delete) and [4] in the workshop temp2 list (to add); removeAll drops every occurrence of
        // a matching ID, and these assignments share the lists rather than copy them.
        this.estadosAutobusBusIdList = this.estadosAutobusBusIdListTemp;
        this.estadosAutobusWorkshopIdList = this.estadosAutobusWorkshopIdListTemp2;
    }

    @Override
    public List<EstadoAutobusWorkshop> addNewEstadosAutobus() {

        // An empty to-add list skips all queries and returns the needed list as it stands, which
        // is empty on a first call.
        if (this.estadosAutobusWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Estados Autobús están actualizados -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Insertando Estados Autobus...");
            for (Integer estadoAutobusWorkshopId : this.estadosAutobusWorkshopIdList) {
                // Each missing ID is reloaded from the workshop side with getSingleResult, which
                // throws if the ID matches no row or several; that exception is outside the try
                // below and ends the method before any insert.
                TypedQuery<EstadoAutobusWorkshop> namedQuery = this.manager2.createNamedQuery("EstadoAutobusWorkshop.findByIdEstadoAutobus", EstadoAutobusWorkshop.class);
                namedQuery.setParameter("idEstadoAutobus", estadoAutobusWorkshopId);
                this.estadosAutobusWorkshopNeededList.add(namedQuery.getSingleResult());//Agregamos a lista de estados de autobus del taller (Needed) de acuerdo a los ID's encontrados
            }

            if (this.estadosAutobusWorkshopNeededList != null) {
                for (EstadoAutobusWorkshop estadoAutobusWorkshop : this.estadosAutobusWorkshopNeededList) {
                    try {
                        // The new bus entity takes the workshop ID and name, so the bus row keeps
                        // the same key as its source; a PersistenceException from persist or
                        // commit is logged and the loop moves on to the next row.
                        EstadoAutobusBus estadoAutobusBus = new EstadoAutobusBus();
                        estadoAutobusBus.setIdEstadoAutobus(estadoAutobusWorkshop.getIdEstadoAutobus());
                        estadoAutobusBus.setEstadoAutobus(estadoAutobusWorkshop.getEstadoAutobus());
                        this.manager.getTransaction().begin();
                        this.manager.persist(estadoAutobusBus);
                        this.manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Estado Autobus en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Returns the workshop entities chosen for insertion, including any whose insert failed.
        return estadosAutobusWorkshopNeededList;
    }

    @Override
    public List<EstadoAutobusBus> deleteOldEstadosAutobus() {

        // An empty bus-only list means there is nothing to delete, so the list is returned
        // unchanged.
        if (this.estadosAutobusBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Estados Autobus del autobus -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Eliminando Estados Autobus...");
            for (Integer estadoAutobusBusId : this.estadosAutobusBusIdList) {
                // The lookup goes through manager, the one that removes; merge re-attaches an
                // entity that a failed commit has detached.
                TypedQuery<EstadoAutobusBus> namedQuery = this.manager.createNamedQuery("EstadoAutobusBus.findByIdEstadoAutobus", EstadoAutobusBus.class);
                namedQuery.setParameter("idEstadoAutobus", estadoAutobusBusId);
                // All lookups finish before any removal, so if getSingleResult throws here (no row
                // or several for the ID), nothing is deleted.
                this.estadosAutobusBusToDeleteList.add(namedQuery.getSingleResult());//Agregamos a lista de estados de autobus del autobus (ToDelete) de acuerdo a los ID's encontrados
            }

            if (this.estadosAutobusBusToDeleteList != null) {

                for (EstadoAutobusBus estadoAutobusBus : this.estadosAutobusBusToDeleteList) {
                    try {
                        // remove accepts only a managed entity, so it is given the instance that
                        // merge returns.
                        this.manager.getTransaction().begin();
                        this.manager.remove(this.manager.merge(estadoAutobusBus));
                        this.manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Estado Autobus sobrante en el autobús");
                        ex.printStackTrace();
                    }

                }
            }
        }
        // The returned list holds every entity chosen for removal, whether or not its commit
        // succeeded.
        return this.estadosAutobusBusToDeleteList;
    }

    @Override
    public List<EstadoAutobusBus> updateEstadosAutobus() {
        // Depends only on the workshop list, not on the ID difference, so it runs even when
        // nothing was added or deleted.
        if (estadosAutobusWorkshopList.isEmpty()) {
            System.out.println("------ No hay Estados Autobus en el taller -------");
        } else {
            this.downloadWindow.getLblDescargando().setText("Actualizando Estados Autobus...");
            for (EstadoAutobusWorkshop estadoAutobusWorkshop : this.estadosAutobusWorkshopList) {
                try {
                    // merge of this detached entity copies the workshop name onto the bus row with
                    // the same ID, or inserts that row if the ID is absent; bus-only rows are left
                    // to deleteOldEstadosAutobus.
                    EstadoAutobusBus estadoAutobusBus = new EstadoAutobusBus();
                    estadoAutobusBus.setIdEstadoAutobus(estadoAutobusWorkshop.getIdEstadoAutobus());
                    estadoAutobusBus.setEstadoAutobus(estadoAutobusWorkshop.getEstadoAutobus());
                    this.manager.getTransaction().begin();
                    this.manager.merge(estadoAutobusBus);
                    this.manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Estado Autobus en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Returns the bus list loaded during the comparison, not the instances produced by merge.
        return this.estadosAutobusBusList;
    }
}
