/*
 * Synchronises survey answer options from the workshop database into the bus database, limited on
 * the workshop side to the questions of the surveys that belong to this bus's brand. Construction
 * runs compareOpciones. It walks from the local bus row to its brand, then to the brand's surveys,
 * their questions and the workshop options of those questions, and stores two id differences
 * measured against all bus options. addNewOpciones inserts workshop-only options,
 * deleteOldOpciones removes bus-only ones and updateOpciones merges every collected workshop
 * option, each writing through manager one row per transaction. cleanLists resets every list so a
 * later comparison starts empty.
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
import mx.com.jalretor.busupdaterworkshop.entities.bus.OpcionBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PreguntaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.OpcionWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class OpcionDAO implements IOpcionDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    List<OpcionBus> opcionesBusList = new ArrayList<>();
    List<OpcionWorkshop> opcionesWorkshopList = new ArrayList<>();
    /**
     * Bus questions gathered across all of the brand's surveys; they decide which workshop options
     * are fetched.
     */
    List<PreguntaBus> preguntasBusList = new ArrayList<>();
    List<EncuestaBus> encuestasBusList = new ArrayList<>();
    /**
     * Each side's ids are kept twice because removeAll changes its target while the other copy
     * must stay whole as the argument.
     */
    List<Integer> opcionesBusIdListTemp = new ArrayList<>();
    List<Integer> opcionesWorkshopIdListTemp = new ArrayList<>();
    List<Integer> opcionesBusIdListTemp2 = new ArrayList<>();
    List<Integer> opcionesWorkshopIdListTemp2 = new ArrayList<>();
    List<Integer> opcionesBusIdList = new ArrayList<>();
    List<Integer> opcionesWorkshopIdList = new ArrayList<>();
    List<OpcionWorkshop> opcionesWorkshopNeededList = new ArrayList<>();
    List<OpcionBus> opcionesBusToDeleteList = new ArrayList<>();
    /**
     * jpql to jpql4 run on the bus database through manager; jpql5 runs on the workshop database
     * through manager2.
     */
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM EncuestaBus c WHERE c.idMarca.idMarca = :idMarca";
    String jpql3 = "SELECT c FROM PreguntaBus c WHERE c.idEncuesta.idEncuesta = :idEncuesta";
    String jpql4 = "SELECT c FROM OpcionBus c";
    String jpql5 = "SELECT c FROM OpcionWorkshop c WHERE c.idPregunta.idPregunta = :idPregunta";

    public OpcionDAO() {
        // Both managers come from field initializers that have already run; the other methods only
        // use the lists this call leaves and do not compare again.
        compareOpciones();
    }

    @Override
    public void compareOpciones() {
        System.out.println("Comparando Opciones");
        downloadWindow.getLblDescargando().setText("Comparando Opciones...");
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<EncuestaBus> query2 = manager.createQuery(jpql2, EncuestaBus.class);
        TypedQuery<PreguntaBus> query3 = manager.createQuery(jpql3, PreguntaBus.class);
        TypedQuery<OpcionBus> query4 = manager.createQuery(jpql4, OpcionBus.class);
        TypedQuery<OpcionWorkshop> query5 = manager2.createQuery(jpql5, OpcionWorkshop.class);
        // getSingleResult needs exactly one AutobusLocalBus row; none or several throw and abort
        // the comparison, and with it the constructor.
        AutobusLocalBus autobusLocalBus = query.getSingleResult();

        // Solo las preguntas de las encuestas de la marca de este autobus
        query2.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        List<EncuestaBus> encuestasBusList2 = query2.getResultList();

        // query3 is reused, with idEncuesta rebound for each survey, and the questions of every
        // survey are appended into one list.
        for (EncuestaBus encuestaBus : encuestasBusList2) {
            query3.setParameter("idEncuesta", encuestaBus.getIdEncuesta());
            for (PreguntaBus preguntaBus : query3.getResultList()) {
                preguntasBusList.add(preguntaBus);
            }
        }
        // Bus options are loaded with no brand filter, while workshop options below are limited to
        // the gathered questions, so a bus option under any other question falls into the delete
        // list.
        opcionesBusList = query4.getResultList();
        // Reset so the workshop list holds only options found in this pass.
        opcionesWorkshopList = new ArrayList<>();

        
        // One workshop query per bus question; a question without options adds nothing, and
        // workshop options whose question is not already on the bus are never fetched.
        preguntasBusList.forEach((preguntaBus) -> {
            query5.setParameter("idPregunta", preguntaBus.getIdPregunta());
            query5.getResultList().forEach((OpcionWorkshop opcionWorkshop) -> {
                opcionesWorkshopList.add(opcionWorkshop);
            });
        });

        opcionesBusList.forEach((opcionBus) -> {
            opcionesBusIdListTemp.add(opcionBus.getIdOpcion());
            opcionesBusIdListTemp2.add(opcionBus.getIdOpcion());
        });
        opcionesWorkshopList.forEach((OpcionWorkshop opcionWorkshop) -> {
            opcionesWorkshopIdListTemp.add(opcionWorkshop.getIdOpcion());
            opcionesWorkshopIdListTemp2.add(opcionWorkshop.getIdOpcion());
        });
        // Example: bus ids [10,11] and workshop ids [11,12] give bus-only [10] for deletion and
        // workshop-only [12] for insertion; every duplicate of a matched id is removed.
        opcionesBusIdListTemp.removeAll(opcionesWorkshopIdListTemp);
        opcionesWorkshopIdListTemp2.removeAll(opcionesBusIdListTemp2);

        opcionesBusIdList = opcionesBusIdListTemp;
        opcionesWorkshopIdList = opcionesWorkshopIdListTemp2;
    }

    @Override
    public List<OpcionWorkshop> addNewOpciones() {
        // Empty when every collected workshop option already exists on the bus; nothing is
        // written.
        if (opcionesWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Opciones están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Opciones...");

            for (Integer opcionWorkshopId : opcionesWorkshopIdList) {
                // getSingleResult sits outside the try, so an id that no longer matches exactly
                // one row throws out of the method.
                TypedQuery<OpcionWorkshop> namedQuery = manager2.createNamedQuery("OpcionWorkshop.findByIdOpcion", OpcionWorkshop.class);
                namedQuery.setParameter("idOpcion", opcionWorkshopId);
                opcionesWorkshopNeededList.add(namedQuery.getSingleResult());
            }
            if (opcionesWorkshopNeededList != null) {
                for (OpcionWorkshop opcionWorkshop : opcionesWorkshopNeededList) {
                    try {
                        OpcionBus opcionBus = new OpcionBus();
                        opcionBus.setIdOpcion(opcionWorkshop.getIdOpcion());
                        // The option's question is a PreguntaBus built from the workshop
                        // question's id alone, so the bus row points at the bus question with that
                        // key.
                        PreguntaBus preguntaBus = new PreguntaBus(opcionWorkshop.getIdPregunta().getIdPregunta());
                        opcionBus.setIdPregunta(preguntaBus);
                        opcionBus.setOpcion(opcionWorkshop.getOpcion());
                        // Each insert commits in its own transaction; a PersistenceException is
                        // printed and the remaining options are still attempted.
                        manager.getTransaction().begin();
                        manager.persist(opcionBus);
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando una nueva Opcion en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        return opcionesWorkshopNeededList;
    }

    @Override
    public List<OpcionBus> deleteOldOpciones() {
        if (opcionesBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Opciones del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Opciones...");
            for (Integer opcionBusId : opcionesBusIdList) {
                // The options are loaded through manager so that they belong to the same context
                // the removal below uses.
                TypedQuery<OpcionBus> namedQuery = manager.createNamedQuery("OpcionBus.findByIdOpcion", OpcionBus.class);
                namedQuery.setParameter("idOpcion", opcionBusId);
                opcionesBusToDeleteList.add(namedQuery.getSingleResult());
            }
            if (opcionesBusToDeleteList != null) {

                for (OpcionBus opcionBus : opcionesBusToDeleteList) {
                    try {
                        manager.getTransaction().begin();
                        // merge hands back the managed instance and remove acts on it; per-row
                        // commits keep earlier deletes if a later one fails.
                        manager.remove(manager.merge(opcionBus));
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Opcion sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        return opcionesBusToDeleteList;
    }

    @Override
    public List<OpcionBus> updateOpciones() {
        if (opcionesWorkshopList.isEmpty()) {
            System.out.println("------ No hay Opciones en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Opciones...");
            for (OpcionWorkshop opcionWorkshop : opcionesWorkshopList) {
                try {
                    // merge inserts when no bus option has this id and otherwise overwrites its
                    // text and question reference.
                    OpcionBus opcionBus = new OpcionBus();
                    opcionBus.setIdOpcion(opcionWorkshop.getIdOpcion());
                    PreguntaBus preguntaBus = new PreguntaBus(opcionWorkshop.getIdPregunta().getIdPregunta());
                    opcionBus.setIdPregunta(preguntaBus);
                    opcionBus.setOpcion(opcionWorkshop.getOpcion());
                    manager.getTransaction().begin();
                    manager.merge(opcionBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Opcion en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Returns the bus options read during the comparison, not their state after these merges.
        return opcionesBusList;
    }

    @Override
    public void cleanLists() {
        // New lists are assigned rather than clearing the old ones, so lists already returned to
        // callers keep their contents.
        opcionesBusList = new ArrayList<>();
        opcionesWorkshopList = new ArrayList<>();
        preguntasBusList = new ArrayList<>();
        encuestasBusList = new ArrayList<>();
        opcionesBusIdListTemp = new ArrayList<>();
        opcionesWorkshopIdListTemp = new ArrayList<>();
        opcionesBusIdListTemp2 = new ArrayList<>();
        opcionesWorkshopIdListTemp2 = new ArrayList<>();
        opcionesBusIdList = new ArrayList<>();
        opcionesWorkshopIdList = new ArrayList<>();
        opcionesWorkshopNeededList = new ArrayList<>();
        opcionesBusToDeleteList = new ArrayList<>();
    }

}
