/*
 * Copies marca rows from the workshop database (manager2) into the bus database (manager). The
 * constructor runs compareMarcas once, which loads every marca on both sides and stores two id
 * differences in fields: ids found only on the workshop and ids found only on the bus.
 * addNewMarcas inserts the first group, deleteOldMarcas removes the second, and updateMarcas
 * overwrites bus marcas with the workshop versions. Each row is written in its own transaction, so
 * one failure does not stop the rest.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoMarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.MarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.NivelMarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class MarcaDAO implements IMarcaDAO {
    
    /**
     * Progress label shared with LibroDAO, which updates the same window.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    List<MarcaBus> marcasBusList = new ArrayList<>();
    List<MarcaWorkshop> marcasWorkshopList = new ArrayList<>();
    /**
     * The lists come in pairs because removeAll changes the list it is called on: one copy of each
     * side is reduced, and the other stays whole to subtract from the opposite side.
     */
    List<Integer> marcasBusIdListTemp = new ArrayList<>();
    List<Integer> marcasWorkshopIdListTemp = new ArrayList<>();
    List<Integer> marcasBusIdListTemp2 = new ArrayList<>();
    List<Integer> marcasWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * Bus ids absent from the workshop, that is, the marcas to delete.
     */
    List<Integer> marcasBusIdList = new ArrayList<>();
    /**
     * Workshop ids absent from the bus, that is, the marcas to insert.
     */
    List<Integer> marcasWorkshopIdList = new ArrayList<>();
    List<MarcaWorkshop> marcasWorkshopNeededList = new ArrayList<>();
    List<MarcaBus> marcasBusToDeleteList = new ArrayList<>();
    String jpql = "SELECT c FROM MarcaBus c";
    String jpql2 = "SELECT c FROM MarcaWorkshop c";

    public MarcaDAO() {
        
        // Field initialisers run before this body, so the managers are set when the comparison
        // queries run.
        compareMarcas();
    }
    
    @Override
    public void compareMarcas() {
        
        System.out.println("Comparando Marcas");
        downloadWindow.getLblDescargando().setText("Comparando Marcas...");
        
        TypedQuery<MarcaBus> query = manager.createQuery(jpql, MarcaBus.class);
        TypedQuery<MarcaWorkshop> query2 = manager2.createQuery(jpql2, MarcaWorkshop.class);

        marcasBusList = query.getResultList();
        marcasWorkshopList = query2.getResultList();

        marcasBusList.forEach((MarcaBus marcaBus) -> {
            
            marcasBusIdListTemp.add(marcaBus.getIdMarca());
            marcasBusIdListTemp2.add(marcaBus.getIdMarca());
        });

        marcasWorkshopList.forEach((MarcaWorkshop marcaWorkshop) -> {
            
            marcasWorkshopIdListTemp.add(marcaWorkshop.getIdMarca());
            marcasWorkshopIdListTemp2.add(marcaWorkshop.getIdMarca());
        });

        // Example: bus [1,2] and workshop [2,3] leave marcasBusIdList [1] and marcasWorkshopIdList
        // [3].
        marcasBusIdListTemp.removeAll(marcasWorkshopIdListTemp);
        marcasWorkshopIdListTemp2.removeAll(marcasBusIdListTemp2);

        marcasBusIdList = marcasBusIdListTemp;
        marcasWorkshopIdList = marcasWorkshopIdListTemp2;
    }
    
    @Override
    public List<MarcaWorkshop> addNewMarcas() {
        
        if (marcasWorkshopIdList.isEmpty()) {
            
            System.out.println("------ Todas las Marcas est\u00e1n actualizadas -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Insertando Marcas...");
            
            for (Integer marcaWorkshopId : marcasWorkshopIdList) {
                
                // Each missing id is fetched again by named query. This lookup is outside any try,
                // so if a row is gone, getSingleResult throws out of the method before any insert.
                TypedQuery<MarcaWorkshop> namedQuery = manager2.createNamedQuery("MarcaWorkshop.findByIdMarca", MarcaWorkshop.class);
                
                namedQuery.setParameter("idMarca", marcaWorkshopId);
                
                marcasWorkshopNeededList.add(namedQuery.getSingleResult());
            }

            if (marcasWorkshopNeededList != null) {
                
                for (MarcaWorkshop marcaWorkshop : marcasWorkshopNeededList) {
                
                    try {

                        MarcaBus marcaBus = new MarcaBus();

                        // The id is copied, not generated, so the bus row keeps the workshop key
                        // and later comparisons match it.
                        marcaBus.setIdMarca(marcaWorkshop.getIdMarca());
                        marcaBus.setNombreMarca(marcaWorkshop.getNombreMarca());
                        marcaBus.setNombreCarpetaMarca(marcaWorkshop.getNombreCarpetaMarca());

                        // Level and state are linked through new instances that hold only their
                        // id, which sets the foreign key without loading those rows.
                        NivelMarcaBus nivelMarcaBus = new NivelMarcaBus(marcaWorkshop.getIdNivelMarca().getIdNivelMarca());
                        marcaBus.setIdNivelMarca(nivelMarcaBus);

                        EstadoMarcaBus estadoMarcaBus = new EstadoMarcaBus(marcaWorkshop.getIdEstadoMarca().getIdEstadoMarca());
                        marcaBus.setIdEstadoMarca(estadoMarcaBus);

                        marcaBus.setFechaCaducidad(marcaWorkshop.getFechaCaducidad());
                        marcaBus.setFechaAltaMarca(marcaWorkshop.getFechaAltaMarca());

                        // Each marca commits on its own; a failure is printed and the loop goes on
                        // to the next one.
                        manager.getTransaction().begin();
                        manager.persist(marcaBus);
                        manager.getTransaction().commit();
                    }
                    catch (PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql agregando una nuevo Marca en el autob\u00fas");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        return marcasWorkshopNeededList;
    }
    
    @Override
    public List<MarcaBus> deleteOldMarcas() {
        
        if (marcasBusIdList.isEmpty()) {
            
            System.out.println("------ No hay sobrantes en Marcas del autobus -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Eliminando Marcas...");
            
            for (Integer marcaBusId : marcasBusIdList) {
                
                // The rows to delete are looked up in the bus database first; as with inserts, a
                // missing row throws before anything is removed.
                TypedQuery<MarcaBus> namedQuery = manager.createNamedQuery("MarcaBus.findByIdMarca", MarcaBus.class);
                
                namedQuery.setParameter("idMarca", marcaBusId);
                
                marcasBusToDeleteList.add(namedQuery.getSingleResult());
            }

            if (marcasBusToDeleteList != null) {
                
                for (MarcaBus marcaBus : marcasBusToDeleteList) {
                    
                    try {
                        
                        manager.getTransaction().begin();
                        // merge returns a managed instance, and remove acts on that instance.
                        manager.remove(manager.merge(marcaBus));
                        manager.getTransaction().commit();
                    }
                    catch (PersistenceException ex) {

                        System.out.println("Ha ocurrido una excepcion sql eliminando una Marca sobrante en el autob\u00fas");
                        ex.printStackTrace();
                    }
                }
            }
        }
        
        return marcasBusToDeleteList;
    }
    
    @Override
    public List<MarcaBus> updateMarcas() {
        
        if (marcasWorkshopList.isEmpty()) {
            
            System.out.println("------ No hay Estados Marca en el taller -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Marcas...");
            
            // Every workshop marca is merged, including those just inserted by addNewMarcas; merge
            // matches the bus row by id and copies all the fields set above onto it.
            for (MarcaWorkshop marcaWorkshop : marcasWorkshopList) {
                
                try {

                    MarcaBus marcaBus = new MarcaBus();
                    
                    marcaBus.setIdMarca(marcaWorkshop.getIdMarca());
                    marcaBus.setNombreMarca(marcaWorkshop.getNombreMarca());
                    marcaBus.setNombreCarpetaMarca(marcaWorkshop.getNombreCarpetaMarca());
                    
                    NivelMarcaBus nivelMarcaBus = new NivelMarcaBus(marcaWorkshop.getIdNivelMarca().getIdNivelMarca());
                    marcaBus.setIdNivelMarca(nivelMarcaBus);
                    
                    EstadoMarcaBus estadoMarcaBus = new EstadoMarcaBus(marcaWorkshop.getIdEstadoMarca().getIdEstadoMarca());
                    marcaBus.setIdEstadoMarca(estadoMarcaBus);
                    
                    marcaBus.setFechaCaducidad(marcaWorkshop.getFechaCaducidad());
                    marcaBus.setFechaAltaMarca(marcaWorkshop.getFechaAltaMarca());

                    manager.getTransaction().begin();
                    manager.merge(marcaBus);
                    manager.getTransaction().commit();
                }
                catch (PersistenceException ex) {

                    System.out.println("Ha ocurrido una excepcion sql actualizando la Marca en el autob\u00fas");
                    ex.printStackTrace();
                }
            }
        }
        
        // Returns the bus marcas as loaded in compareMarcas, before any inserts, deletions or
        // merges.
        return marcasBusList;
    }
}
