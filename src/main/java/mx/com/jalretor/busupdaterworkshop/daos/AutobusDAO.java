package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoAutobusBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.MarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Syncs buses from the workshop database (manager2) into the bus database (manager). Workshop
 * rows for the bus's brand are inserted or updated on the bus side, and bus rows with no workshop
 * match are removed.
 */
public class AutobusDAO implements IAutobusDAO {
    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    JPAConnection jpa = JPAConnection.returnJPAConnection();    
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    
    List<AutobusBus> autobusesBusList = new ArrayList();
    List<AutobusWorkshop> autobusesWorkshopList = new ArrayList();
    
    List<Integer> autobusesBusIdListTemp = new ArrayList();
    List<Integer> autobusesWorkshopIdListTemp = new ArrayList();
    
    List<Integer> autobusesBusIdListTemp2 = new ArrayList();
    List<Integer> autobusesWorkshopIdListTemp2 = new ArrayList();
    
    List<Integer> autobusesBusIdList = new ArrayList();
    List<Integer> autobusesWorkshopIdList = new ArrayList();
    
    List<AutobusWorkshop> autobusesWorkshopNeededList = new ArrayList();
    List<AutobusBus> autobusesBusToDeleteList = new ArrayList();
    
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM AutobusBus c";
    String jpql3 = "SELECT c FROM AutobusWorkshop c WHERE c.idMarca.idMarca = :idMarca";
    
    /**
     * The diff is computed here, once. addNewAutobuses, deleteOldAutobuses and updateAutobuses all
     * work from that snapshot.
     */
    public AutobusDAO() {
        
        /*Comparar los Autobuses entre el taller y el autobús*/        
        this.compareAutobuses();
        /*Comparar los Autobuses entre el taller y el autobús*/
        
    }

    @Override
    public void compareAutobuses() {
        
        System.out.println("Comparando Autobuses");
        downloadWindow.getLblDescargando().setText("Comparando Autobuses...");
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<AutobusBus> query2 = manager.createQuery(jpql2, AutobusBus.class);
        TypedQuery<AutobusWorkshop> query3 = manager2.createQuery(jpql3, AutobusWorkshop.class);
        
        AutobusLocalBus autobusLocalBus = query.getSingleResult();
        // Only workshop buses of the local bus's brand are compared. The bus-side query has no
        // brand filter, so bus rows of any other brand end up in the delete list.
        query3.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        
        autobusesBusList = query2.getResultList();
        autobusesWorkshopList = query3.getResultList();
        
        // Each side's ids go into two lists because removeAll changes the list it is called on.
        autobusesBusList.forEach((autobusBus)->{
            
            this.autobusesBusIdListTemp.add(autobusBus.getIdAutobus());
            this.autobusesBusIdListTemp2.add(autobusBus.getIdAutobus());
            
        });
        
        autobusesWorkshopList.forEach((autobusWorkshop)->{
            
            this.autobusesWorkshopIdListTemp.add(autobusWorkshop.getIdAutobus());
            this.autobusesWorkshopIdListTemp2.add(autobusWorkshop.getIdAutobus());
            
        });
        
        // Bus ids minus workshop ids are the rows to delete; workshop ids minus bus ids are the
        // rows to insert.
        this.autobusesBusIdListTemp.removeAll(this.autobusesWorkshopIdListTemp);
        this.autobusesWorkshopIdListTemp2.removeAll(this.autobusesBusIdListTemp2);
        
        this.autobusesBusIdList = this.autobusesBusIdListTemp;
        this.autobusesWorkshopIdList = this.autobusesWorkshopIdListTemp2;
        
    }

    @Override
    public List<AutobusWorkshop> addNewAutobuses() {
        
        if(this.autobusesWorkshopIdList.isEmpty()) {
            
            System.out.println("------ Todos los Autobuses están actualizados -------");
            
        }else {
                    
            downloadWindow.getLblDescargando().setText("Insertando Autobuses...");
            
            for(Integer autobusWorkshopId : this.autobusesWorkshopIdList) {   

                TypedQuery<AutobusWorkshop> namedQuery = manager2.createNamedQuery("AutobusWorkshop.findByIdAutobus", AutobusWorkshop.class);
                namedQuery.setParameter("idAutobus", autobusWorkshopId);

                this.autobusesWorkshopNeededList.add(namedQuery.getSingleResult());

            }
                   
            if(this.autobusesWorkshopNeededList != null) {

                for(AutobusWorkshop autobusWorkshop : this.autobusesWorkshopNeededList) {
                    
                    /*La consulta en sí*/
                    try {

                        AutobusBus autobusBus = new AutobusBus();

                        autobusBus.setIdAutobus(autobusWorkshop.getIdAutobus());
                        
                        // Brand and bus state are new objects holding only the id, so those rows
                        // must already exist in the bus database.
                        MarcaBus marcaBus = new MarcaBus(autobusWorkshop.getIdMarca().getIdMarca());                        
                        autobusBus.setIdMarca(marcaBus);
                                         
                        EstadoAutobusBus estadoAutobusBus = new EstadoAutobusBus(autobusWorkshop.getIdEstadoAutobus().getIdEstadoAutobus());                        
                        autobusBus.setIdEstadoAutobus(estadoAutobusBus);
                        
                        autobusBus.setNumeroAutobus(autobusWorkshop.getNumeroAutobus());
                        
                        manager.getTransaction().begin();

                        manager.persist(autobusBus);

                        manager.getTransaction().commit();

                    }catch(PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Autobus en el autobús");
                        ex.printStackTrace();

                    }
                    /*La consulta en sí*/  
                    
                }
    
            }
         
        }
        
        return this.autobusesWorkshopNeededList;
        
    }

    @Override
    public List<AutobusBus> deleteOldAutobuses() {
        
        if(this.autobusesBusIdList.isEmpty()) {
            
            System.out.println("------ No hay sobrantes en Autobuses del autobus -------");
            
        }else {
                    
            downloadWindow.getLblDescargando().setText("Eliminando Autobuses...");
            
            for(Integer autobusBusId : this.autobusesBusIdList) {   

                // Loaded through manager, the same manager that removes them.
                TypedQuery<AutobusBus> namedQuery = manager.createNamedQuery("AutobusBus.findByIdAutobus", AutobusBus.class);
                namedQuery.setParameter("idAutobus", autobusBusId);

                this.autobusesBusToDeleteList.add(namedQuery.getSingleResult());

            }
                        
            if(this.autobusesBusToDeleteList != null) {

                for(AutobusBus autobusBus : this.autobusesBusToDeleteList) {
                    
                    /*La consulta en sí*/
                    try {
                        
                        manager.getTransaction().begin();

                        manager.remove(manager.merge(autobusBus));

                        manager.getTransaction().commit();
                        
                    }catch(PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql eliminando un Autobus sobrante en el autobús");
                        ex.printStackTrace();

                    }
                    /*La consulta en sí*/                    
                   
                }
    
            }
         
        }
        
        return this.autobusesBusToDeleteList;
        
    }    
    
    @Override
    public List<AutobusBus> updateAutobuses() {
        // A los Autobuses siempre se le actualizan todos los datos
        
        if(this.autobusesWorkshopList.isEmpty()) {
            
            System.out.println("------ No hay Autobuses en el taller -------");
            
        }else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Autobuses...");
            
            for(AutobusWorkshop autobusWorkshop : this.autobusesWorkshopList) {                           
                
                /*La consulta en sí*/
                try {
                    
                    AutobusBus autobusBus = new AutobusBus();
                    
                    autobusBus.setIdAutobus(autobusWorkshop.getIdAutobus());
                    
                    MarcaBus marcaBus = new MarcaBus(autobusWorkshop.getIdMarca().getIdMarca());                        
                    autobusBus.setIdMarca(marcaBus);
                    
                    EstadoAutobusBus estadoAutobusBus = new EstadoAutobusBus(autobusWorkshop.getIdEstadoAutobus().getIdEstadoAutobus());                        
                    autobusBus.setIdEstadoAutobus(estadoAutobusBus);
                    
                    autobusBus.setNumeroAutobus(autobusWorkshop.getNumeroAutobus());
                    
                    manager.getTransaction().begin();

                    manager.merge(autobusBus);

                    manager.getTransaction().commit();
                    
                }catch(PersistenceException ex) {

                    System.out.println("Ha ocurrido una excepcion sql actualizando un Autobus en el autobús");
                    ex.printStackTrace();

                }
                /*La consulta en sí*/                                    

            }
            
        }
        
        // Returns the bus list as read by compareAutobuses, not the merged results.
        return this.autobusesBusList;
    }
        
}
