/*
 * Brings the TipoSerieYDocumentalBus rows reached through manager into line with the
 * TipoSerieYDocumentalWorkshop rows reached through manager2, keyed on idTipoSerieYDocumental. The
 * constructor compares both tables right away and stores the IDs missing on each side in fields.
 * addNewTiposSerieYDocumental, deleteOldTiposSerieYDocumental and updateTiposSerieYDocumental then
 * read those fields and the full workshop list without querying them again. Each write runs in its
 * own transaction on manager, and a PersistenceException is printed and skipped rather than
 * rethrown. Progress text goes to the console and to the label of the shared DownloadWindow.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoSerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoSerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class TipoSerieYDocumentalDAO implements ITipoSerieYDocumentalDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();

    JPAConnection jpa = JPAConnection.returnJPAConnection();

    EntityManager manager = jpa.getManager();

    /**
     * manager2 only ever reads workshop rows; every insert, merge and delete goes through manager.
     */
    EntityManager manager2 = jpa.getManager2();

    List<TipoSerieYDocumentalBus> tiposSerieYDocumentalBusList = new ArrayList<>();
    List<TipoSerieYDocumentalWorkshop> tiposSerieYDocumentalWorkshopList = new ArrayList<>();

    /**
     * Four ID lists exist because removeAll mutates its receiver. One copy per side is trimmed and
     * the other serves as the untouched set to subtract.
     */
    List<Integer> tiposSerieYDocumentalBusIdListTemp = new ArrayList<>();
    List<Integer> tiposSerieYDocumentalWorkshopIdListTemp = new ArrayList<>();
    List<Integer> tiposSerieYDocumentalBusIdListTemp2 = new ArrayList<>();
    List<Integer> tiposSerieYDocumentalWorkshopIdListTemp2 = new ArrayList<>();
    List<Integer> tiposSerieYDocumentalBusIdList = new ArrayList<>();
    List<Integer> tiposSerieYDocumentalWorkshopIdList = new ArrayList<>();
    /**
     * These two lists only grow. Each add or delete call appends the rows it fetched without
     * clearing earlier ones.
     */
    List<TipoSerieYDocumentalWorkshop> tiposSerieYDocumentalWorkshopNeededList = new ArrayList<>();
    List<TipoSerieYDocumentalBus> tiposSerieYDocumentalBusToDeleteList = new ArrayList<>();


    String jpql = "SELECT c FROM TipoSerieYDocumentalBus c";
    String jpql2 = "SELECT c FROM TipoSerieYDocumentalWorkshop c";

    /**
     * The comparison runs during construction, after the field initializers have set both
     * managers. That means a new instance already knows what to add and delete.
     */
    public TipoSerieYDocumentalDAO() {

        this.compareTiposSerieYDocumental();

    }

    /**
     * Loads both tables completely and computes the two ID differences. With bus IDs [5, 7] and
     * workshop IDs [7, 8, 9], the bus list is left as [5], a row to delete, and the workshop list
     * as [8, 9], rows to add. removeAll removes every copy of a shared ID, so a duplicated ID is
     * also dropped.
     */
    @Override
    public void compareTiposSerieYDocumental() {

        System.out.println("Comparando Tipos Serie Y Documental");

        downloadWindow.getLblDescargando().setText("Comparando Serie Y Documental...");

        TypedQuery<TipoSerieYDocumentalBus> query = manager.createQuery(jpql, TipoSerieYDocumentalBus.class);

        TypedQuery<TipoSerieYDocumentalWorkshop> query2 = manager2.createQuery(jpql2, TipoSerieYDocumentalWorkshop.class);

        tiposSerieYDocumentalBusList = query.getResultList();
        tiposSerieYDocumentalWorkshopList = query2.getResultList();


        //Establecemos los ID de Tipos Serie Y Documental del autobus en listas temporales para compararlos
        tiposSerieYDocumentalBusList.forEach(tipoSerieYDocumentalBus -> {

            tiposSerieYDocumentalBusIdListTemp.add(tipoSerieYDocumentalBus.getIdTipoSerieYDocumental());

            tiposSerieYDocumentalBusIdListTemp2.add(tipoSerieYDocumentalBus.getIdTipoSerieYDocumental());

        });

        //Establecemos los ID de Tipos Serie Y Documental del taller en listas temporales para compararlos
        tiposSerieYDocumentalWorkshopList.forEach(tipoSerieYDocumentalWorkshop -> {

            tiposSerieYDocumentalWorkshopIdListTemp.add(tipoSerieYDocumentalWorkshop.getIdTipoSerieYDocumental());

            tiposSerieYDocumentalWorkshopIdListTemp2.add(tipoSerieYDocumentalWorkshop.getIdTipoSerieYDocumental());

        });

        //Comparamos la List<Integer> de IDs de Tipos Serie Y Documental del autobus con la del taller y eliminamos si hay coincidencia
        tiposSerieYDocumentalBusIdListTemp.removeAll(tiposSerieYDocumentalWorkshopIdListTemp);

        //Hacemos lo mismo pero en sentido inverso para tener los Tipos Serie Y Documental del taller que faltan en el autobus
        tiposSerieYDocumentalWorkshopIdListTemp2.removeAll(tiposSerieYDocumentalBusIdListTemp2);


        // Plain reference assignment, so the fields and the temp lists are the same list objects.
        this.tiposSerieYDocumentalBusIdList = tiposSerieYDocumentalBusIdListTemp;

        this.tiposSerieYDocumentalWorkshopIdList = tiposSerieYDocumentalWorkshopIdListTemp2;

    }

    /**
     * Fetches each workshop row whose ID is missing on the bus side, then persists a new bus
     * entity carrying the same ID and text. The returned list holds every row looked up, even if
     * its insert failed. With no missing IDs, it is the still-empty list.
     */
    @Override
    public List<TipoSerieYDocumentalWorkshop> addNewTiposSerieYDocumental() {

        if (this.tiposSerieYDocumentalWorkshopIdList.isEmpty()) {

            System.out.println("------ Todos los Tipos Serie Y Documental están actualizados -------");

        } else {

            downloadWindow.getLblDescargando().setText("Insertando Serie Y Documental...");

            for (Integer tipoSerieYDocumentalWorkshopId : this.tiposSerieYDocumentalWorkshopIdList) {

                TypedQuery<TipoSerieYDocumentalWorkshop> namedQuery = this.manager2.createNamedQuery("TipoSerieYDocumentalWorkshop.findByIdTipoSerieYDocumental", TipoSerieYDocumentalWorkshop.class);

                namedQuery.setParameter("idTipoSerieYDocumental", tipoSerieYDocumentalWorkshopId);

                // getSingleResult throws when the ID matches zero rows or several. Because this
                // loop sits outside any try, such a failure aborts the method before any row is
                // inserted.
                this.tiposSerieYDocumentalWorkshopNeededList.add(namedQuery.getSingleResult());
            }

            if (this.tiposSerieYDocumentalWorkshopNeededList != null) {

                for (TipoSerieYDocumentalWorkshop tipoSerieYDocumentalWorkshop : this.tiposSerieYDocumentalWorkshopNeededList) {

                    try {

                        TipoSerieYDocumentalBus tipoSerieYDocumentalBus = new TipoSerieYDocumentalBus();

                        tipoSerieYDocumentalBus.setIdTipoSerieYDocumental(tipoSerieYDocumentalWorkshop.getIdTipoSerieYDocumental());
                        tipoSerieYDocumentalBus.setTipoSerieYDocumental(tipoSerieYDocumentalWorkshop.getTipoSerieYDocumental());

                        // Begin, persist and commit once per row, so a row committed earlier is
                        // kept even when a later insert fails.
                        manager.getTransaction().begin();

                        manager.persist(tipoSerieYDocumentalBus);

                        manager.getTransaction().commit();

                    } catch (javax.persistence.PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Tipo Serie Y Documental en el autobús");

                        ex.printStackTrace();

                    }

                }

            }

        }

        return this.tiposSerieYDocumentalWorkshopNeededList;

    }

    /**
     * Looks up each bus row whose ID has no workshop counterpart and removes it. Returns all
     * targeted entities regardless of whether their removal committed. With no surplus IDs, it
     * returns an empty list.
     */
    @Override
    public List<TipoSerieYDocumentalBus> deleteOldTiposSerieYDocumental() {

        if (this.tiposSerieYDocumentalBusIdList.isEmpty()) {

            System.out.println("------ No hay sobrantes en Tipos Serie Y Documental del autobus -------");

        } else {

            downloadWindow.getLblDescargando().setText("Eliminando Serie Y Documental...");

            for (Integer tipoSerieYDocumentalBusId : this.tiposSerieYDocumentalBusIdList) {

                TypedQuery<TipoSerieYDocumentalBus> namedQuery = this.manager.createNamedQuery("TipoSerieYDocumentalBus.findByIdTipoSerieYDocumental", TipoSerieYDocumentalBus.class);

                namedQuery.setParameter("idTipoSerieYDocumental", tipoSerieYDocumentalBusId);

                // The lookup runs on manager, the same manager that later removes the row. As
                // above, an unmatched or duplicated ID throws here, outside the try.
                this.tiposSerieYDocumentalBusToDeleteList.add(namedQuery.getSingleResult());
            }

            if (this.tiposSerieYDocumentalBusToDeleteList != null) {

                for (TipoSerieYDocumentalBus tipoSerieYDocumentalBus : this.tiposSerieYDocumentalBusToDeleteList) {

                    try {

                        manager.getTransaction().begin();

                        // remove requires a managed instance. Wrapping it in merge hands remove
                        // the managed copy for this entity.
                        manager.remove(manager.merge(tipoSerieYDocumentalBus));

                        manager.getTransaction().commit();

                    } catch (javax.persistence.PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql eliminando un Tipo Serie Y Documental sobrante en el autobús");

                        ex.printStackTrace();

                    }

                }

            }

        }

        return this.tiposSerieYDocumentalBusToDeleteList;

    }


    /**
     * Builds a bus entity from every workshop row read during construction and merges it by ID.
     * This updates the bus row with that ID, or adds one if none exists, so changed text in the
     * workshop table is carried over. It works on the full list, not the differences, and an empty
     * workshop list means no writes.
     */
    @Override
    public List<TipoSerieYDocumentalBus> updateTiposSerieYDocumental() {

        if (this.tiposSerieYDocumentalWorkshopList.isEmpty()) {

            System.out.println("------ No hay Tipos Serie Y Documental en el taller -------");

        } else {

            downloadWindow.getLblDescargando().setText("Actualizando Serie Y Documental...");

            for (TipoSerieYDocumentalWorkshop tipoSerieYDocumentalWorkshop : this.tiposSerieYDocumentalWorkshopList) {

                try {

                    TipoSerieYDocumentalBus tipoSerieYDocumentalBus = new TipoSerieYDocumentalBus();

                    tipoSerieYDocumentalBus.setIdTipoSerieYDocumental(tipoSerieYDocumentalWorkshop.getIdTipoSerieYDocumental());
                    tipoSerieYDocumentalBus.setTipoSerieYDocumental(tipoSerieYDocumentalWorkshop.getTipoSerieYDocumental());

                    manager.getTransaction().begin();

                    // The entity passed in is new and unmanaged. merge copies its state onto the
                    // managed row for that ID rather than adopting this object.
                    manager.merge(tipoSerieYDocumentalBus);

                    manager.getTransaction().commit();

                } catch (javax.persistence.PersistenceException ex) {

                    System.out.println("Ha ocurrido una excepcion sql actualizando un Tipo Serie Y Documental en el autobús");

                    ex.printStackTrace();


                }

            }

        }

        // Returns the bus rows as loaded by the comparison, without the values just merged.
        return this.tiposSerieYDocumentalBusList;

    }

}
