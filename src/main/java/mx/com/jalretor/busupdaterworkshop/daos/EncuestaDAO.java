/*
 * Synchronises the surveys stored on the bus with the workshop's surveys for the bus's brand.
 * compareEncuestas, run by the constructor, loads the bus surveys through manager and the brand's
 * workshop surveys through manager2, and keeps the ids found on only one side. addNewEncuestas
 * inserts the workshop-only surveys, deleteOldEncuestas removes the bus-only ones, and
 * updateEncuestas merges every workshop survey onto the bus. All writes go through manager, one
 * transaction per survey, and on a PersistenceException the error is printed and the loop
 * continues.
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
import mx.com.jalretor.busupdaterworkshop.entities.bus.MarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EncuestaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class EncuestaDAO implements IEncuestaDAO {
    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    JPAConnection jpa = JPAConnection.returnJPAConnection();    
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    
    List<EncuestaBus> encuestasBusList = new ArrayList();
    List<EncuestaWorkshop> encuestasWorkshopList = new ArrayList();
    
    /**
     * Each side's ids are collected twice because removeAll changes the list it is called on. One
     * copy is reduced while the untouched copy serves as the argument for the other direction.
     */
    List<Integer> encuestasBusIdListTemp = new ArrayList();
    List<Integer> encuestasWorkshopIdListTemp = new ArrayList();
    
    List<Integer> encuestasBusIdListTemp2 = new ArrayList();
    List<Integer> encuestasWorkshopIdListTemp2 = new ArrayList();
    
    /**
     * Set by compareEncuestas: bus-only ids for deleteOldEncuestas and workshop-only ids for
     * addNewEncuestas.
     */
    List<Integer> encuestasBusIdList = new ArrayList();
    List<Integer> encuestasWorkshopIdList = new ArrayList();
    
    /**
     * Accumulate the entities fetched by the add and delete methods, which return them.
     */
    List<EncuestaWorkshop> encuestasWorkshopNeededList = new ArrayList();
    List<EncuestaBus> encuestasBusToDeleteList = new ArrayList();
    
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM EncuestaBus c";
    String jpql3 = "SELECT c FROM EncuestaWorkshop c WHERE c.idMarca.idMarca = :idMarca";
    
    /**
     * Running the comparison here means the id lists are filled before any add, delete or update
     * call on this instance.
     */
    public EncuestaDAO() {
        
        /*Comparar las Encuestas entre el taller y el autobús*/        
        this.compareEncuestas();
        /*Comparar las Encuestas entre el taller y el autobús*/
        
    }

    @Override
    public void compareEncuestas() {
        
        System.out.println("Comparando Encuestas");
        downloadWindow.getLblDescargando().setText("Comparando Encuestas...");
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<EncuestaBus> query2 = manager.createQuery(jpql2, EncuestaBus.class);
        TypedQuery<EncuestaWorkshop> query3 = manager2.createQuery(jpql3, EncuestaWorkshop.class);
        
        // A missing or repeated AutobusLocalBus row makes getSingleResult throw here, inside the
        // constructor, so the DAO is never built.
        AutobusLocalBus autobusLocalBus = query.getSingleResult();
        // The brand id filters only the workshop query. Bus surveys of any brand are compared
        // against it, so one whose id is not among this brand's workshop surveys is marked for
        // deletion.
        query3.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        
        encuestasBusList = query2.getResultList();
        encuestasWorkshopList = query3.getResultList();
        
        encuestasBusList.forEach((encuestaBus)->{
            
            this.encuestasBusIdListTemp.add(encuestaBus.getIdEncuesta());
            this.encuestasBusIdListTemp2.add(encuestaBus.getIdEncuesta());
            
        });
        
        encuestasWorkshopList.forEach((encuestaWorkshop)->{
            
            this.encuestasWorkshopIdListTemp.add(encuestaWorkshop.getIdEncuesta());
            this.encuestasWorkshopIdListTemp2.add(encuestaWorkshop.getIdEncuesta());
            
        });
        
        // With bus ids [5, 6] and workshop ids [6, 7], this leaves [5] to delete and the next line
        // leaves [7] to add; 6 is on both sides and is only updated.
        this.encuestasBusIdListTemp.removeAll(this.encuestasWorkshopIdListTemp);
        this.encuestasWorkshopIdListTemp2.removeAll(this.encuestasBusIdListTemp2);
        
        this.encuestasBusIdList = this.encuestasBusIdListTemp;
        this.encuestasWorkshopIdList = this.encuestasWorkshopIdListTemp2;
        
    }

    @Override
    public List<EncuestaWorkshop> addNewEncuestas() {
        
        // An empty list skips the inserts, and the returned list holds only what was already
        // collected.
        if(this.encuestasWorkshopIdList.isEmpty()) {
            
            System.out.println("------ Todos las Encuestas están actualizadas -------");
            
        }else {
                    
            downloadWindow.getLblDescargando().setText("Insertando Encuestas...");
            
            for(Integer encuestaWorkshopId : this.encuestasWorkshopIdList) {   

                // getSingleResult is outside the try, so an id without exactly one workshop row
                // aborts the method before any survey is inserted.
                TypedQuery<EncuestaWorkshop> namedQuery = manager2.createNamedQuery("EncuestaWorkshop.findByIdEncuesta", EncuestaWorkshop.class);
                namedQuery.setParameter("idEncuesta", encuestaWorkshopId);

                this.encuestasWorkshopNeededList.add(namedQuery.getSingleResult());

            }
                   
            if(this.encuestasWorkshopNeededList != null) {

                for(EncuestaWorkshop encuestaWorkshop : this.encuestasWorkshopNeededList) {
                    
                    /*La consulta en sí*/
                    try {

                        EncuestaBus encuestaBus = new EncuestaBus();

                        // Reusing the workshop id keeps the ids equal on both sides, and those ids
                        // are what the next comparison matches on.
                        encuestaBus.setIdEncuesta(encuestaWorkshop.getIdEncuesta());                        
                        
                        MarcaBus marcaBus = new MarcaBus(encuestaWorkshop.getIdMarca().getIdMarca());                        
                        encuestaBus.setIdMarca(marcaBus);
                        
                        encuestaBus.setNombreEncuesta(encuestaWorkshop.getNombreEncuesta());
                        
                        encuestaBus.setFechaAltaEncuesta(encuestaWorkshop.getFechaAltaEncuesta());
                        
                        // A commit per survey keeps earlier inserts when a later one fails.
                        manager.getTransaction().begin();

                        manager.persist(encuestaBus);

                        manager.getTransaction().commit();

                    }catch(PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql agregando una nueva Encuesta en el autobús");
                        ex.printStackTrace();

                    }
                    /*La consulta en sí*/    
                    
                }
    
            }
         
        }
        
        return this.encuestasWorkshopNeededList;
        
    }

    @Override
    public List<EncuestaBus> deleteOldEncuestas() {
        
        if(this.encuestasBusIdList.isEmpty()) {
            
            System.out.println("------ No hay sobrantes en las Encuestas del autobus -------");
            
        }else {
                    
            downloadWindow.getLblDescargando().setText("Eliminando Encuestas...");
            
            for(Integer encuestaBusId : this.encuestasBusIdList) {   

                // Surveys to remove are loaded through manager, the same persistence context that
                // removes them.
                TypedQuery<EncuestaBus> namedQuery = manager.createNamedQuery("EncuestaBus.findByIdEncuesta", EncuestaBus.class);
                namedQuery.setParameter("idEncuesta", encuestaBusId);

                this.encuestasBusToDeleteList.add(namedQuery.getSingleResult());

            }
                        
            if(this.encuestasBusToDeleteList != null) {

                for(EncuestaBus encuestaBus : this.encuestasBusToDeleteList) {
                    
                    /*La consulta en sí*/
                    try {
                        
                        manager.getTransaction().begin();

                        // merge hands remove an instance managed by manager, since remove accepts
                        // only managed entities.
                        manager.remove(manager.merge(encuestaBus));

                        manager.getTransaction().commit();
                        
                    }catch(PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql eliminando una Encuesta sobrante en el autobús");
                        ex.printStackTrace();

                    }
                    /*La consulta en sí*/                    
                   
                }
    
            }
         
        }
        
        return this.encuestasBusToDeleteList;
        
    }    
    
    @Override
    public List<EncuestaBus> updateEncuestas() {
        // A los Encuestas siempre se le actualizan todos los datos
        
        if(this.encuestasWorkshopList.isEmpty()) {
            
            System.out.println("------ No hay Encuestas en el taller -------");
            
        }else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Encuestas...");
            
            // Iterates all workshop surveys of the brand, so those inserted by addNewEncuestas are
            // merged again with the same values.
            for(EncuestaWorkshop encuestaWorkshop : this.encuestasWorkshopList) {                           
                
                /*La consulta en sí*/
                try {
                    
                    // merge copies this new object's state onto the bus survey with the same id,
                    // or inserts one when no row has it.
                    EncuestaBus encuestaBus = new EncuestaBus();
                    
                    encuestaBus.setIdEncuesta(encuestaWorkshop.getIdEncuesta());
                    
                    MarcaBus marcaBus = new MarcaBus(encuestaWorkshop.getIdMarca().getIdMarca());                        
                    encuestaBus.setIdMarca(marcaBus);
                    
                    encuestaBus.setNombreEncuesta(encuestaWorkshop.getNombreEncuesta());
                    
                    encuestaBus.setFechaAltaEncuesta(encuestaWorkshop.getFechaAltaEncuesta());
                    
                    manager.getTransaction().begin();

                    manager.merge(encuestaBus);

                    manager.getTransaction().commit();
                    
                }catch(PersistenceException ex) {

                    System.out.println("Ha ocurrido una excepcion sql actualizando una Encuesta en el autobús");
                    ex.printStackTrace();

                }
                /*La consulta en sí*/                    
                                    
            }
            
        }
        
        // Returns the bus surveys loaded in compareEncuestas, not the merged copies.
        return this.encuestasBusList;
    }
        
}
