package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroPeliculaBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PeliculaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.ImpactoPeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaPeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Syncs this bus's movies, read and written through manager, with the workshop catalogue, read
 * through manager2 and written only for impacts. The constructor fills all comparison state once
 * and no list is ever cleared, so one instance serves one sync pass.
 */
public class PeliculaDAO implements IPeliculaDAO {
    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    List<PeliculaBus> peliculasBusList = new ArrayList<>();
    List<PeliculaWorkshop> peliculasWorkshopList = new ArrayList<>();
    List<MarcaPeliculaWorkshop> marcasPeliculasWorkshopList = new ArrayList<>();
    List<Integer> peliculasBusIdListTemp = new ArrayList<>();
    List<Integer> peliculasWorkshopIdListTemp = new ArrayList<>();
    List<Integer> peliculasBusIdListTemp2 = new ArrayList<>();
    List<Integer> peliculasWorkshopIdListTemp2 = new ArrayList<>();
    List<Integer> peliculasBusIdList = new ArrayList<>();
    List<Integer> peliculasWorkshopIdList = new ArrayList<>();
    List<PeliculaWorkshop> peliculasWorkshopNeededList = new ArrayList<>();
    List<PeliculaBus> peliculasBusToDeleteList = new ArrayList<>();
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM PeliculaBus c";
    String jpql3 = "SELECT c FROM PeliculaWorkshop c";
    String jpql4 = "SELECT c FROM PeliculaBus c WHERE c.impactosPelicula > 0";

    public PeliculaDAO() {
        
        // Every other method reads the lists built here, and uploadImpactosPeliculas needs
        // autobusLocalBus, so the comparison must run before any of them.
        comparePeliculas();
    }
    
    @Override
    public void comparePeliculas() {
        
        System.out.println("Comparando Peliculas");
        downloadWindow.getLblDescargando().setText("Comparando Peliculas...");
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<PeliculaBus> query2 = manager.createQuery(jpql2, PeliculaBus.class);
        TypedQuery<PeliculaWorkshop> query3 = manager2.createQuery(jpql3, PeliculaWorkshop.class);
        
        // The bus table must hold exactly one row; none or several makes getSingleResult throw.
        autobusLocalBus = query.getSingleResult();

        List<PeliculaWorkshop> peliculasWorkshopListTemp = query3.getResultList();
        
        // Keeps only workshop movies linked to this bus's brand. Both lists grow together, so
        // entry i of peliculasWorkshopList pairs with entry i of marcasPeliculasWorkshopList.
        for (PeliculaWorkshop peliculaWorkshop : peliculasWorkshopListTemp) {
            
            for (MarcaPeliculaWorkshop marcaPeliculaWorkshop : peliculaWorkshop.getMarcaPeliculaWorkshopList()) {
                
               if (marcaPeliculaWorkshop.getMarcaWorkshop().getIdMarca().equals(autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca())) {
                   
                   peliculasWorkshopList.add(peliculaWorkshop);
                   marcasPeliculasWorkshopList.add(marcaPeliculaWorkshop);
               }
            }
        }

        peliculasBusList = query2.getResultList();

        // Each id list is filled twice because removeAll changes the list it is called on.
        peliculasBusList.forEach((PeliculaBus peliculaBus) -> {
            
            peliculasBusIdListTemp.add(peliculaBus.getIdPelicula());
            peliculasBusIdListTemp2.add(peliculaBus.getIdPelicula());
        });

        peliculasWorkshopList.forEach((PeliculaWorkshop peliculaWorkshop) -> {
            
            peliculasWorkshopIdListTemp.add(peliculaWorkshop.getIdPelicula());
            peliculasWorkshopIdListTemp2.add(peliculaWorkshop.getIdPelicula());
        });

        // Bus ids minus workshop ids are the movies to delete; workshop ids minus bus ids are the
        // movies to download.
        peliculasBusIdListTemp.removeAll(peliculasWorkshopIdListTemp);
        peliculasWorkshopIdListTemp2.removeAll(peliculasBusIdListTemp2);

        peliculasBusIdList = peliculasBusIdListTemp;
        peliculasWorkshopIdList = peliculasWorkshopIdListTemp2;
    }
    
    @Override
    public List<PeliculaWorkshop> getPeliculasToDownload() {
        
        if (peliculasWorkshopIdList.isEmpty()) {
            
            System.out.println("------ Todas las Peliculas est\u00e1n actualizadas -------");
        }
        else {
            
            for (Integer peliculaWorkshopId : peliculasWorkshopIdList) {

                TypedQuery<PeliculaWorkshop> namedQuery = manager2.createNamedQuery("PeliculaWorkshop.findByIdPelicula", PeliculaWorkshop.class);

                namedQuery.setParameter("idPelicula", peliculaWorkshopId);

                peliculasWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        
        return peliculasWorkshopNeededList;
    }
    
    @Override
    public List<PeliculaBus> getPeliculasToDelete() {
        
        if (peliculasBusIdList.isEmpty()) {
            
            System.out.println("------ No hay sobrantes en Peliculas del autobus -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Eliminando Peliculas...");
            
            for (Integer peliculaBusId : peliculasBusIdList) {

                TypedQuery<PeliculaBus> namedQuery = manager.createNamedQuery("PeliculaBus.findByIdPelicula", PeliculaBus.class);

                namedQuery.setParameter("idPelicula", peliculaBusId);

                peliculasBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        
        return peliculasBusToDeleteList;
    }
    
    @Override
    public List<MarcaPeliculaWorkshop> getMarcasPeliculasWorkshop() {
        
        return marcasPeliculasWorkshopList;
    }
    
    /**
     * Copies a workshop movie into the bus database, with the date window from its brand link and
     * zeroed impact and view counters. The built PeliculaBus is returned whether or not it was
     * stored.
     */
    @Override
    public PeliculaBus addNewPelicula(PeliculaWorkshop peliculaWorkshop, MarcaPeliculaWorkshop marcaPeliculaWorkshop) {
        
        PeliculaBus peliculaBus = new PeliculaBus();
        
        try {
            
            peliculaBus.setIdPelicula(peliculaWorkshop.getIdPelicula());
            // The genre is referenced by id only.
            GeneroPeliculaBus generoPeliculaBus = new GeneroPeliculaBus(peliculaWorkshop.getIdGeneroPelicula().getIdGeneroPelicula());
            peliculaBus.setIdGeneroPelicula(generoPeliculaBus);
            peliculaBus.setTituloPelicula(peliculaWorkshop.getTituloPelicula());
            peliculaBus.setNombreArchivoPelicula(peliculaWorkshop.getNombreArchivoPelicula());
            peliculaBus.setNombrePortadaPelicula(peliculaWorkshop.getNombrePortadaPelicula());
            // Both locations drop the first 13 characters of the workshop path and are re-rooted
            // under /home/autobus/.
            peliculaBus.setLocacionArchivoPelicula("/home/autobus/" + peliculaWorkshop.getLocacionArchivoPelicula().substring(13));
            peliculaBus.setLocacionPortadaPelicula("/home/autobus/" + peliculaWorkshop.getLocacionPortadaPelicula().substring(13));
            peliculaBus.setSinopsisPelicula(peliculaWorkshop.getSinopsisPelicula());
            peliculaBus.setDuracionPelicula(peliculaWorkshop.getDuracionPelicula());
            peliculaBus.setFechaAltaPelicula(peliculaWorkshop.getFechaAltaPelicula());
            peliculaBus.setFechaInicioPelicula(marcaPeliculaWorkshop.getFechaInicioPelicula());
            peliculaBus.setFechaFinPelicula(marcaPeliculaWorkshop.getFechaFinPelicula());
            peliculaBus.setImpactosPelicula(0);
            peliculaBus.setVistasPelicula(0);
            
            manager.getTransaction().begin();
            manager.persist(peliculaBus);
            manager.getTransaction().commit();
        }
        
        catch (PersistenceException ex) {
            
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva Pelicula en el autob\u00fas");
            ex.printStackTrace();
        }
        
        return peliculaBus;
    }
    
    /**
     * The title is read before removal so it can still be reported; it is returned even when the
     * removal fails.
     */
    @Override
    public String deleteOldPelicula(PeliculaBus peliculaBus) {
        
        String pelicula = null;
        
        try {
            
            pelicula = peliculaBus.getTituloPelicula();
            
            manager.getTransaction().begin();
            manager.remove(manager.merge(peliculaBus));
            manager.getTransaction().commit();
        }
        
        catch (PersistenceException ex) {
            
            System.out.println("Ha ocurrido una excepcion sql eliminando una Pelicula sobrante en el autob\u00fas");
            ex.printStackTrace();
        }
        
        return pelicula;
    }
    
    /**
     * Overwrites every brand-matching movie with workshop data but keeps the bus's file locations
     * and view count. Impacts are reset to 0, so uploadImpactosPeliculas has to run first.
     */
    @Override
    public List<PeliculaBus> updatePeliculas() {
        
        int i = 0;
        
        if (peliculasWorkshopList.isEmpty()) {
            
            System.out.println("------ No hay Peliculas en el taller -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Peliculas...");
            
            // i walks marcasPeliculasWorkshopList in step with this loop.
            for (PeliculaWorkshop peliculaWorkshop : peliculasWorkshopList) {
                
                try {
                    
                    // New movies have to be added first; one whose insert failed is not on the bus
                    // and is skipped.
                    PeliculaBus peliculaBusTemp = manager.find(PeliculaBus.class, peliculaWorkshop.getIdPelicula());
                    if (peliculaBusTemp == null) {
                        i++;
                        continue;
                    }
                    
                    PeliculaBus peliculaBus = new PeliculaBus();

                    peliculaBus.setIdPelicula(peliculaWorkshop.getIdPelicula());
                    GeneroPeliculaBus generoPeliculaBus = new GeneroPeliculaBus(peliculaWorkshop.getIdGeneroPelicula().getIdGeneroPelicula());
                    peliculaBus.setIdGeneroPelicula(generoPeliculaBus);
                    peliculaBus.setTituloPelicula(peliculaWorkshop.getTituloPelicula());
                    peliculaBus.setNombreArchivoPelicula(peliculaWorkshop.getNombreArchivoPelicula());
                    peliculaBus.setNombrePortadaPelicula(peliculaWorkshop.getNombrePortadaPelicula());
                    peliculaBus.setLocacionArchivoPelicula(peliculaBusTemp.getLocacionArchivoPelicula());
                    peliculaBus.setLocacionPortadaPelicula(peliculaBusTemp.getLocacionPortadaPelicula());
                    peliculaBus.setSinopsisPelicula(peliculaWorkshop.getSinopsisPelicula());
                    peliculaBus.setDuracionPelicula(peliculaWorkshop.getDuracionPelicula());
                    peliculaBus.setFechaAltaPelicula(peliculaWorkshop.getFechaAltaPelicula());
                    peliculaBus.setFechaInicioPelicula(marcasPeliculasWorkshopList.get(i).getFechaInicioPelicula());
                    peliculaBus.setFechaFinPelicula(marcasPeliculasWorkshopList.get(i).getFechaFinPelicula());
                    peliculaBus.setImpactosPelicula(0);
                    peliculaBus.setVistasPelicula(peliculaBusTemp.getVistasPelicula());
                
                    // Incremented before the transaction, so a failed merge still leaves i aligned
                    // with the next movie.
                    i++;

                    manager.getTransaction().begin();
                    manager.merge(peliculaBus);
                    manager.getTransaction().commit();
                }
                
                catch (PersistenceException ex) {
                    
                    System.out.println("Ha ocurrido una excepcion sql actualizando una Pelicula en el autob\u00fas");
                    ex.printStackTrace();
                }
            }
        }       
        
        // Returns the list loaded during comparison, not the merged rows.
        return peliculasBusList;
    }
    
    /**
     * Sends each nonzero bus impact counter to the workshop as a dated ImpactoPeliculaWorkshop
     * row, then zeroes the counter.
     */
    @Override
    public List<PeliculaBus> uploadImpactosPeliculas() {

        downloadWindow.getLblDescargando().setText("Insertando Impactos de Peliculas...");
        
        TypedQuery<PeliculaBus> query = manager.createQuery(jpql4, PeliculaBus.class);
        
        List<PeliculaBus> peliculasBusImpactsToUpload = query.getResultList();
        
        for (PeliculaBus peliculaBus : peliculasBusImpactsToUpload) {
            
            try {

                ImpactoPeliculaWorkshop impactoPeliculaWorkshop = new ImpactoPeliculaWorkshop();
                
                PeliculaWorkshop peliculaWorkshop = new PeliculaWorkshop(peliculaBus.getIdPelicula());
                
                impactoPeliculaWorkshop.setIdPelicula(peliculaWorkshop);
                
                AutobusWorkshop autobusWorkshop = new AutobusWorkshop(autobusLocalBus.getIdAutobus().getIdAutobus());
                
                impactoPeliculaWorkshop.setIdAutobus(autobusWorkshop);

                int impactos = peliculaBus.getImpactosPelicula();
                
                impactoPeliculaWorkshop.setImpactosPelicula(impactos);

                Date actualDate = new Date(); 
                
                impactoPeliculaWorkshop.setFechaImpactoPelicula(actualDate);

                // The workshop insert commits before the local reset.
                manager2.getTransaction().begin();
                manager2.persist(impactoPeliculaWorkshop);
                manager2.getTransaction().commit();
                
                peliculaBus.setImpactosPelicula(0);
                
                manager.getTransaction().begin();
                manager.merge(peliculaBus);
                manager.getTransaction().commit();
            }
            
            catch (PersistenceException ex) {
                
                System.out.println("Ha ocurrido una excepcion sql actualizando los impactos de una Pelicula en el taller");
                ex.printStackTrace();
            }
        }

        return peliculasBusImpactsToUpload;
    }
}
