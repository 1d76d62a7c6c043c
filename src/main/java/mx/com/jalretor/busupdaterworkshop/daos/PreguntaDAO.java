/*
 * Syncs the bus database's survey questions with the workshop's questions for the surveys of this
 * bus's brand. comparePreguntas reads the single bus row, that brand's surveys and every bus
 * question through manager, gathers the matching workshop questions through manager2, and takes
 * two id differences. addNewPreguntas inserts workshop-only questions, deleteOldPreguntas removes
 * bus-only ones, and updatePreguntas merges every gathered workshop question, all from the
 * comparison's lists. After cleanLists, comparePreguntas must run again before the other methods
 * have anything to act on.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EncuestaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PreguntaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoPreguntaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PreguntaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Copies the questions of this bus's brand from the workshop database (manager2) into the bus
 * database (manager). State is a snapshot filled by the constructor; cleanLists empties it.
 */
public class PreguntaDAO implements IPreguntaDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    /**
     * manager is used only for bus entities and manager2 only for workshop entities; both are
     * taken from the same JPAConnection.
     */
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    List<PreguntaBus> preguntasBusList = new ArrayList<>();
    List<PreguntaWorkshop> preguntasWorkshopList = new ArrayList<>();
    List<EncuestaBus> encuestasBusList = new ArrayList<>();
    /**
     * These four lists are only appended to by comparePreguntas, so calling it again without
     * cleanLists adds a second copy of every id.
     */
    List<Integer> preguntasBusIdListTemp = new ArrayList<>();
    List<Integer> preguntasWorkshopIdListTemp = new ArrayList<>();
    List<Integer> preguntasBusIdListTemp2 = new ArrayList<>();
    List<Integer> preguntasWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * After comparison these hold the bus-only ids, which are deleted, and the workshop-only ids,
     * which are inserted.
     */
    List<Integer> preguntasBusIdList = new ArrayList<>();
    List<Integer> preguntasWorkshopIdList = new ArrayList<>();
    /**
     * Filled by addNewPreguntas and deleteOldPreguntas without being reset first, so a repeated
     * call appends the same entities again.
     */
    List<PreguntaWorkshop> preguntasWorkshopNeededList = new ArrayList<>();
    List<PreguntaBus> preguntasBusToDeleteList = new ArrayList<>();
    String jpql = "SELECT c FROM AutobusLocalBus c";
    /**
     * Filters bus surveys through the idMarca association by the brand id bound in
     * comparePreguntas.
     */
    String jpql2 = "SELECT c FROM EncuestaBus c WHERE c.idMarca.idMarca = :idMarca";
    String jpql3 = "SELECT c FROM PreguntaBus c";
    /**
     * Bound once per bus survey before each execution.
     */
    String jpql4 = "SELECT c FROM PreguntaWorkshop c WHERE c.idEncuesta.idEncuesta = :idEncuesta";

    /**
     * Construction runs queries on both databases and updates the progress label, so it fails if
     * either database cannot be read.
     */
    public PreguntaDAO() {
        comparePreguntas();
    }

    @Override
    public void comparePreguntas() {
        System.out.println("Comparando Preguntas");
        downloadWindow.getLblDescargando().setText("Comparando Preguntas...");
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<EncuestaBus> query2 = manager.createQuery(jpql2, EncuestaBus.class);
        TypedQuery<PreguntaBus> query3 = manager.createQuery(jpql3, PreguntaBus.class);
        TypedQuery<PreguntaWorkshop> query4 = manager2.createQuery(jpql4, PreguntaWorkshop.class);
        // getSingleResult needs exactly one AutobusLocalBus row; zero or several throw and
        // construction fails.
        AutobusLocalBus autobusLocalBus = query.getSingleResult();

        // Solo las encuestas de la marca de este autobus
        query2.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        encuestasBusList = query2.getResultList();

        // The bus side is read with no brand filter, so any bus question outside this brand's
        // workshop questions lands in the delete list.
        preguntasBusList = query3.getResultList();
        // Reset so the workshop side holds only the questions gathered below.
        preguntasWorkshopList = new ArrayList<>();

        // Surveys are read from the bus database, so only workshop questions of surveys already
        // present on the bus side are gathered. Surveys must be copied before questions.
        encuestasBusList.forEach((encuestaBus) -> {
            // query4 is reused; each setParameter replaces the previous survey id.
            query4.setParameter("idEncuesta", encuestaBus.getIdEncuesta());
            query4.getResultList().forEach((PreguntaWorkshop preguntaWorkshop) -> {
                preguntasWorkshopList.add(preguntaWorkshop);
            });
        });

        preguntasBusList.forEach((preguntaBus) -> {
            preguntasBusIdListTemp.add(preguntaBus.getIdPregunta());
            preguntasBusIdListTemp2.add(preguntaBus.getIdPregunta());
        });
        preguntasWorkshopList.forEach((PreguntaWorkshop preguntaWorkshop) -> {
            preguntasWorkshopIdListTemp.add(preguntaWorkshop.getIdPregunta());
            preguntasWorkshopIdListTemp2.add(preguntaWorkshop.getIdPregunta());
        });
        // removeAll changes its own list, so each side is reduced against the other side's
        // untouched second copy.
        preguntasBusIdListTemp.removeAll(preguntasWorkshopIdListTemp);
        // Example: bus ids [1, 2, 3] and workshop ids [2, 3, 4] leave [1] to delete and [4] to
        // insert.
        preguntasWorkshopIdListTemp2.removeAll(preguntasBusIdListTemp2);

        // These names now refer to the Temp lists themselves rather than copies.
        preguntasBusIdList = preguntasBusIdListTemp;
        preguntasWorkshopIdList = preguntasWorkshopIdListTemp2;
    }

    @Override
    public List<PreguntaWorkshop> addNewPreguntas() {
        // With nothing to insert, the method only logs and returns the needed list as it stands,
        // empty unless an earlier call filled it.
        if (preguntasWorkshopIdList.isEmpty()) {
            System.out.println("------ Todas las Preguntas están actualizadas -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Preguntas...");

            for (Integer preguntaWorkshopId : preguntasWorkshopIdList) {
                // Every lookup runs before any insert and outside the try, so an id that no longer
                // resolves to exactly one row ends the method with an exception and nothing is
                // inserted.
                TypedQuery<PreguntaWorkshop> namedQuery = manager2.createNamedQuery("PreguntaWorkshop.findByIdPregunta", PreguntaWorkshop.class);
                namedQuery.setParameter("idPregunta", preguntaWorkshopId);
                preguntasWorkshopNeededList.add(namedQuery.getSingleResult());
            }
            if (preguntasWorkshopNeededList != null) {
                for (PreguntaWorkshop preguntaWorkshop : preguntasWorkshopNeededList) {
                    try {
                        PreguntaBus preguntaBus = new PreguntaBus();
                        // The workshop id is reused as the bus id, so the next comparison sees
                        // this question on both sides.
                        preguntaBus.setIdPregunta(preguntaWorkshop.getIdPregunta());
                        // Survey and question type are referenced by id only.
                        EncuestaBus encuestaBus = new EncuestaBus(preguntaWorkshop.getIdEncuesta().getIdEncuesta());
                        preguntaBus.setIdEncuesta(encuestaBus);
                        TipoPreguntaBus tipoPreguntaBus = new TipoPreguntaBus(preguntaWorkshop.getIdTipoPregunta().getIdTipoPregunta());
                        preguntaBus.setIdTipoPregunta(tipoPreguntaBus);
                        preguntaBus.setPregunta(preguntaWorkshop.getPregunta());
                        // One transaction per question, so a failed insert is logged and the rest
                        // still commit.
                        manager.getTransaction().begin();
                        manager.persist(preguntaBus);
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando una nueva Pregunta en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Holds every workshop question fetched, including any whose insert failed.
        return preguntasWorkshopNeededList;
    }

    @Override
    public List<PreguntaBus> deleteOldPreguntas() {
        if (preguntasBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Preguntas del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Preguntas...");
            // The rows are all looked up before any is removed, so a failed lookup stops the
            // method before deleting anything.
            for (Integer preguntaBusId : preguntasBusIdList) {
                TypedQuery<PreguntaBus> namedQuery = manager.createNamedQuery("PreguntaBus.findByIdPregunta", PreguntaBus.class);
                namedQuery.setParameter("idPregunta", preguntaBusId);
                // Loaded through manager so remove receives a managed entity.
                preguntasBusToDeleteList.add(namedQuery.getSingleResult());
            }
            if (preguntasBusToDeleteList != null) {

                for (PreguntaBus preguntaBus : preguntasBusToDeleteList) {
                    try {
                        manager.getTransaction().begin();
                        // remove needs a managed instance, and merge returns one.
                        manager.remove(manager.merge(preguntaBus));
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando una Pregunta sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Holds every question selected for removal, including any whose removal failed.
        return preguntasBusToDeleteList;
    }

    @Override
    public List<PreguntaBus> updatePreguntas() {
        // Empty when the brand has no surveys on the bus or those surveys have no workshop
        // questions.
        if (preguntasWorkshopList.isEmpty()) {
            System.out.println("------ No hay Preguntas en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Preguntas...");
            // No lookup precedes the merge, so a question missing from the bus table, such as one
            // whose insert failed, is created by merge rather than skipped.
            for (PreguntaWorkshop preguntaWorkshop : preguntasWorkshopList) {
                try {
                    PreguntaBus preguntaBus = new PreguntaBus();
                    preguntaBus.setIdPregunta(preguntaWorkshop.getIdPregunta());
                    EncuestaBus encuestaBus = new EncuestaBus(preguntaWorkshop.getIdEncuesta().getIdEncuesta());
                    preguntaBus.setIdEncuesta(encuestaBus);
                    TipoPreguntaBus tipoPreguntaBus = new TipoPreguntaBus(preguntaWorkshop.getIdTipoPregunta().getIdTipoPregunta());
                    preguntaBus.setIdTipoPregunta(tipoPreguntaBus);
                    preguntaBus.setPregunta(preguntaWorkshop.getPregunta());
                    // Each question commits separately, so one failure leaves earlier merges in
                    // place and the loop continues.
                    manager.getTransaction().begin();
                    manager.merge(preguntaBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una Pregunta en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // This is the list read during comparison, not the state after merging.
        return preguntasBusList;
    }

    @Override
    public void cleanLists() {
        // New lists are assigned instead of clearing the old ones, so lists already returned to
        // callers keep their contents.
        preguntasBusList = new ArrayList<>();
        preguntasWorkshopList = new ArrayList<>();
        encuestasBusList = new ArrayList<>();
        preguntasBusIdListTemp = new ArrayList<>();
        preguntasWorkshopIdListTemp = new ArrayList<>();
        preguntasBusIdListTemp2 = new ArrayList<>();
        preguntasWorkshopIdListTemp2 = new ArrayList<>();
        preguntasBusIdList = new ArrayList<>();
        preguntasWorkshopIdList = new ArrayList<>();
        preguntasWorkshopNeededList = new ArrayList<>();
        preguntasBusToDeleteList = new ArrayList<>();
    }

}
