package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.CancionBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroCancionBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.ImpactoCancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaCancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Syncs this bus's songs, read and written through manager, with the workshop catalogue, read
 * through manager2 and written only for impacts. The constructor fills all comparison state once
 * and no list is ever cleared, so one instance serves one sync pass.
 */
public class CancionDAO implements ICancionDAO {
    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    List<CancionBus> cancionesBusList = new ArrayList<>();
    List<CancionWorkshop> cancionesWorkshopList = new ArrayList<>();
    List<MarcaCancionWorkshop> marcasCancionesWorkshopList = new ArrayList<>();
    List<Integer> cancionesBusIdListTemp = new ArrayList<>();
    List<Integer> cancionesWorkshopIdListTemp = new ArrayList<>();
    List<Integer> cancionesBusIdListTemp2 = new ArrayList<>();
    List<Integer> cancionesWorkshopIdListTemp2 = new ArrayList<>();
    List<Integer> cancionesBusIdList = new ArrayList<>();
    List<Integer> cancionesWorkshopIdList = new ArrayList<>();
    List<CancionWorkshop> cancionesWorkshopNeededList = new ArrayList<>();
    List<CancionBus> cancionesBusToDeleteList = new ArrayList<>();
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM CancionBus c";
    String jpql3 = "SELECT c FROM CancionWorkshop c";
    String jpql4 = "SELECT c FROM CancionBus c WHERE c.impactosCancion > 0";

    public CancionDAO() {
        
        // Every other method reads the lists built here, and uploadImpactosCanciones needs
        // autobusLocalBus, so the comparison must run before any of them.
        compareCanciones();
    }
    
    @Override
    public void compareCanciones() {
        
        System.out.println("Comparando Canciones");
        downloadWindow.getLblDescargando().setText("Comparando Canciones...");
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<CancionBus> query2 = manager.createQuery(jpql2, CancionBus.class);
        TypedQuery<CancionWorkshop> query3 = manager2.createQuery(jpql3, CancionWorkshop.class);
        
        // The bus table must hold exactly one row; none or several makes getSingleResult throw.
        autobusLocalBus = query.getSingleResult();

        List<CancionWorkshop> cancionesWorkshopListTemp = query3.getResultList();
        
        // Keeps only workshop songs linked to this bus's brand. Both lists grow together, so
        // entry i of cancionesWorkshopList pairs with entry i of marcasCancionesWorkshopList.
        for (CancionWorkshop cancionWorkshop : cancionesWorkshopListTemp) {
            
            for (MarcaCancionWorkshop marcaCancionWorkshop : cancionWorkshop.getMarcaCancionWorkshopList()) {
                
               if (marcaCancionWorkshop.getMarcaWorkshop().getIdMarca().equals(autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca())) {
                   
                   cancionesWorkshopList.add(cancionWorkshop);
                   marcasCancionesWorkshopList.add(marcaCancionWorkshop);
               }
            }
        }

        cancionesBusList = query2.getResultList();

        // Each id list is filled twice because removeAll changes the list it is called on.
        cancionesBusList.forEach((CancionBus cancionBus) -> {
            
            cancionesBusIdListTemp.add(cancionBus.getIdCancion());
            cancionesBusIdListTemp2.add(cancionBus.getIdCancion());
        });

        cancionesWorkshopList.forEach((CancionWorkshop cancionWorkshop) -> {
            
            cancionesWorkshopIdListTemp.add(cancionWorkshop.getIdCancion());
            cancionesWorkshopIdListTemp2.add(cancionWorkshop.getIdCancion());
        });

        // Bus ids minus workshop ids are the songs to delete; workshop ids minus bus ids are the
        // songs to download.
        cancionesBusIdListTemp.removeAll(cancionesWorkshopIdListTemp);
        cancionesWorkshopIdListTemp2.removeAll(cancionesBusIdListTemp2);

        cancionesBusIdList = cancionesBusIdListTemp;
        cancionesWorkshopIdList = cancionesWorkshopIdListTemp2;
    }
    
    @Override
    public List<CancionWorkshop> getCancionesToDownload() {
        
        if (cancionesWorkshopIdList.isEmpty()) {
            
            System.out.println("------ Todas las Canciones est\u00e1n actualizadas -------");
        }
        else {
            
            for (Integer cancionWorkshopId : cancionesWorkshopIdList) {

                TypedQuery<CancionWorkshop> namedQuery = manager2.createNamedQuery("CancionWorkshop.findByIdCancion", CancionWorkshop.class);

                namedQuery.setParameter("idCancion", cancionWorkshopId);

                cancionesWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        
        return cancionesWorkshopNeededList;
    }
    
    @Override
    public List<CancionBus> getCancionesToDelete() {
        
        if (cancionesBusIdList.isEmpty()) {
            
            System.out.println("------ No hay sobrantes en Canciones del autobus -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Eliminando Canciones...");
            
            for (Integer cancionBusId : cancionesBusIdList) {

                TypedQuery<CancionBus> namedQuery = manager.createNamedQuery("CancionBus.findByIdCancion", CancionBus.class);

                namedQuery.setParameter("idCancion", cancionBusId);

                cancionesBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        
        return cancionesBusToDeleteList;
    }
    
    @Override
    public List<MarcaCancionWorkshop> getMarcasCancionesWorkshop() {
        
        return marcasCancionesWorkshopList;
    }
    
    /**
     * Copies a workshop song into the bus database, with the date window from its brand link and
     * zeroed impact and view counters. The built CancionBus is returned whether or not it was
     * stored.
     */
    @Override
    public CancionBus addNewCancion(CancionWorkshop cancionWorkshop, MarcaCancionWorkshop marcaCancionWorkshop) {
        
        CancionBus cancionBus = new CancionBus();
        
        try {
            
            cancionBus.setIdCancion(cancionWorkshop.getIdCancion());
            // The genre is referenced by id only.
            GeneroCancionBus generoCancionBus = new GeneroCancionBus(cancionWorkshop.getIdGeneroCancion().getIdGeneroCancion());
            cancionBus.setIdGeneroCancion(generoCancionBus);
            cancionBus.setTituloCancion(cancionWorkshop.getTituloCancion());
            cancionBus.setArtistaCancion(cancionWorkshop.getArtistaCancion());
            cancionBus.setNombreArchivoCancion(cancionWorkshop.getNombreArchivoCancion());
            cancionBus.setNombrePortadaCancion(cancionWorkshop.getNombrePortadaCancion());
            // Both locations drop the first 13 characters of the workshop path and are re-rooted
            // under /home/autobus/.
            cancionBus.setLocacionArchivoCancion("/home/autobus/" + cancionWorkshop.getLocacionArchivoCancion().substring(13));
            cancionBus.setLocacionPortadaCancion("/home/autobus/" + cancionWorkshop.getLocacionPortadaCancion().substring(13));
            cancionBus.setFechaAltaCancion(cancionWorkshop.getFechaAltaCancion());
            cancionBus.setFechaInicioCancion(marcaCancionWorkshop.getFechaInicioCancion());
            cancionBus.setFechaFinCancion(marcaCancionWorkshop.getFechaFinCancion());
            cancionBus.setImpactosCancion(0);
            cancionBus.setVistasCancion(0);
            
            manager.getTransaction().begin();
            manager.persist(cancionBus);
            manager.getTransaction().commit();
        }
        
        catch (PersistenceException ex) {
            
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva Cancion en el autob\u00fas");
            ex.printStackTrace();
        }
        
        return cancionBus;
    }
    
    /**
     * The title is read before removal so it can still be reported; it is returned even when the
     * removal fails.
     */
    @Override
    public String deleteOldCancion(CancionBus cancionBus) {
        
        String cancion = null;
        
        try {
            
            cancion = cancionBus.getTituloCancion();
            
            manager.getTransaction().begin();
            manager.remove(manager.merge(cancionBus));
            manager.getTransaction().commit();
        }
        
        catch (PersistenceException ex) {
            
            System.out.println("Ha ocurrido una excepcion sql eliminando una Cancion sobrante en el autob\u00fas");
            ex.printStackTrace();
        }
        
        return cancion;
    }
    
    /**
     * Overwrites every brand-matching song with workshop data but keeps the bus's file locations
     * and view count. Impacts are reset to 0, so uploadImpactosCanciones has to run first.
     */
    @Override
    public List<CancionBus> updateCanciones() {
        
        int i = 0;
        
        if (cancionesWorkshopList.isEmpty()) {
            
            System.out.println("------ No hay Canciones en el taller -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Canciones...");
            
            // i walks marcasCancionesWorkshopList in step with this loop.
            for (CancionWorkshop cancionWorkshop : cancionesWorkshopList) {
                
                try {
                    
                    // New songs have to be added first; one whose insert failed is not on the bus
                    // and is skipped.
                    CancionBus cancionBusTemp = manager.find(CancionBus.class, cancionWorkshop.getIdCancion());
                    if (cancionBusTemp == null) {
                        i++;
                        continue;
                    }
                    
                    CancionBus cancionBus = new CancionBus();

                    cancionBus.setIdCancion(cancionWorkshop.getIdCancion());
                    GeneroCancionBus generoCancionBus = new GeneroCancionBus(cancionWorkshop.getIdGeneroCancion().getIdGeneroCancion());
                    cancionBus.setIdGeneroCancion(generoCancionBus);
                    cancionBus.setTituloCancion(cancionWorkshop.getTituloCancion());
                    cancionBus.setArtistaCancion(cancionWorkshop.getArtistaCancion());
                    cancionBus.setNombreArchivoCancion(cancionWorkshop.getNombreArchivoCancion());
                    cancionBus.setNombrePortadaCancion(cancionWorkshop.getNombrePortadaCancion());
                    cancionBus.setLocacionArchivoCancion(cancionBusTemp.getLocacionArchivoCancion());
                    cancionBus.setLocacionPortadaCancion(cancionBusTemp.getLocacionPortadaCancion());
                    cancionBus.setFechaAltaCancion(cancionWorkshop.getFechaAltaCancion());
                    cancionBus.setFechaInicioCancion(marcasCancionesWorkshopList.get(i).getFechaInicioCancion());
                    cancionBus.setFechaFinCancion(marcasCancionesWorkshopList.get(i).getFechaFinCancion());
                    cancionBus.setImpactosCancion(0);
                    cancionBus.setVistasCancion(cancionBusTemp.getVistasCancion());
                
                    // Incremented before the transaction, so a failed merge still leaves i aligned
                    // with the next song.
                    i++;

                    manager.getTransaction().begin();
                    manager.merge(cancionBus);
                    manager.getTransaction().commit();
                }
                
                catch (PersistenceException ex) {
                    
                    System.out.println("Ha ocurrido una excepcion sql actualizando una Cancion en el autob\u00fas");
                    ex.printStackTrace();
                }
            }
        }       
        
        // Returns the list loaded during comparison, not the merged rows.
        return cancionesBusList;
    }
    
    /**
     * Sends each nonzero bus impact counter to the workshop as a dated ImpactoCancionWorkshop
     * row, then zeroes the counter.
     */
    @Override
    public List<CancionBus> uploadImpactosCanciones() {

        downloadWindow.getLblDescargando().setText("Insertando Impactos de Canciones...");
        
        TypedQuery<CancionBus> query = manager.createQuery(jpql4, CancionBus.class);
        
        List<CancionBus> cancionesBusImpactsToUpload = query.getResultList();
        
        for (CancionBus cancionBus : cancionesBusImpactsToUpload) {
            
            try {

                ImpactoCancionWorkshop impactoCancionWorkshop = new ImpactoCancionWorkshop();
                
                CancionWorkshop cancionWorkshop = new CancionWorkshop(cancionBus.getIdCancion());
                
                impactoCancionWorkshop.setIdCancion(cancionWorkshop);
                
                AutobusWorkshop autobusWorkshop = new AutobusWorkshop(autobusLocalBus.getIdAutobus().getIdAutobus());
                
                impactoCancionWorkshop.setIdAutobus(autobusWorkshop);

                int impactos = cancionBus.getImpactosCancion();
                
                impactoCancionWorkshop.setImpactosCancion(impactos);

                Date actualDate = new Date(); 
                
                impactoCancionWorkshop.setFechaImpactoCancion(actualDate);

                // The workshop insert commits before the local reset.
                manager2.getTransaction().begin();
                manager2.persist(impactoCancionWorkshop);
                manager2.getTransaction().commit();
                
                cancionBus.setImpactosCancion(0);
                
                manager.getTransaction().begin();
                manager.merge(cancionBus);
                manager.getTransaction().commit();
            }
            
            catch (PersistenceException ex) {
                
                System.out.println("Ha ocurrido una excepcion sql actualizando los impactos de una Cancion en el taller");
                ex.printStackTrace();
            }
        }

        return cancionesBusImpactsToUpload;
    }
}
