/*
 * Brings the bus database's employee table in line with the workshop's employees of the bus's own
 * brand. The constructor runs compareEmpleados, which loads both sides and splits their ids into
 * ids missing on the bus and ids left over on the bus. addNewEmpleados, deleteOldEmpleados and
 * updateEmpleados then act on those shared lists, so they depend on that comparison having run.
 * Reads of workshop rows go through manager2 and every write goes through manager, one transaction
 * per employee. A failed write is printed and skipped, and each method returns the list it worked
 * from.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EmpleadoBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.MarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoEmpleadoBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EmpleadoWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class EmpleadoDAO implements IEmpleadoDAO {
    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    /**
     * Field initializers run before the constructor body, so both managers are already set when
     * the constructor calls compareEmpleados.
     */
    JPAConnection jpa = JPAConnection.returnJPAConnection();    
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    
    List<EmpleadoBus> empleadosBusList = new ArrayList();
    List<EmpleadoWorkshop> empleadosWorkshopList = new ArrayList();
    
    /**
     * Each side's ids are kept in two lists because removeAll changes the list it is called on.
     * One copy is reduced for each difference while the other stays complete as the argument for
     * the opposite difference.
     */
    List<Integer> empleadosBusIdListTemp = new ArrayList();
    List<Integer> empleadosWorkshopIdListTemp = new ArrayList();
    
    List<Integer> empleadosBusIdListTemp2 = new ArrayList();
    List<Integer> empleadosWorkshopIdListTemp2 = new ArrayList();
    
    /**
     * After compareEmpleados these hold the bus ids absent from the workshop (to delete) and the
     * workshop ids absent from the bus (to add).
     */
    List<Integer> empleadosBusIdList = new ArrayList();
    List<Integer> empleadosWorkshopIdList = new ArrayList();
    
    /**
     * Filled by the add and delete methods with the entity fetched for each id, and returned by
     * them.
     */
    List<EmpleadoWorkshop> empleadosWorkshopNeededList = new ArrayList();
    List<EmpleadoBus> empleadosBusToDeleteList = new ArrayList();
    
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM EmpleadoBus c";
    String jpql3 = "SELECT c FROM EmpleadoWorkshop c WHERE c.idMarca.idMarca = :idMarca";
    
    public EmpleadoDAO() {
        
        /*Comparar los Empleados entre el taller y el autobús*/        
        this.compareEmpleados();
        /*Comparar los Empleados entre el taller y el autobús*/
        
    }

    @Override
    public void compareEmpleados() {
        
        System.out.println("Comparando Empleados");
        downloadWindow.getLblDescargando().setText("Comparando Empleados...");
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<EmpleadoBus> query2 = manager.createQuery(jpql2, EmpleadoBus.class);
        // Only query3 is filtered by the bus's brand; the bus-side query reads every EmpleadoBus,
        // so a bus employee of another brand never matches and ends up in the delete list.
        TypedQuery<EmpleadoWorkshop> query3 = manager2.createQuery(jpql3, EmpleadoWorkshop.class);
        
        // Expects exactly one AutobusLocalBus row; getSingleResult throws otherwise and the
        // comparison stops before any list is filled.
        AutobusLocalBus autobusLocalBus = query.getSingleResult();
        query3.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        
        empleadosBusList = query2.getResultList();
        empleadosWorkshopList = query3.getResultList();
        
        empleadosBusList.forEach((empleadoBus)->{
            
            this.empleadosBusIdListTemp.add(empleadoBus.getIdEmpleado());
            this.empleadosBusIdListTemp2.add(empleadoBus.getIdEmpleado());
            
        });
        
        empleadosWorkshopList.forEach((empleadoWorkshop)->{
            
            this.empleadosWorkshopIdListTemp.add(empleadoWorkshop.getIdEmpleado());
            this.empleadosWorkshopIdListTemp2.add(empleadoWorkshop.getIdEmpleado());
            
        });
        
        // Example: bus ids [1, 2, 3] and workshop ids [2, 3, 4] give bus-only [1] here and
        // workshop-only [4] on the next line. Ids 2 and 3, present on both sides, are left to
        // updateEmpleados.
        this.empleadosBusIdListTemp.removeAll(this.empleadosWorkshopIdListTemp);
        this.empleadosWorkshopIdListTemp2.removeAll(this.empleadosBusIdListTemp2);
        
        // The result lists are the Temp list objects themselves, not copies.
        this.empleadosBusIdList = this.empleadosBusIdListTemp;
        this.empleadosWorkshopIdList = this.empleadosWorkshopIdListTemp2;
        
    }

    @Override
    public List<EmpleadoWorkshop> addNewEmpleados() {
        
        // Empty means every workshop employee of this brand already has its id on the bus, so
        // nothing is inserted and the returned list is left as it was.
        if(this.empleadosWorkshopIdList.isEmpty()) {
            
            System.out.println("------ Todos los Empleados están actualizados -------");
            
        }else {
                    
            downloadWindow.getLblDescargando().setText("Insertando Empleados...");
            
            for(Integer empleadoWorkshopId : this.empleadosWorkshopIdList) {   

                // Each missing id is reloaded as a full workshop entity. getSingleResult runs
                // outside any try, so an id that no longer resolves to exactly one row ends the
                // method with an exception before any insert.
                TypedQuery<EmpleadoWorkshop> namedQuery = manager2.createNamedQuery("EmpleadoWorkshop.findByIdEmpleado", EmpleadoWorkshop.class);
                namedQuery.setParameter("idEmpleado", empleadoWorkshopId);

                this.empleadosWorkshopNeededList.add(namedQuery.getSingleResult());

            }
                   
            if(this.empleadosWorkshopNeededList != null) {

                for(EmpleadoWorkshop empleadoWorkshop : this.empleadosWorkshopNeededList) {
                    
                    /*La consulta en sí*/
                    try {

                        // The bus row takes the workshop row's own id, so both sides keep matching
                        // ids for the next comparison. Brand and employee type are rebuilt as
                        // bus-side objects from the workshop ids.
                        EmpleadoBus empleadoBus = new EmpleadoBus();

                        empleadoBus.setIdEmpleado(empleadoWorkshop.getIdEmpleado());
                        
                        MarcaBus marcaBus = new MarcaBus(empleadoWorkshop.getIdMarca().getIdMarca());                        
                        empleadoBus.setIdMarca(marcaBus);
                                         
                        TipoEmpleadoBus tipoEmpleadoBus = new TipoEmpleadoBus(empleadoWorkshop.getIdTipoEmpleado().getIdTipoEmpleado());                        
                        empleadoBus.setIdTipoEmpleado(tipoEmpleadoBus);
                        
                        empleadoBus.setNombreEmpleado(empleadoWorkshop.getNombreEmpleado());
                        
                        empleadoBus.setApellidoPaternoEmpleado(empleadoWorkshop.getApellidoPaternoEmpleado());
                        
                        empleadoBus.setApellidoMaternoEmpleado(empleadoWorkshop.getApellidoMaternoEmpleado());
                        
                        empleadoBus.setCorreo(empleadoWorkshop.getCorreo());
                        
                        empleadoBus.setFechaAltaEmpleado(empleadoWorkshop.getFechaAltaEmpleado());
                        
                        // Each employee gets its own transaction, so a PersistenceException on one
                        // leaves those already committed in place and the loop moves on.
                        manager.getTransaction().begin();

                        manager.persist(empleadoBus);

                        manager.getTransaction().commit();

                    }catch(PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Empleado en el autobús");
                        ex.printStackTrace();

                    }
                    /*La consulta en sí*/  
                    
                }
    
            }
         
        }
        
        return this.empleadosWorkshopNeededList;
        
    }

    @Override
    public List<EmpleadoBus> deleteOldEmpleados() {
        
        // Empty means the bus holds no employee id that is missing from its brand's workshop list.
        if(this.empleadosBusIdList.isEmpty()) {
            
            System.out.println("------ No hay sobrantes en Empleados del autobus -------");
            
        }else {
                    
            downloadWindow.getLblDescargando().setText("Eliminando Empleados...");
            
            for(Integer empleadoBusId : this.empleadosBusIdList) {   

                // Loaded through manager, the same manager that removes them; a failed commit
                // detaches them, so remove takes them through merge.
                TypedQuery<EmpleadoBus> namedQuery = manager.createNamedQuery("EmpleadoBus.findByIdEmpleado", EmpleadoBus.class);
                namedQuery.setParameter("idEmpleado", empleadoBusId);

                this.empleadosBusToDeleteList.add(namedQuery.getSingleResult());

            }
                        
            if(this.empleadosBusToDeleteList != null) {

                for(EmpleadoBus empleadoBus : this.empleadosBusToDeleteList) {
                    
                    /*La consulta en sí*/
                    try {
                        
                        // As with inserts, each removal commits on its own, so a failure is
                        // printed and the next employee is still tried.
                        manager.getTransaction().begin();

                        manager.remove(manager.merge(empleadoBus));

                        manager.getTransaction().commit();
                        
                    }catch(PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql eliminando un Empleado sobrante en el autobús");
                        ex.printStackTrace();

                    }
                    /*La consulta en sí*/                    
                   
                }
    
            }
         
        }
        
        return this.empleadosBusToDeleteList;
        
    }    
    
    @Override
    public List<EmpleadoBus> updateEmpleados() {
        // A los Empleados siempre se le actualizan todos los datos
        
        if(this.empleadosWorkshopList.isEmpty()) {
            
            System.out.println("------ No hay Empleados en el taller -------");
            
        }else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Empleados...");
            
            // Covers every workshop employee of the brand, not only those found on both sides, so
            // rows just inserted by addNewEmpleados are written again with the same values.
            for(EmpleadoWorkshop empleadoWorkshop : this.empleadosWorkshopList) {                           
                
                /*La consulta en sí*/
                try {
                    
                    // A fresh object with the workshop id is handed to merge, which copies its
                    // state onto the bus row with that id or inserts one if none exists.
                    EmpleadoBus empleadoBus = new EmpleadoBus();
                    
                    empleadoBus.setIdEmpleado(empleadoWorkshop.getIdEmpleado());
                    
                    MarcaBus marcaBus = new MarcaBus(empleadoWorkshop.getIdMarca().getIdMarca());                        
                    empleadoBus.setIdMarca(marcaBus);
                    
                    TipoEmpleadoBus tipoEmpleadoBus = new TipoEmpleadoBus(empleadoWorkshop.getIdTipoEmpleado().getIdTipoEmpleado());                        
                    empleadoBus.setIdTipoEmpleado(tipoEmpleadoBus);
                    
                    empleadoBus.setNombreEmpleado(empleadoWorkshop.getNombreEmpleado());
                    
                    empleadoBus.setApellidoPaternoEmpleado(empleadoWorkshop.getApellidoPaternoEmpleado());
                    
                    empleadoBus.setApellidoMaternoEmpleado(empleadoWorkshop.getApellidoMaternoEmpleado());
                    
                    empleadoBus.setCorreo(empleadoWorkshop.getCorreo());
                    
                    empleadoBus.setFechaAltaEmpleado(empleadoWorkshop.getFechaAltaEmpleado());
                    
                    manager.getTransaction().begin();

                    manager.merge(empleadoBus);

                    manager.getTransaction().commit();
                    
                }catch(PersistenceException ex) {

                    System.out.println("Ha ocurrido una excepcion sql actualizando un Empleado en el autobús");
                    ex.printStackTrace();

                }
                /*La consulta en sí*/                                    

            }
            
        }
        
        // Returns the bus list loaded during compareEmpleados rather than the merged results.
        return this.empleadosBusList;
    }
        
}
