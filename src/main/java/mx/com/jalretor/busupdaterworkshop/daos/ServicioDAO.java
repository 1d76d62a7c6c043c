/*
 * Keeps the bus copy of the service table in step with the workshop copy. The constructor reads
 * every service from both sides, the bus side through manager and the workshop side through
 * manager2, and stores two id differences in fields. addNewServicios inserts on the bus side the
 * ids found only in the workshop, and deleteOldServicios removes the ids found only on the bus.
 * updateServicios then rewrites each bus row's name and category from the workshop row but keeps
 * the bus row's state. Every write goes through manager with one transaction per row, and each
 * phase puts its own text on the shared download window's label.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.CategoriaServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.ServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.ServicioWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class ServicioDAO implements IServicioDAO {
    
    //Instanciamientos
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * Both managers are fetched once per instance, so every method here shares the same two
     * persistence contexts; nothing in this class writes through manager2.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    //Listas de Servicios
    List<ServicioBus> serviciosBusList = new ArrayList<>();
    /**
     * Filled by compareServicios; updateServicios loops over this workshop list again instead of
     * querying a second time.
     */
    List<ServicioWorkshop> serviciosWorkshopList = new ArrayList<>();
    
    //Listas temporales para comparar
    
    List<Integer> serviciosBusIdListTemp = new ArrayList<>();
    /**
     * Each side's ids go into two lists because removeAll changes the list it is called on, so
     * each difference needs an untouched copy of the other side to subtract.
     */
    List<Integer> serviciosWorkshopIdListTemp = new ArrayList<>();
    List<Integer> serviciosBusIdListTemp2 = new ArrayList<>();
    List<Integer> serviciosWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * After compareServicios these point to the same list objects as serviciosBusIdListTemp and
     * serviciosWorkshopIdListTemp2, not to copies.
     */
    List<Integer> serviciosBusIdList = new ArrayList<>();
    List<Integer> serviciosWorkshopIdList = new ArrayList<>();
    
    //Lista de Object Servicios Necesarios
    List<ServicioWorkshop> serviciosWorkshopNeededList = new ArrayList<>();
    
    //Lista de Servicios por borrar
    List<ServicioBus> serviciosBusToDeleteList = new ArrayList<>();
    
    String jpql = "SELECT c FROM ServicioBus c";
    String jpql2 = "SELECT c FROM ServicioWorkshop c";
    
    public ServicioDAO() {
        // Runs the comparison at construction so the id lists are filled before any add, delete or
        // update call; nothing clears those lists, so this one call is what fills them.
        compareServicios();
    }
    
    @Override
    public void compareServicios() {
        
        System.out.println("Comparando Servicios");
        downloadWindow.getLblDescargando().setText("Comparando Servicios...");
        
        TypedQuery<ServicioBus> query = manager.createQuery(jpql, ServicioBus.class);
        TypedQuery<ServicioWorkshop> query2 = manager2.createQuery(jpql2, ServicioWorkshop.class);
        
        serviciosBusList = query.getResultList();
        serviciosWorkshopList = query2.getResultList();
        
        serviciosBusList.forEach(servicioBus -> {
            
            serviciosBusIdListTemp.add(servicioBus.getIdServicio());
            serviciosBusIdListTemp2.add(servicioBus.getIdServicio());
        });
        
        serviciosWorkshopList.forEach(servicioWorkshop -> {
            
            serviciosWorkshopIdListTemp.add(servicioWorkshop.getIdServicio());
            serviciosWorkshopIdListTemp2.add(servicioWorkshop.getIdServicio());
        });
        
        // removeAll compares Integer values with equals. With bus ids [1, 2, 3] and workshop ids
        // [2, 3, 4], the first line leaves [1], a bus row the workshop lacks, and the second
        // leaves [4], a workshop row the bus lacks.
        serviciosBusIdListTemp.removeAll(serviciosWorkshopIdListTemp);
        serviciosWorkshopIdListTemp2.removeAll(serviciosBusIdListTemp2);
        
        serviciosBusIdList = serviciosBusIdListTemp;
        serviciosWorkshopIdList = serviciosWorkshopIdListTemp2;
    }

    @Override
    public List<ServicioWorkshop> addNewServicios() {

        // With nothing to insert, the method only logs and returns serviciosWorkshopNeededList
        // without adding to it.
        if(serviciosWorkshopIdList.isEmpty()){
            
            System.out.println("------ Todos los Servicios están actualizados -------");

        } else {
            
            downloadWindow.getLblDescargando().setText("Insertando Servicios...");
            
            for (Integer servicioWorkshopId : serviciosWorkshopIdList) {
                // getSingleResult throws if the id matches no row or several; this loop has no
                // try, so such an exception ends the method before any insert.
                TypedQuery<ServicioWorkshop> namedQuery = manager2.createNamedQuery("ServicioWorkshop.findByIdServicio",ServicioWorkshop.class);
                namedQuery.setParameter("idServicio", servicioWorkshopId);
                serviciosWorkshopNeededList.add(namedQuery.getSingleResult());
            }
                        
            if(serviciosWorkshopNeededList != null){
                for (ServicioWorkshop servicioWorkshop : serviciosWorkshopNeededList) {
                    try {

                        ServicioBus servicioBus = new ServicioBus();
                        
                        servicioBus.setIdServicio(servicioWorkshop.getIdServicio());
                        
                        // Category and state are new objects built from the workshop ids alone, so
                        // the bus row links to the bus-side rows with those ids. A workshop row
                        // with a null category or state throws NullPointerException, which the
                        // PersistenceException catch does not take.
                        CategoriaServicioBus categoriaServicioBus = new CategoriaServicioBus(servicioWorkshop.getIdCategoriaServicio().getIdCategoriaServicio());
                        
                        servicioBus.setIdCategoriaServicio(categoriaServicioBus);
                        
                        servicioBus.setNombreServicio(servicioWorkshop.getNombreServicio());
                        
                        EstadoServicioBus estadoServicioBus = new EstadoServicioBus(servicioWorkshop.getIdEstadoServicio().getIdEstadoServicio());
                                                
                        servicioBus.setIdEstadoServicio(estadoServicioBus);
                        
                        // Each row has its own transaction, so a failed insert is logged and
                        // skipped while rows already committed stay in place.
                        manager.getTransaction().begin();
                        manager.persist(servicioBus);
                        manager.getTransaction().commit();
                        
                    } catch (PersistenceException ex){
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Estado Autobus en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        // The returned list holds every workshop row that was due for insertion, including any
        // whose persist failed.
        return serviciosWorkshopNeededList;
    }

    @Override
    public List<ServicioBus> deleteOldServicios() {
        
        if(serviciosBusIdList.isEmpty()){
            
            System.out.println("------ No hay sobrantes en Servicios del autobus -------");
            
        } else {
            
            downloadWindow.getLblDescargando().setText("Eliminando Servicios...");
            
            for (Integer servicioBusId : serviciosBusIdList) {
                // The lookup goes through manager; merge re-attaches an entity for remove if a
                // failed commit has detached it.
                TypedQuery<ServicioBus> namedQuery = manager.createNamedQuery("ServicioBus.findByIdServicio",ServicioBus.class);
                namedQuery.setParameter("idServicio", servicioBusId);
                // As in addNewServicios, an id with no single match makes getSingleResult throw
                // outside any try, which ends the method before any remove.
                serviciosBusToDeleteList.add(namedQuery.getSingleResult());
            }
            
            if(serviciosBusToDeleteList != null){
                for (ServicioBus servicioBus : serviciosBusToDeleteList) {
                    try {
                    
                        // One transaction per row, so a failed remove leaves the other deletions
                        // committed.
                        manager.getTransaction().begin();
                        manager.remove(manager.merge(servicioBus));
                        manager.getTransaction().commit();
                        
                    } catch (PersistenceException ex){
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Estado Autobus sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        // Holds every bus row found for removal, whether or not its remove committed.
        return serviciosBusToDeleteList;
    }

    @Override
    public List<ServicioBus> updateServicios() {
        
        // Checks the workshop list read at construction, not a fresh query.
        if(serviciosWorkshopList.isEmpty()){
            
            System.out.println("------ No hay Servicios en el taller -------");
            
        } else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Servicios...");
            
            // Every workshop service is rewritten, not only the ones that differ, so each one
            // costs a find and a transaction.
            for (ServicioWorkshop servicioWorkshop : serviciosWorkshopList) {
                try {
                    
                    // Every workshop id needs a bus row, so run addNewServicios first. A service whose
                    // insert failed has none and is skipped.
                    ServicioBus servicioBusTemp = manager.find(ServicioBus.class, servicioWorkshop.getIdServicio());
                    if (servicioBusTemp == null) {
                        continue;
                    }
                    
                    // A new object with the same id is merged instead of the found row being
                    // edited, so merge copies these fields onto the managed bus row with that id.
                    ServicioBus servicioBus = new ServicioBus();
                    
                    servicioBus.setIdServicio(servicioWorkshop.getIdServicio());
                        
                    CategoriaServicioBus categoriaServicioBus = new CategoriaServicioBus(servicioWorkshop.getIdCategoriaServicio().getIdCategoriaServicio());
                    
                    servicioBus.setIdCategoriaServicio(categoriaServicioBus);
                        
                    servicioBus.setNombreServicio(servicioWorkshop.getNombreServicio());
                                                
                    // The state comes from the existing bus row, not the workshop row, so a bus
                    // row in state 5 stays in state 5 while its name and category follow the
                    // workshop.
                    EstadoServicioBus estadoServicioBus = new EstadoServicioBus(servicioBusTemp.getIdEstadoServicio().getIdEstadoServicio());
                                                
                    servicioBus.setIdEstadoServicio(estadoServicioBus);
                    
                    manager.getTransaction().begin();
                    manager.merge(servicioBus);
                    manager.getTransaction().commit();
                    
                } catch (PersistenceException ex){
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Servicio en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        
        // Returns the bus rows read at construction, so it lacks rows inserted by addNewServicios
        // and still holds rows removed by deleteOldServicios.
        return serviciosBusList;
    }    
}
