/*
 * Keeps the bus copy of series-and-documentary genres in line with the workshop database. The
 * constructor compares both tables at once and stores, in fields, the ids that exist on only one
 * side. The getters turn those ids into entities for a caller to insert one at a time with
 * addNewGeneroSerieYDocumental or remove with deleteOldGeneroSerieYDocumental.
 * updateGenerosSerieYDocumental then overwrites each bus row from its workshop row. Bus entities
 * go through manager and workshop entities through manager2, and each bulk phase writes a status
 * line to the download window.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroSerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroSerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class GeneroSerieYDocumentalDAO implements IGeneroSerieYDocumentalDAO {
    /**
     * Shared window whose label shows which phase is running; the label is set before comparing,
     * fetching, deleting and updating.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager handles GeneroSerieYDocumentalBus reads and all writes; manager2 is only used to
     * read GeneroSerieYDocumentalWorkshop.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    List<GeneroSerieYDocumentalBus> generosSerieYDocumentalBusList = new ArrayList<>();
    List<GeneroSerieYDocumentalWorkshop> generosSerieYDocumentalWorkshopList = new ArrayList<>();

    /**
     * The first pair is reduced in place by removeAll. The second pair keeps the full id sets to
     * subtract from the opposite side, so neither difference sees an already reduced list.
     */
    List<Integer> generosSerieYDocumentalBusIdListTemp = new ArrayList<>();
    List<Integer> generosSerieYDocumentalWorkshopIdListTemp = new ArrayList<>();

    List<Integer> generosSerieYDocumentalBusIdListTemp2 = new ArrayList<>();
    List<Integer> generosSerieYDocumentalWorkshopIdListTemp2 = new ArrayList<>();

    /**
     * After comparison these alias the reduced temp lists: bus-only ids to delete and
     * workshop-only ids to download.
     */
    List<Integer> generosSerieYDocumentalBusIdList = new ArrayList<>();
    List<Integer> generosSerieYDocumentalWorkshopIdList = new ArrayList<>();

    /**
     * Built by the getters; their entries persist on this instance after the getters return.
     */
    List<GeneroSerieYDocumentalWorkshop> generosSerieYDocumentalWorkshopNeededList = new ArrayList<>();
    List<GeneroSerieYDocumentalBus> generosSerieYDocumentalBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM GeneroSerieYDocumentalBus c";
    String jpql2 = "SELECT c FROM GeneroSerieYDocumentalWorkshop c";

    public GeneroSerieYDocumentalDAO() {
        // Running the comparison at construction lets the getters be called straight away, so
        // creating the DAO already queries both databases.
        compareGenerosSerieYDocumental();
    }

//    METODO PARA COMPARAR LOS GENEROS DE SERIE Y DOCUMENTAL DEL TALLER Y EL AUTOBUS
    @Override
    public void compareGenerosSerieYDocumental() {
        System.out.println("Comparando Generos Serie Y Documental");
        downloadWindow.getLblDescargando().setText("Comparando Generos Serie Y DOcumental...");
        
        TypedQuery<GeneroSerieYDocumentalBus> query = manager.createQuery(jpql, GeneroSerieYDocumentalBus.class);
        TypedQuery<GeneroSerieYDocumentalWorkshop> query2 = manager2.createQuery(jpql2, GeneroSerieYDocumentalWorkshop.class);

        generosSerieYDocumentalBusList = query.getResultList();
        generosSerieYDocumentalWorkshopList = query2.getResultList();

        generosSerieYDocumentalBusList.forEach((generoSerieYDocumentalBus) -> {
            generosSerieYDocumentalBusIdListTemp.add(generoSerieYDocumentalBus.getIdGeneroSerieYDocumental());
            generosSerieYDocumentalBusIdListTemp2.add(generoSerieYDocumentalBus.getIdGeneroSerieYDocumental());
        });

        generosSerieYDocumentalWorkshopList.forEach((generoSerieYDocumentalWorkshop) -> {
            generosSerieYDocumentalWorkshopIdListTemp.add(generoSerieYDocumentalWorkshop.getIdGeneroSerieYDocumental());
            generosSerieYDocumentalWorkshopIdListTemp2.add(generoSerieYDocumentalWorkshop.getIdGeneroSerieYDocumental());
        });

        // Bus ids minus workshop ids gives the rows left over on the bus. With bus [5, 6] and
        // workshop [6, 7], this leaves [5].
        generosSerieYDocumentalBusIdListTemp.removeAll(generosSerieYDocumentalWorkshopIdListTemp);
        // Workshop ids minus the untouched bus copy gives the rows the bus lacks. In the same
        // example this leaves [7].
        generosSerieYDocumentalWorkshopIdListTemp2.removeAll(generosSerieYDocumentalBusIdListTemp2);

        generosSerieYDocumentalBusIdList = generosSerieYDocumentalBusIdListTemp;
        generosSerieYDocumentalWorkshopIdList = generosSerieYDocumentalWorkshopIdListTemp2;
    }

//    METODO QUE DEVUELVE LA LISTA DE LOS GENEROS DE SERIE Y DOCUMENTAL A DESCARGAR DEL TALLER
    @Override
    public List<GeneroSerieYDocumentalWorkshop> getGenerosSerieYDocumentalToDownload() {
        // An empty workshop-only list skips all queries and returns the field list unchanged.
        if (generosSerieYDocumentalWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Generos Serie Y Documental están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Generos Serie Y DOcumental...");
            for (Integer generoSerieYDocumentalWorkshopId : generosSerieYDocumentalWorkshopIdList) {
                TypedQuery<GeneroSerieYDocumentalWorkshop> namedQuery = manager2
                        .createNamedQuery("GeneroSerieYDocumentalWorkshop.findByIdGeneroSerieYDocumental", GeneroSerieYDocumentalWorkshop.class);
                namedQuery.setParameter("idGeneroSerieYDocumental", generoSerieYDocumentalWorkshopId);

                // One named query per id; getSingleResult throws on zero or several matches, and
                // nothing here catches that.
                generosSerieYDocumentalWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return generosSerieYDocumentalWorkshopNeededList;
    }

//    METODO QUE DEVUELVE LA LISTA DE LOS GENEROS DE SERIE Y DOCUMENTAL A ELIMINAR DEL AUTOBUS
    @Override
    public List<GeneroSerieYDocumentalBus> getGenerosSerieYDocumentalToDelete() {
        // With no bus-only ids, nothing is queried and the delete list is returned as is.
        if (generosSerieYDocumentalBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Generos Serie Y Documental del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Generos Serie Y DOcumental...");
            for (Integer generoSerieYDocumentalBusId : generosSerieYDocumentalBusIdList) {
                TypedQuery<GeneroSerieYDocumentalBus> namedQuery = manager
                        .createNamedQuery("GeneroSerieYDocumentalBus.findByIdGeneroSerieYDocumental", GeneroSerieYDocumentalBus.class);
                namedQuery.setParameter("idGeneroSerieYDocumental", generoSerieYDocumentalBusId);

                // Entities come from manager, which is the same manager that later merges and
                // removes them.
                generosSerieYDocumentalBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return generosSerieYDocumentalBusToDeleteList;
    }

//    METODO PARA CREAR UN NUEVO GENERO DE SERIE Y DOCUMENTAL EN EL AUTOBUS
    @Override
    public GeneroSerieYDocumentalBus addNewGeneroSerieYDocumental(GeneroSerieYDocumentalWorkshop generoSerieYDocumentalWorkshop) {
        GeneroSerieYDocumentalBus generoSerieYDocumentalBus = new GeneroSerieYDocumentalBus();
        try {
            generoSerieYDocumentalBus.setIdGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getIdGeneroSerieYDocumental());
            generoSerieYDocumentalBus.setGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getGeneroSerieYDocumental());
            generoSerieYDocumentalBus.setNombreCarpetaGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getNombreCarpetaGeneroSerieYDocumental());
            generoSerieYDocumentalBus.setNombrePortadaGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getNombrePortadaGeneroSerieYDocumental());
            // The bus cover path is the bus home directory plus the workshop path minus its first
            // 13 characters. A null or shorter path throws an exception outside
            // PersistenceException, which the catch below does not handle.
            generoSerieYDocumentalBus.setLocacionPortadaGeneroSerieYDocumental("/home/autobus/"
                    .concat(generoSerieYDocumentalWorkshop.getLocacionPortadaGeneroSerieYDocumental().substring(13)));

            // A separate transaction per genre means a failed insert is printed and skipped while
            // later genres still go in. The entity is returned whether or not it was saved.
            manager.getTransaction().begin();
            manager.persist(generoSerieYDocumentalBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Genero Serie Y Documental en el autobús");
            ex.printStackTrace();
        }
        return generoSerieYDocumentalBus;
    }

//    METODO PARA ELIMINAR UN GENERO DE SERIE Y DOCUMENTAL EN EL AUTOBUS
    @Override
    public String deleteOldGeneroSerieYDocumental(GeneroSerieYDocumentalBus generoSerieYDocumentalBus) {
        String tipo = null;
        try {
            // The name is captured before any database work, so it comes back even when the
            // removal throws.
            tipo = generoSerieYDocumentalBus.getGeneroSerieYDocumental();
            manager.getTransaction().begin();
            // merge returns the managed instance that remove requires, which covers a detached
            // argument as well.
            manager.remove(manager.merge(generoSerieYDocumentalBus));
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando un Genero Serie Y Documental sobrante en el autobús");
            ex.printStackTrace();
        }
        return tipo;
    }

//    METODO PARA MODIFICAR LOS GENEROS DE SERIE Y DOCUMENTAL EN EL AUTOBUS
    @Override
    public List<GeneroSerieYDocumentalBus> updateGenerosSerieYDocumental() {
        // An empty workshop table skips the loop entirely and just returns the bus list.
        if (generosSerieYDocumentalWorkshopList.isEmpty()) {
            System.out.println("------ No hay Generos Serie Y Documental en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Generos Serie Y DOcumental...");
            GeneroSerieYDocumentalBus generoSerieYDocumentalBusTemp;
            GeneroSerieYDocumentalBus generoSerieYDocumentalBus;
            for (GeneroSerieYDocumentalWorkshop generoSerieYDocumentalWorkshop : generosSerieYDocumentalWorkshopList) {
                try {
                    // This relies on the genre already existing on the bus; one whose insert failed
                    // is skipped.
                    generoSerieYDocumentalBusTemp = manager.find(GeneroSerieYDocumentalBus.class,
                            generoSerieYDocumentalWorkshop.getIdGeneroSerieYDocumental());
                    if (generoSerieYDocumentalBusTemp == null) {
                        continue;
                    }
                    // A new object carrying the same id is merged, which copies these fields onto
                    // the managed bus row without a separate query.
                    generoSerieYDocumentalBus = new GeneroSerieYDocumentalBus();
                    generoSerieYDocumentalBus.setIdGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getIdGeneroSerieYDocumental());
                    generoSerieYDocumentalBus.setGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getGeneroSerieYDocumental());
                    generoSerieYDocumentalBus.setNombreCarpetaGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getNombreCarpetaGeneroSerieYDocumental());
                    generoSerieYDocumentalBus.setNombrePortadaGeneroSerieYDocumental(generoSerieYDocumentalWorkshop.getNombrePortadaGeneroSerieYDocumental());
                    // The cover path is kept from the bus row because the bus stores its own
                    // rewritten path; copying the workshop path would undo the prefix set at
                    // insert time.
                    generoSerieYDocumentalBus.setLocacionPortadaGeneroSerieYDocumental(generoSerieYDocumentalBusTemp.getLocacionPortadaGeneroSerieYDocumental());

                    manager.getTransaction().begin();
                    manager.merge(generoSerieYDocumentalBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Genero Serie Y Documental en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Returns the bus list read during comparison, not a list reloaded after the updates.
        return generosSerieYDocumentalBusList;
    }

}
