/*
 * Mirrors the workshop's employee types onto the bus side. The constructor loads every type from
 * both sides, the bus side through manager and the workshop side through manager2, and keeps two
 * id differences in fields. addNewTiposEmpleado inserts on the bus side the ids found only in the
 * workshop, and deleteOldTiposEmpleado removes the ids found only on the bus. updateTiposEmpleado
 * then writes every workshop type's tipoEmpleado value onto the bus row with the same id. All
 * writes use manager with one transaction per row.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoEmpleadoBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoEmpleadoWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class TipoEmpleadoDAO implements ITipoEmpleadoDAO {
    
    //Instanciamientos
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * Fetched once per instance and shared by every method; manager2 is used only for reads.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    //Listas de Tipos Empleado
    List<TipoEmpleadoBus> tiposEmpleadoBusList = new ArrayList<>();
    List<TipoEmpleadoWorkshop> tiposEmpleadoWorkshopList = new ArrayList<>();
    
    //Listas temporales para comparar
    
    List<Integer> tiposEmpleadoBusIdListTemp = new ArrayList<>();
    /**
     * Two copies per side are needed because removeAll mutates its receiver, and each difference
     * must subtract an unchanged copy of the other side.
     */
    List<Integer> tiposEmpleadoWorkshopIdListTemp = new ArrayList<>();
    List<Integer> tiposEmpleadoBusIdListTemp2 = new ArrayList<>();
    List<Integer> tiposEmpleadoWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * compareTiposEmpleado makes these aliases of tiposEmpleadoBusIdListTemp and
     * tiposEmpleadoWorkshopIdListTemp2; no copy is taken.
     */
    List<Integer> tiposEmpleadoBusIdList = new ArrayList<>();
    List<Integer> tiposEmpleadoWorkshopIdList = new ArrayList<>();
    
    //Lista de Object Tipos Empleado Necesarios
    List<TipoEmpleadoWorkshop> tiposEmpleadoWorkshopNeededList = new ArrayList<>();
    
    //Lista de Tipos Empleado por borrar
    List<TipoEmpleadoBus> tiposEmpleadoBusToDeleteList = new ArrayList<>();
    
    String jpql = "SELECT c FROM TipoEmpleadoBus c";
    String jpql2 = "SELECT c FROM TipoEmpleadoWorkshop c";
    
    public TipoEmpleadoDAO() {
        // The comparison runs here so the id lists are ready before the add, delete and update
        // calls; the lists are never cleared, so they are filled only by this call.
        compareTiposEmpleado();
    }
    
    @Override
    public void compareTiposEmpleado() {
        
        System.out.println("Comparando Tipos Empleado");
        downloadWindow.getLblDescargando().setText("Comparando Tipos Empleado...");
        
        TypedQuery<TipoEmpleadoBus> query = manager.createQuery(jpql, TipoEmpleadoBus.class);
        TypedQuery<TipoEmpleadoWorkshop> query2 = manager2.createQuery(jpql2, TipoEmpleadoWorkshop.class);
        
        tiposEmpleadoBusList = query.getResultList();
        tiposEmpleadoWorkshopList = query2.getResultList();
        
        tiposEmpleadoBusList.forEach(tipoEmpleadoBus -> {
            
            tiposEmpleadoBusIdListTemp.add(tipoEmpleadoBus.getIdTipoEmpleado());
            tiposEmpleadoBusIdListTemp2.add(tipoEmpleadoBus.getIdTipoEmpleado());
        });
        
        tiposEmpleadoWorkshopList.forEach(tipoEmpleadoWorkshop -> {
            
            tiposEmpleadoWorkshopIdListTemp.add(tipoEmpleadoWorkshop.getIdTipoEmpleado());
            tiposEmpleadoWorkshopIdListTemp2.add(tipoEmpleadoWorkshop.getIdTipoEmpleado());
        });
        
        // Values are compared with Integer.equals. With bus ids [10, 11] and workshop ids [11,
        // 12], the bus list becomes [10], to delete, and the workshop list becomes [12], to
        // insert.
        tiposEmpleadoBusIdListTemp.removeAll(tiposEmpleadoWorkshopIdListTemp);
        tiposEmpleadoWorkshopIdListTemp2.removeAll(tiposEmpleadoBusIdListTemp2);
        
        tiposEmpleadoBusIdList = tiposEmpleadoBusIdListTemp;
        tiposEmpleadoWorkshopIdList = tiposEmpleadoWorkshopIdListTemp2;
    }

    @Override
    public List<TipoEmpleadoWorkshop> addNewTiposEmpleado() {
        
        // Empty difference: the method logs and returns the needed list untouched.
        if(tiposEmpleadoWorkshopIdList.isEmpty()){
            
            System.out.println("------ Todos los Tipos Empleado están actualizados -------");

        } else {
            
            downloadWindow.getLblDescargando().setText("Insertando Tipos Empleado...");
            
            for (Integer tipoEmpleadoWorkshopId : tiposEmpleadoWorkshopIdList) {
                // getSingleResult throws when the id has no single match; no try surrounds this
                // loop, so that exception leaves the method before any persist.
                TypedQuery<TipoEmpleadoWorkshop> namedQuery = manager2.createNamedQuery("TipoEmpleadoWorkshop.findByIdTipoEmpleado",TipoEmpleadoWorkshop.class);
                namedQuery.setParameter("idTipoEmpleado", tipoEmpleadoWorkshopId);
                tiposEmpleadoWorkshopNeededList.add(namedQuery.getSingleResult());
            }
                        
            if(tiposEmpleadoWorkshopNeededList != null){
                for (TipoEmpleadoWorkshop tipoEmpleadoWorkshop : tiposEmpleadoWorkshopNeededList) {
                    try {
                        
                        // Only the id and the tipoEmpleado value are copied; the bus row keeps the
                        // workshop's id, so both sides share keys.
                        TipoEmpleadoBus tipoEmpleadoBus = new TipoEmpleadoBus();
                        
                        tipoEmpleadoBus.setIdTipoEmpleado(tipoEmpleadoWorkshop.getIdTipoEmpleado());
                        tipoEmpleadoBus.setTipoEmpleado(tipoEmpleadoWorkshop.getTipoEmpleado());
                        
                        // Each insert is its own transaction, so one failure is logged and the
                        // remaining rows are still attempted.
                        manager.getTransaction().begin();
                        manager.persist(tipoEmpleadoBus);
                        manager.getTransaction().commit();
                        
                    } catch (PersistenceException ex){
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Tipo Empleado en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        // Includes workshop rows whose insert failed, since the list is filled before any persist.
        return tiposEmpleadoWorkshopNeededList;
    }

    @Override
    public List<TipoEmpleadoBus> deleteOldTiposEmpleado() {
        
        if(tiposEmpleadoBusIdList.isEmpty()){
            
            System.out.println("------ No hay sobrantes en Tipos Empleado del autobus -------");
            
        } else {
            
            downloadWindow.getLblDescargando().setText("Eliminando Tipos Empleado...");
            
            for (Integer tipoEmpleadoBusId : tiposEmpleadoBusIdList) {
                // Looked up through manager, the bus side; an id with no single match throws here,
                // outside the try below.
                TypedQuery<TipoEmpleadoBus> namedQuery = manager.createNamedQuery("TipoEmpleadoBus.findByIdTipoEmpleado",TipoEmpleadoBus.class);
                namedQuery.setParameter("idTipoEmpleado", tipoEmpleadoBusId);
                tiposEmpleadoBusToDeleteList.add(namedQuery.getSingleResult());
            }
            
            if(tiposEmpleadoBusToDeleteList != null){
                for (TipoEmpleadoBus tipoEmpleadoBus : tiposEmpleadoBusToDeleteList) {
                    try {
                    
                        // Each remove commits on its own, so a failure on one row does not undo
                        // the others.
                        manager.getTransaction().begin();
                        manager.remove(manager.merge(tipoEmpleadoBus));
                        manager.getTransaction().commit();
                        
                    } catch (PersistenceException ex){
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Tipo Empleado sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        // Returns every bus row chosen for removal, failed removes included.
        return tiposEmpleadoBusToDeleteList;
    }

    @Override
    public List<TipoEmpleadoBus> updateTiposEmpleado() {
        
        // Uses the workshop list loaded at construction rather than querying again.
        if(tiposEmpleadoWorkshopList.isEmpty()){
            
            System.out.println("------ No hay Tipos Empleado en el taller -------");
            
        } else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Tipos Empleado...");
            
            for (TipoEmpleadoWorkshop tipoEmpleadoWorkshop : tiposEmpleadoWorkshopList) {
                try {
                    
                    // Nothing is read from the bus side first; both fields come from the workshop
                    // row, so merge makes the bus row's tipoEmpleado equal to the workshop value.
                    TipoEmpleadoBus tipoEmpleadoBus = new TipoEmpleadoBus();
                    
                    tipoEmpleadoBus.setIdTipoEmpleado(tipoEmpleadoWorkshop.getIdTipoEmpleado());
                    tipoEmpleadoBus.setTipoEmpleado(tipoEmpleadoWorkshop.getTipoEmpleado());
                    
                    manager.getTransaction().begin();
                    // Every workshop type is merged, changed or not, each in its own transaction.
                    manager.merge(tipoEmpleadoBus);
                    manager.getTransaction().commit();
                    
                } catch (PersistenceException ex){
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Tipo Empleado en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        
        // Returns the bus list from construction, without rows inserted or removed since.
        return tiposEmpleadoBusList;
    }    
}
