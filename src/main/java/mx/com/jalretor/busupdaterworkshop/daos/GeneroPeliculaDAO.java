/*
 * Synchronises movie genres from the workshop database into the bus database. Construction runs
 * compareGenerosPelicula, which loads both tables and keeps two id lists in fields: bus-only ids
 * and workshop-only ids. The two getters turn those ids back into entities. A caller then passes
 * each entity to addNewGeneroPelicula or deleteOldGeneroPelicula, and updateGenerosPelicula
 * rewrites every bus row that has a matching workshop row. manager serves the bus-side entities,
 * manager2 the workshop-side ones, and the phases report progress on the download window label.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroPeliculaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroPeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class GeneroPeliculaDAO implements IGeneroPeliculaDAO {
    /**
     * Target for the progress text set by the comparison, the two getters and the update loop; the
     * single-row add and delete methods leave it alone.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager queries and writes GeneroPeliculaBus rows, while manager2 is only used to read
     * GeneroPeliculaWorkshop rows.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    List<GeneroPeliculaBus> generosPeliculaBusList = new ArrayList<>();
    List<GeneroPeliculaWorkshop> generosPeliculaWorkshopList = new ArrayList<>();

    /**
     * Each side's ids are copied twice because removeAll changes its list in place: the first bus
     * copy and the second workshop copy get reduced, while the other two stay whole to be
     * subtracted.
     */
    List<Integer> generosPeliculaBusIdListTemp = new ArrayList<>();
    List<Integer> generosPeliculaWorkshopIdListTemp = new ArrayList<>();

    List<Integer> generosPeliculaBusIdListTemp2 = new ArrayList<>();
    List<Integer> generosPeliculaWorkshopIdListTemp2 = new ArrayList<>();

    /**
     * After comparison these point at the reduced temp lists: bus ids missing from the workshop,
     * and workshop ids missing from the bus.
     */
    List<Integer> generosPeliculaBusIdList = new ArrayList<>();
    List<Integer> generosPeliculaWorkshopIdList = new ArrayList<>();

    /**
     * Result lists filled by the getters; as fields they keep their entries for the lifetime of
     * this instance.
     */
    List<GeneroPeliculaWorkshop> generosPeliculaWorkshopNeededList = new ArrayList<>();
    List<GeneroPeliculaBus> generosPeliculaBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM GeneroPeliculaBus c";
    String jpql2 = "SELECT c FROM GeneroPeliculaWorkshop c";

    public GeneroPeliculaDAO() {
        // Comparing here means the id lists are ready before any getter runs, and building the DAO
        // already queries both databases.
        compareGenerosPelicula();
    }

//    METODO PARA COMPARAR LOS GENEROS DE PELICULA DEL TALLER Y EL AUTOBUS
    @Override
    public void compareGenerosPelicula() {
        System.out.println("Comparando Generos Pelicula");
        downloadWindow.getLblDescargando().setText("Comparando Generos Pelicula...");

        TypedQuery<GeneroPeliculaBus> query = manager.createQuery(jpql, GeneroPeliculaBus.class);
        TypedQuery<GeneroPeliculaWorkshop> query2 = manager2.createQuery(jpql2, GeneroPeliculaWorkshop.class);

        generosPeliculaBusList = query.getResultList();
        generosPeliculaWorkshopList = query2.getResultList();

        generosPeliculaBusList.forEach((generoPeliculaBus) -> {
            generosPeliculaBusIdListTemp.add(generoPeliculaBus.getIdGeneroPelicula());
            generosPeliculaBusIdListTemp2.add(generoPeliculaBus.getIdGeneroPelicula());
        });

        generosPeliculaWorkshopList.forEach((generoPeliculaWorkshop) -> {
            generosPeliculaWorkshopIdListTemp.add(generoPeliculaWorkshop.getIdGeneroPelicula());
            generosPeliculaWorkshopIdListTemp2.add(generoPeliculaWorkshop.getIdGeneroPelicula());
        });

        // Set differences by id. For example, bus ids [1, 2, 3] and workshop ids [2, 3, 4] leave
        // [1] to delete from the bus and [4] to download. removeAll drops every occurrence, so
        // repeated ids leave no remainder.
        generosPeliculaBusIdListTemp.removeAll(generosPeliculaWorkshopIdListTemp);
        generosPeliculaWorkshopIdListTemp2.removeAll(generosPeliculaBusIdListTemp2);

        generosPeliculaBusIdList = generosPeliculaBusIdListTemp;
        generosPeliculaWorkshopIdList = generosPeliculaWorkshopIdListTemp2;
    }

//    METODO QUE DEVUELVE LA LISTA DE LOS GENEROS DE PELICULA A DESCARGAR DEL TALLER
    @Override
    public List<GeneroPeliculaWorkshop> getGenerosPeliculaToDownload() {
        // With no missing ids, no query is made and the field list is returned as it stands.
        if (generosPeliculaWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Generos Pelicula están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Generos Pelicula...");
            for (Integer generoPeliculaWorkshopId : generosPeliculaWorkshopIdList) {
                TypedQuery<GeneroPeliculaWorkshop> namedQuery = manager2
                        .createNamedQuery("GeneroPeliculaWorkshop.findByIdGeneroPelicula", GeneroPeliculaWorkshop.class);
                namedQuery.setParameter("idGeneroPelicula", generoPeliculaWorkshopId);

                // getSingleResult throws if the id matches no row or more than one, and nothing
                // here catches that.
                generosPeliculaWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return generosPeliculaWorkshopNeededList;
    }

//    METODO QUE DEVUELVE LA LISTA DE LOS GENEROS DE PELICULA A ELIMINAR DEL AUTOBUS
    @Override
    public List<GeneroPeliculaBus> getGenerosPeliculaToDelete() {
        if (generosPeliculaBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Generos Pelicula del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Generos Pelicula...");
            for (Integer generoPeliculaBusId : generosPeliculaBusIdList) {
                TypedQuery<GeneroPeliculaBus> namedQuery = manager
                        .createNamedQuery("GeneroPeliculaBus.findByIdGeneroPelicula", GeneroPeliculaBus.class);
                namedQuery.setParameter("idGeneroPelicula", generoPeliculaBusId);

                // Each bus entity comes from manager, so deleteOldGeneroPelicula receives an
                // instance that this same manager already tracks.
                generosPeliculaBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return generosPeliculaBusToDeleteList;
    }

//    METODO PARA CREAR UN NUEVO GENERO PELICULA EN EL AUTOBUS
    @Override
    public GeneroPeliculaBus addNewGeneroPelicula(GeneroPeliculaWorkshop generoPeliculaWorkshop) {
        GeneroPeliculaBus generoPeliculaBus = new GeneroPeliculaBus();
        try {
            generoPeliculaBus.setIdGeneroPelicula(generoPeliculaWorkshop.getIdGeneroPelicula());
            generoPeliculaBus.setGeneroPelicula(generoPeliculaWorkshop.getGeneroPelicula());
            generoPeliculaBus.setNombreCarpetaGeneroPelicula(generoPeliculaWorkshop.getNombreCarpetaGeneroPelicula());
            generoPeliculaBus.setNombrePortadaGeneroPelicula(generoPeliculaWorkshop.getNombrePortadaGeneroPelicula());
            // The bus cover path drops the first 13 characters of the workshop path and puts the
            // bus home directory in front. A null path, or one shorter than 13 characters, throws
            // an exception that the PersistenceException handler does not catch.
            generoPeliculaBus.setLocacionPortadaGeneroPelicula(
                    "/home/autobus/".concat(generoPeliculaWorkshop.getLocacionPortadaGeneroPelicula().substring(13)));

            // Each insert commits in its own transaction, so one failure touches only this genre.
            // The object is returned whether or not it was stored.
            manager.getTransaction().begin();
            manager.persist(generoPeliculaBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Genero Pelicula en el autobús");
            ex.printStackTrace();
        }
        return generoPeliculaBus;
    }

//    METODO PARA ELIMINAR UN GENERO DE PELICULA EN EL AUTOBUS
    @Override
    public String deleteOldGeneroPelicula(GeneroPeliculaBus generoPeliculaBus) {
        String tipo = null;
        try {
            // The name is read before the transaction, so it is still returned if the removal
            // fails.
            tipo = generoPeliculaBus.getGeneroPelicula();
            manager.getTransaction().begin();
            // remove needs a managed instance, and merge yields one whether the passed entity is
            // managed or detached.
            manager.remove(manager.merge(generoPeliculaBus));
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando un Genero Pelicula sobrante en el autobús");
            ex.printStackTrace();
        }
        return tipo;
    }

//    METODO PARA MODIFICAR LOS GENEROS DE PELICULA EN EL AUTOBUS
    @Override
    public List<GeneroPeliculaBus> updateGenerosPelicula() {
        // The loop covers every workshop genre, changed or not, not just the ids found by the
        // comparison.
        if (generosPeliculaWorkshopList.isEmpty()) {
            System.out.println("------ No hay Generos Pelicula en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Generos Pelicula...");
            GeneroPeliculaBus generoPeliculaBusTemp;
            GeneroPeliculaBus generoPeliculaBus;
            for (GeneroPeliculaWorkshop generoPeliculaWorkshop : generosPeliculaWorkshopList) {
                try {
                    // The bus row must already exist; a genre whose insert failed is skipped.
                    generoPeliculaBusTemp = manager.find(GeneroPeliculaBus.class,
                            generoPeliculaWorkshop.getIdGeneroPelicula());
                    if (generoPeliculaBusTemp == null) {
                        continue;
                    }
                    // A new object with the same id is merged, which copies its state onto the
                    // managed bus row. The cover path is taken from the existing bus row, so the
                    // bus-local path written at insert time is kept rather than replaced by the
                    // workshop path.
                    generoPeliculaBus = new GeneroPeliculaBus();
                    generoPeliculaBus.setIdGeneroPelicula(generoPeliculaWorkshop.getIdGeneroPelicula());
                    generoPeliculaBus.setGeneroPelicula(generoPeliculaWorkshop.getGeneroPelicula());
                    generoPeliculaBus.setNombreCarpetaGeneroPelicula(generoPeliculaWorkshop.getNombreCarpetaGeneroPelicula());
                    generoPeliculaBus.setNombrePortadaGeneroPelicula(generoPeliculaWorkshop.getNombrePortadaGeneroPelicula());
                    generoPeliculaBus.setLocacionPortadaGeneroPelicula(generoPeliculaBusTemp.getLocacionPortadaGeneroPelicula());

                    manager.getTransaction().begin();
                    manager.merge(generoPeliculaBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Genero Pelicula en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Returns the bus list loaded during comparison; no new query is made.
        return generosPeliculaBusList;
    }

}
