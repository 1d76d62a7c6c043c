/*
 * Copies the workshop's question types onto the bus side. Construction reads every question type
 * from both sides, the bus side through manager and the workshop side through manager2, and
 * records the ids present on only one side. addNewTiposPregunta inserts on the bus side the ids
 * found only in the workshop, and deleteOldTiposPregunta removes the ids found only on the bus.
 * updateTiposPregunta merges each workshop type's tipoPregunta value onto the bus row with that
 * id. Writes go through manager only, one transaction per row.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoPreguntaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoPreguntaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class TipoPreguntaDAO implements ITipoPreguntaDAO {
    
    //Instanciamientos
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * Obtained once per instance, so all methods share these two persistence contexts; writes use
     * only manager.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    //Listas de Tipos Pregunta
    List<TipoPreguntaBus> tiposPreguntaBusList = new ArrayList<>();
    List<TipoPreguntaWorkshop> tiposPreguntaWorkshopList = new ArrayList<>();
    
    //Listas temporales para comparar
    
    List<Integer> tiposPreguntaBusIdListTemp = new ArrayList<>();
    /**
     * removeAll alters the list it runs on, so each side keeps a second copy that stays whole for
     * the other side's subtraction.
     */
    List<Integer> tiposPreguntaWorkshopIdListTemp = new ArrayList<>();
    List<Integer> tiposPreguntaBusIdListTemp2 = new ArrayList<>();
    List<Integer> tiposPreguntaWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * Set by compareTiposPregunta to the temp lists themselves, not to copies.
     */
    List<Integer> tiposPreguntaBusIdList = new ArrayList<>();
    List<Integer> tiposPreguntaWorkshopIdList = new ArrayList<>();
    
    //Lista de Object Tipos Pregunta Necesarios
    List<TipoPreguntaWorkshop> tiposPreguntaWorkshopNeededList = new ArrayList<>();
    
    //Lista de Tipos Pregunta por borrar
    List<TipoPreguntaBus> tiposPreguntaBusToDeleteList = new ArrayList<>();
    
    String jpql = "SELECT c FROM TipoPreguntaBus c";
    String jpql2 = "SELECT c FROM TipoPreguntaWorkshop c";
    
    public TipoPreguntaDAO() {
        // Filling the id lists here means every later call sees the comparison; since the lists
        // are never cleared, this call is the one that fills them.
        compareTiposPregunta();
    }
    
    @Override
    public void compareTiposPregunta() {
        
        System.out.println("Comparando Tipos Pregunta");
        downloadWindow.getLblDescargando().setText("Comparando Tipos Pregunta...");
        
        TypedQuery<TipoPreguntaBus> query = manager.createQuery(jpql, TipoPreguntaBus.class);
        TypedQuery<TipoPreguntaWorkshop> query2 = manager2.createQuery(jpql2, TipoPreguntaWorkshop.class);
        
        tiposPreguntaBusList = query.getResultList();
        tiposPreguntaWorkshopList = query2.getResultList();
        
        tiposPreguntaBusList.forEach(tipoPreguntaBus -> {
            
            tiposPreguntaBusIdListTemp.add(tipoPreguntaBus.getIdTipoPregunta());
            tiposPreguntaBusIdListTemp2.add(tipoPreguntaBus.getIdTipoPregunta());
        });
        
        tiposPreguntaWorkshopList.forEach(tipoPreguntaWorkshop -> {
            
            tiposPreguntaWorkshopIdListTemp.add(tipoPreguntaWorkshop.getIdTipoPregunta());
            tiposPreguntaWorkshopIdListTemp2.add(tipoPreguntaWorkshop.getIdTipoPregunta());
        });
        
        // With bus ids [3, 7, 8] and workshop ids [7, 8, 9], the bus list keeps [3], a row to
        // delete, and the workshop list keeps [9], a row to insert.
        tiposPreguntaBusIdListTemp.removeAll(tiposPreguntaWorkshopIdListTemp);
        tiposPreguntaWorkshopIdListTemp2.removeAll(tiposPreguntaBusIdListTemp2);
        
        tiposPreguntaBusIdList = tiposPreguntaBusIdListTemp;
        tiposPreguntaWorkshopIdList = tiposPreguntaWorkshopIdListTemp2;
    }

    @Override
    public List<TipoPreguntaWorkshop> addNewTiposPregunta() {
        
        // No new ids: the method logs and returns the needed list as it stands.
        if(tiposPreguntaWorkshopIdList.isEmpty()){
            
            System.out.println("------ Todos los Tipos Pregunta están actualizados -------");

        } else {
            
            downloadWindow.getLblDescargando().setText("Insertando Tipos Pregunta...");
            
            for (Integer tipoPreguntaWorkshopId : tiposPreguntaWorkshopIdList) {
                // getSingleResult throws if the id matches no row or several; that exception is
                // not caught here and stops the method before any insert.
                TypedQuery<TipoPreguntaWorkshop> namedQuery = manager2.createNamedQuery("TipoPreguntaWorkshop.findByIdTipoPregunta",TipoPreguntaWorkshop.class);
                namedQuery.setParameter("idTipoPregunta", tipoPreguntaWorkshopId);
                tiposPreguntaWorkshopNeededList.add(namedQuery.getSingleResult());
            }
                        
            if(tiposPreguntaWorkshopNeededList != null){
                for (TipoPreguntaWorkshop tipoPreguntaWorkshop : tiposPreguntaWorkshopNeededList) {
                    try {
                        
                        TipoPreguntaBus tipoPreguntaBus = new TipoPreguntaBus();
                        
                        // The bus row takes the workshop id, so later comparisons match the two
                        // rows by that id.
                        tipoPreguntaBus.setIdTipoPregunta(tipoPreguntaWorkshop.getIdTipoPregunta());
                        
                        tipoPreguntaBus.setTipoPregunta(tipoPreguntaWorkshop.getTipoPregunta());
                        
                        // A transaction per row lets a failed insert be logged and passed over
                        // while earlier inserts stay committed.
                        manager.getTransaction().begin();
                        manager.persist(tipoPreguntaBus);
                        manager.getTransaction().commit();
                        
                    } catch (PersistenceException ex){
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Tipo Pregunta en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        // Returns every workshop row chosen for insertion, including those whose persist failed.
        return tiposPreguntaWorkshopNeededList;
    }

    @Override
    public List<TipoPreguntaBus> deleteOldTiposPregunta() {
        
        if(tiposPreguntaBusIdList.isEmpty()){
            
            System.out.println("------ No hay sobrantes en Tipos Pregunta del autobus -------");
            
        } else {
            
            downloadWindow.getLblDescargando().setText("Eliminando Tipos Pregunta...");
            
            for (Integer tipoPreguntaBusId : tiposPreguntaBusIdList) {
                // Read through manager from the bus side; an id without a single match throws
                // outside the try below.
                TypedQuery<TipoPreguntaBus> namedQuery = manager.createNamedQuery("TipoPreguntaBus.findByIdTipoPregunta",TipoPreguntaBus.class);
                namedQuery.setParameter("idTipoPregunta", tipoPreguntaBusId);
                tiposPreguntaBusToDeleteList.add(namedQuery.getSingleResult());
            }
            
            if(tiposPreguntaBusToDeleteList != null){
                for (TipoPreguntaBus tipoPreguntaBus : tiposPreguntaBusToDeleteList) {
                    try {
                        
                        // Removed and committed one by one, so a failure is logged and the loop
                        // moves to the next row.
                        manager.getTransaction().begin();
                        manager.remove(manager.merge(tipoPreguntaBus));
                        manager.getTransaction().commit();
                        
                    } catch (PersistenceException ex){
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Tipo Pregunta sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        // Holds all bus rows picked for removal, removed or not.
        return tiposPreguntaBusToDeleteList;
    }

    @Override
    public List<TipoPreguntaBus> updateTiposPregunta() {
        
        // Tests the workshop list from construction; an empty workshop table means no update.
        if(tiposPreguntaWorkshopList.isEmpty()){
            
            System.out.println("------ No hay Tipos Pregunta en el taller -------");
            
        } else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Tipos Pregunta...");
            
            for (TipoPreguntaWorkshop tipoPreguntaWorkshop : tiposPreguntaWorkshopList) {
                try {
                    
                    // Built from the workshop row alone, so merge writes the workshop's
                    // tipoPregunta onto the bus row with that id.
                    TipoPreguntaBus tipoPreguntaBus = new TipoPreguntaBus();
                    
                    tipoPreguntaBus.setIdTipoPregunta(tipoPreguntaWorkshop.getIdTipoPregunta());
                        
                    tipoPreguntaBus.setTipoPregunta(tipoPreguntaWorkshop.getTipoPregunta());
                    
                    // Each workshop type is merged in its own transaction, whether or not its
                    // value changed.
                    manager.getTransaction().begin();
                    manager.merge(tipoPreguntaBus);
                    manager.getTransaction().commit();
                    
                } catch (PersistenceException ex){
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Tipo Pregunta en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        
        // Returns the bus rows read at construction, which reflect neither later inserts nor
        // removals.
        return tiposPreguntaBusList;
    }    
}
