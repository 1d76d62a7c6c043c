/*
 * Keeps the TipoRutaBus rows reached through manager in step with the TipoRutaWorkshop rows
 * reached through manager2, matching them by idTipoRuta. Building the object runs the comparison
 * at once and fills two ID lists that the later calls read. addNewTiposRuta inserts the rows
 * missing on the bus side. deleteOldTiposRuta removes bus rows that have no workshop match.
 * updateTiposRuta merges every workshop row onto the bus side, with one transaction per row.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoRutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoRutaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class TipoRutaDAO implements ITipoRutaDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();

    JPAConnection jpa = JPAConnection.returnJPAConnection();

    /**
     * manager handles every TipoRutaBus query and write, while manager2 is only read from for
     * TipoRutaWorkshop rows.
     */
    EntityManager manager = jpa.getManager();

    EntityManager manager2 = jpa.getManager2();

    List<TipoRutaBus> tiposRutaBusList = new ArrayList<>();
    List<TipoRutaWorkshop> tiposRutaWorkshopList = new ArrayList<>();

    /**
     * Each side's IDs are copied twice because removeAll changes the list it is called on. The
     * first bus copy and the second workshop copy get trimmed, and the other two copies stay whole
     * as the sets to subtract.
     */
    List<Integer> tiposRutaBusIdListTemp = new ArrayList<>();
    List<Integer> tiposRutaWorkshopIdListTemp = new ArrayList<>();
    List<Integer> tiposRutaBusIdListTemp2 = new ArrayList<>();
    List<Integer> tiposRutaWorkshopIdListTemp2 = new ArrayList<>();
    List<Integer> tiposRutaBusIdList = new ArrayList<>();
    List<Integer> tiposRutaWorkshopIdList = new ArrayList<>();
    List<TipoRutaWorkshop> tiposRutaWorkshopNeededList = new ArrayList<>();
    List<TipoRutaBus> tiposRutaBusToDeleteList = new ArrayList<>();


    String jpql = "SELECT c FROM TipoRutaBus c";
    String jpql2 = "SELECT c FROM TipoRutaWorkshop c";

    /**
     * Field initializers run before this body, so both managers are set when the comparison
     * starts, and the ID lists are ready before any add, delete or update call.
     */
    public TipoRutaDAO() {

        this.compareTiposRuta();

    }

    /**
     * Reads both tables in full and takes the difference by ID in both directions. For example,
     * bus IDs [1, 2, 3] and workshop IDs [2, 3, 4] leave [1] to delete and [4] to add. removeAll
     * drops every occurrence of a matched ID. The temp lists are never cleared, so a second call
     * appends to the first call's IDs.
     */
    @Override
    public void compareTiposRuta() {

        System.out.println("Comparando Tipos Ruta");

        downloadWindow.getLblDescargando().setText("Comparando Tipos Ruta...");

        TypedQuery<TipoRutaBus> query = manager.createQuery(jpql, TipoRutaBus.class);

        TypedQuery<TipoRutaWorkshop> query2 = manager2.createQuery(jpql2, TipoRutaWorkshop.class);

        tiposRutaBusList = query.getResultList();
        tiposRutaWorkshopList = query2.getResultList();


        //Establecemos los ID de Tipos Ruta del autobus en listas temporales para compararlos
        tiposRutaBusList.forEach(tipoRutaBus -> {

            tiposRutaBusIdListTemp.add(tipoRutaBus.getIdTipoRuta());

            tiposRutaBusIdListTemp2.add(tipoRutaBus.getIdTipoRuta());

        });

        //Establecemos los ID de Tipos Ruta del taller en listas temporales para compararlos
        tiposRutaWorkshopList.forEach(tipoRutaWorkshop -> {

            tiposRutaWorkshopIdListTemp.add(tipoRutaWorkshop.getIdTipoRuta());

            tiposRutaWorkshopIdListTemp2.add(tipoRutaWorkshop.getIdTipoRuta());

        });

        //Comparamos la List<Integer> de IDs de Tipos Ruta del autobus con la del taller y eliminamos si hay coincidencia
        tiposRutaBusIdListTemp.removeAll(tiposRutaWorkshopIdListTemp);

        //Hacemos lo mismo pero en sentido inverso para tener los Tipos Ruta del taller que faltan en el autobus
        tiposRutaWorkshopIdListTemp2.removeAll(tiposRutaBusIdListTemp2);


        // The fields now refer to the trimmed temp lists themselves.
        this.tiposRutaBusIdList = tiposRutaBusIdListTemp;

        this.tiposRutaWorkshopIdList = tiposRutaWorkshopIdListTemp2;

    }

    /**
     * Looks up each missing workshop row by ID, then persists a bus copy with the same ID and
     * name. Returns every row that was looked up, including any whose insert failed.
     */
    @Override
    public List<TipoRutaWorkshop> addNewTiposRuta() {

        if (this.tiposRutaWorkshopIdList.isEmpty()) {

            System.out.println("------ Todos los Tipos Ruta están actualizados -------");

        } else {

            downloadWindow.getLblDescargando().setText("Insertando Tipos Ruta...");

            for (Integer tipoRutaWorkshopId : this.tiposRutaWorkshopIdList) {

                TypedQuery<TipoRutaWorkshop> namedQuery = this.manager2.createNamedQuery("TipoRutaWorkshop.findByIdTipoRuta", TipoRutaWorkshop.class);

                namedQuery.setParameter("idTipoRuta", tipoRutaWorkshopId);

                // getSingleResult throws if there is no match or more than one. That happens
                // outside the try, so it ends the method before any insert.
                this.tiposRutaWorkshopNeededList.add(namedQuery.getSingleResult());
            }

            if (this.tiposRutaWorkshopNeededList != null) {

                for (TipoRutaWorkshop tipoRutaWorkshop : this.tiposRutaWorkshopNeededList) {

                    try {

                        TipoRutaBus tipoRutaBus = new TipoRutaBus();

                        tipoRutaBus.setIdTipoRuta(tipoRutaWorkshop.getIdTipoRuta());

                        tipoRutaBus.setTipoRuta(tipoRutaWorkshop.getTipoRuta());

                        // Each row gets its own transaction, so rows committed earlier stay
                        // committed if a later one fails.
                        manager.getTransaction().begin();

                        manager.persist(tipoRutaBus);

                        manager.getTransaction().commit();

                    } catch (javax.persistence.PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Tipo Ruta en el autobús");

                        ex.printStackTrace();

                    }

                }

            }

        }

        return this.tiposRutaWorkshopNeededList;

    }

    /**
     * Deletes each bus row whose ID has no workshop counterpart and returns the entities targeted,
     * whether or not their removal succeeded.
     */
    @Override
    public List<TipoRutaBus> deleteOldTiposRuta() {

        if (this.tiposRutaBusIdList.isEmpty()) {

            System.out.println("------ No hay sobrantes en Tipos Ruta del autobus -------");

        } else {

            downloadWindow.getLblDescargando().setText("Eliminando Tipos Ruta...");

            for (Integer tipoRutaBusId : this.tiposRutaBusIdList) {

                TypedQuery<TipoRutaBus> namedQuery = this.manager.createNamedQuery("TipoRutaBus.findByIdTipoRuta", TipoRutaBus.class);

                namedQuery.setParameter("idTipoRuta", tipoRutaBusId);

                this.tiposRutaBusToDeleteList.add(namedQuery.getSingleResult());
            }

            if (this.tiposRutaBusToDeleteList != null) {

                for (TipoRutaBus tipoRutaBus : this.tiposRutaBusToDeleteList) {

                    try {

                        manager.getTransaction().begin();

                        // remove only takes a managed instance, and merge returns the managed one
                        // for this entity.
                        manager.remove(manager.merge(tipoRutaBus));

                        manager.getTransaction().commit();

                    } catch (javax.persistence.PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql eliminando un Tipo Ruta sobrante en el autobús");

                        ex.printStackTrace();


                    }

                }

            }

        }

        return this.tiposRutaBusToDeleteList;

    }

    /**
     * Merges every workshop row onto the bus side by ID, not just the difference, so a changed
     * name reaches the bus table. If no workshop rows were read, nothing is written.
     */
    @Override
    public List<TipoRutaBus> updateTiposRuta() {

        if (this.tiposRutaWorkshopList.isEmpty()) {

            System.out.println("------ No hay Tipos Ruta en el taller -------");

        } else {

            downloadWindow.getLblDescargando().setText("Actualizando Tipos Ruta...");

            for (TipoRutaWorkshop tipoRutaWorkshop : this.tiposRutaWorkshopList) {

                try {

                    TipoRutaBus tipoRutaBus = new TipoRutaBus();

                    tipoRutaBus.setIdTipoRuta(tipoRutaWorkshop.getIdTipoRuta());

                    tipoRutaBus.setTipoRuta(tipoRutaWorkshop.getTipoRuta());

                    manager.getTransaction().begin();

                    manager.merge(tipoRutaBus);

                    manager.getTransaction().commit();

                } catch (javax.persistence.PersistenceException ex) {

                    System.out.println("Ha ocurrido una excepcion sql actualizando un Tipo Ruta en el autobús");

                    ex.printStackTrace();

                }

            }

        }

        // Returns the bus rows as read during the comparison, not the merged results.
        return this.tiposRutaBusList;

    }

}
