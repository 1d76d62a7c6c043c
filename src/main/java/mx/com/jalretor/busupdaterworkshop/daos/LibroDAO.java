/*
 * Keeps the book rows of the local bus database in step with the workshop database: manager serves
 * the bus side and manager2 the workshop side. The constructor runs compareLibros once. It loads
 * the bus's single local record, keeps the workshop books linked to that bus's marca, and stores
 * two id differences in fields. getLibrosToDownload and getLibrosToDelete turn those ids back into
 * entities, and addNewLibro and deleteOldLibro write one book at a time. updateLibros refreshes
 * every matched book already on the bus using the marca link at the same index, and
 * uploadImpactosLibros sends pending impact counts to the workshop and zeroes them locally.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.LibroBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.ImpactoLibroWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.LibroWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaLibroWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class LibroDAO implements ILibroDAO {
    
    /**
     * Shared progress window; each phase writes its status into the same label.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * Bus-side persistence context: every AutobusLocalBus and LibroBus query, insert, merge and
     * remove in this class goes through it.
     */
    EntityManager manager = jpa.getManager();
    /**
     * Workshop-side persistence context, used for LibroWorkshop lookups and for inserting
     * ImpactoLibroWorkshop rows.
     */
    EntityManager manager2 = jpa.getManager2();
    /**
     * Replaced in compareLibros by the one row the bus table must hold; uploadImpactosLibros later
     * reads the bus id from it.
     */
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    List<LibroBus> librosBusList = new ArrayList<>();
    /**
     * Holds only the workshop books whose marca matches the bus, and a book linked twice to that
     * marca appears twice. Index k here pairs with index k of marcasLibrosWorkshopList.
     */
    List<LibroWorkshop> librosWorkshopList = new ArrayList<>();
    List<MarcaLibroWorkshop> marcasLibrosWorkshopList = new ArrayList<>();
    /**
     * Each side's ids are kept twice because removeAll changes the list it is called on: one copy
     * of a side is reduced, while the other copy stays whole so it can be subtracted from the
     * opposite side.
     */
    List<Integer> librosBusIdListTemp = new ArrayList<>();
    List<Integer> librosWorkshopIdListTemp = new ArrayList<>();
    List<Integer> librosBusIdListTemp2 = new ArrayList<>();
    List<Integer> librosWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * Ids on the bus but not among the matched workshop books, that is, the books to delete.
     */
    List<Integer> librosBusIdList = new ArrayList<>();
    /**
     * Ids among the matched workshop books but not on the bus, that is, the books to download.
     */
    List<Integer> librosWorkshopIdList = new ArrayList<>();
    List<LibroWorkshop> librosWorkshopNeededList = new ArrayList<>();
    List<LibroBus> librosBusToDeleteList = new ArrayList<>();
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM LibroBus c";
    String jpql3 = "SELECT c FROM LibroWorkshop c";
    /**
     * Selects only bus books with pending impacts, for uploadImpactosLibros.
     */
    String jpql4 = "SELECT c FROM LibroBus c WHERE c.impactosLibro > 0";

    public LibroDAO() {
        
        // Field initialisers have already run, so the managers and lists are set; every getter
        // below reads the id lists this comparison fills.
        compareLibros();
    }
    
    @Override
    public void compareLibros() {
        
        System.out.println("Comparando Libros");
        downloadWindow.getLblDescargando().setText("Comparando Libros...");
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<LibroBus> query2 = manager.createQuery(jpql2, LibroBus.class);
        TypedQuery<LibroWorkshop> query3 = manager2.createQuery(jpql3, LibroWorkshop.class);
        
        // getSingleResult needs exactly one bus row: none throws NoResultException and several
        // throw NonUniqueResultException.
        autobusLocalBus = query.getSingleResult();

        List<LibroWorkshop> librosWorkshopListTemp = query3.getResultList();
        
        for (LibroWorkshop libroWorkshop : librosWorkshopListTemp) {
            
            for (MarcaLibroWorkshop marcaLibroWorkshop : libroWorkshop.getMarcaLibroWorkshopList()) {
                
               // The ids are compared with equals, so boxed values match by value. Each matching
               // link is added together with its book, which keeps the two lists aligned by index.
               if (marcaLibroWorkshop.getMarcaWorkshop().getIdMarca().equals(autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca())) {
                   
                   librosWorkshopList.add(libroWorkshop);
                   marcasLibrosWorkshopList.add(marcaLibroWorkshop);
               }
            }
        }

        librosBusList = query2.getResultList();

        librosBusList.forEach((LibroBus libroBus) -> {
            
            librosBusIdListTemp.add(libroBus.getIdLibro());
            librosBusIdListTemp2.add(libroBus.getIdLibro());
        });

        librosWorkshopList.forEach((LibroWorkshop libroWorkshop) -> {
            
            librosWorkshopIdListTemp.add(libroWorkshop.getIdLibro());
            librosWorkshopIdListTemp2.add(libroWorkshop.getIdLibro());
        });

        // Example: bus ids [1,2,3] and matched workshop ids [2,3,4] give librosBusIdList [1] and
        // librosWorkshopIdList [4]; removeAll drops every occurrence of a shared id.
        librosBusIdListTemp.removeAll(librosWorkshopIdListTemp);
        librosWorkshopIdListTemp2.removeAll(librosBusIdListTemp2);

        librosBusIdList = librosBusIdListTemp;
        librosWorkshopIdList = librosWorkshopIdListTemp2;
    }
    
    @Override
    public List<LibroWorkshop> getLibrosToDownload() {
        
        if (librosWorkshopIdList.isEmpty()) {
            
            System.out.println("------ Todos los Libros est\u00e1n actualizados -------");
        }
        else {
            
            for (Integer libroWorkshopId : librosWorkshopIdList) {

                // Each id becomes one workshop lookup, and getSingleResult throws if that row is
                // gone.
                TypedQuery<LibroWorkshop> namedQuery = manager2.createNamedQuery("LibroWorkshop.findByIdLibro", LibroWorkshop.class);

                namedQuery.setParameter("idLibro", libroWorkshopId);

                librosWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        
        return librosWorkshopNeededList;
    }
    
    @Override
    public List<LibroBus> getLibrosToDelete() {
        
        if (librosBusIdList.isEmpty()) {
            
            System.out.println("------ No hay sobrantes en Libros del autobus -------");
        }
        else {
            
            // The entities are only collected here; the rows are removed one at a time through
            // deleteOldLibro.
            downloadWindow.getLblDescargando().setText("Eliminando Libros...");
            
            for (Integer libroBusId : librosBusIdList) {

                TypedQuery<LibroBus> namedQuery = manager.createNamedQuery("LibroBus.findByIdLibro", LibroBus.class);

                namedQuery.setParameter("idLibro", libroBusId);

                librosBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        
        return librosBusToDeleteList;
    }
    
    @Override
    public List<MarcaLibroWorkshop> getMarcasLibrosWorkshop() {
        
        // Returns the field itself, aligned by index with librosWorkshopList rather than with the
        // download list.
        return marcasLibrosWorkshopList;
    }
    
    @Override
    public LibroBus addNewLibro(LibroWorkshop libroWorkshop, MarcaLibroWorkshop marcaLibroWorkshop) {
        
        LibroBus libroBus = new LibroBus();
        
        try {
            
            libroBus.setIdLibro(libroWorkshop.getIdLibro());
            libroBus.setTituloLibro(libroWorkshop.getTituloLibro());
            libroBus.setNombreArchivoLibro(libroWorkshop.getNombreArchivoLibro());
            libroBus.setNombrePortadaLibro(libroWorkshop.getNombrePortadaLibro());
            // The first 13 characters of the workshop path are cut and the rest is placed under
            // /home/autobus/; for example, 13 characters followed by libros/a.pdf becomes
            // /home/autobus/libros/a.pdf. A path shorter than 13 characters makes substring throw
            // StringIndexOutOfBoundsException, which the catch below does not handle.
            libroBus.setLocacionArchivoLibro("/home/autobus/" + libroWorkshop.getLocacionArchivoLibro().substring(13));
            libroBus.setLocacionPortadaLibro("/home/autobus/" + libroWorkshop.getLocacionPortadaLibro().substring(13));
            libroBus.setSinopsisLibro(libroWorkshop.getSinopsisLibro());
            libroBus.setFechaAltaLibro(libroWorkshop.getFechaAltaLibro());
            // The active dates come from the marca link passed in, because the workshop stores
            // them per link, not per book.
            libroBus.setFechaInicioLibro(marcaLibroWorkshop.getFechaInicioLibro());
            libroBus.setFechaFinLibro(marcaLibroWorkshop.getFechaFinLibro());
            // A new book starts with no pending impacts and no views.
            libroBus.setImpactosLibro(0);
            libroBus.setVistasLibro(0);
            
            manager.getTransaction().begin();
            manager.persist(libroBus);
            manager.getTransaction().commit();
        }
        
        catch (PersistenceException ex) {
            
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Libro en el autob\u00fas");
            ex.printStackTrace();
        }
        
        // The built entity is returned even when persisting failed, so the return value alone does
        // not show success.
        return libroBus;
    }
    
    /**
     * The title is read before removal so it can still be reported; it is returned even when the
     * removal fails. libroBus comes from getLibrosToDelete; merge re-attaches it if a failed
     * commit has detached it.
     */
    @Override
    public String deleteOldLibro(LibroBus libroBus) {
        
        String libro = null;
        
        try {
            
            libro = libroBus.getTituloLibro();
            
            manager.getTransaction().begin();
            manager.remove(manager.merge(libroBus));
            manager.getTransaction().commit();
        }
        
        catch (PersistenceException ex) {
            
            System.out.println("Ha ocurrido una excepcion sql eliminando un Libro sobrante en el autob\u00fas");
            ex.printStackTrace();
        }
        
        return libro;
    }
    
    @Override
    public List<LibroBus> updateLibros() {
        
        // i walks marcasLibrosWorkshopList in step with the loop over librosWorkshopList and
        // relies on the index alignment set up in compareLibros.
        int i = 0;
        
        if (librosWorkshopList.isEmpty()) {
            
            System.out.println("------ No hay Libros en el taller -------");
        }
        else {
            
            downloadWindow.getLblDescargando().setText("Actualizando Libros...");
            
            for (LibroWorkshop libroWorkshop : librosWorkshopList) {
                
                try {
                    
                    // New books have to be added first; one whose insert failed is not on the bus
                    // and is skipped, with i kept in step.
                    LibroBus libroBusTemp = manager.find(LibroBus.class, libroWorkshop.getIdLibro());
                    if (libroBusTemp == null) {
                        i++;
                        continue;
                    }
                    
                    // A fresh entity is built and merged instead of editing libroBusTemp; merge
                    // copies its state onto the bus row with the same id.
                    LibroBus libroBus = new LibroBus();

                    libroBus.setIdLibro(libroWorkshop.getIdLibro());
                    libroBus.setTituloLibro(libroWorkshop.getTituloLibro());
                    libroBus.setNombreArchivoLibro(libroWorkshop.getNombreArchivoLibro());
                    libroBus.setNombrePortadaLibro(libroWorkshop.getNombrePortadaLibro());
                    // File locations and the view count are kept from the bus copy, while the text
                    // and dates come from the workshop.
                    libroBus.setLocacionArchivoLibro(libroBusTemp.getLocacionArchivoLibro());
                    libroBus.setLocacionPortadaLibro(libroBusTemp.getLocacionPortadaLibro());
                    libroBus.setSinopsisLibro(libroWorkshop.getSinopsisLibro());
                    libroBus.setFechaAltaLibro(libroWorkshop.getFechaAltaLibro());
                    libroBus.setFechaInicioLibro(marcasLibrosWorkshopList.get(i).getFechaInicioLibro());
                    libroBus.setFechaFinLibro(marcasLibrosWorkshopList.get(i).getFechaFinLibro());
                    // Any impact count not yet sent by uploadImpactosLibros is overwritten with 0
                    // here.
                    libroBus.setImpactosLibro(0);
                    libroBus.setVistasLibro(libroBusTemp.getVistasLibro());
                
                    // i advances before the transaction, so after a failed merge the next book is
                    // still paired with its own marca link.
                    i++;

                    manager.getTransaction().begin();
                    manager.merge(libroBus);
                    manager.getTransaction().commit();
                }
                
                catch (PersistenceException ex) {
                    
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Libro en el autob\u00fas");
                    ex.printStackTrace();
                }
            }
        }       
        
        // Returns the bus list loaded in compareLibros, not the merged entities.
        return librosBusList;
    }
    
    @Override
    public List<LibroBus> uploadImpactosLibros() {

        downloadWindow.getLblDescargando().setText("Insertando Impactos de Libros...");
        
        TypedQuery<LibroBus> query = manager.createQuery(jpql4, LibroBus.class);
        
        List<LibroBus> librosBusImpactsToUpload = query.getResultList();
        
        for (LibroBus libroBus : librosBusImpactsToUpload) {
            
            try {

                ImpactoLibroWorkshop impactoLibroWorkshop = new ImpactoLibroWorkshop();
                
                // The workshop book and the bus are referenced through instances that hold only an
                // id, which is enough to set the foreign keys of the new impact row.
                LibroWorkshop libroWorkshop = new LibroWorkshop(libroBus.getIdLibro());
                
                impactoLibroWorkshop.setIdLibro(libroWorkshop);
                
                AutobusWorkshop autobusWorkshop = new AutobusWorkshop(autobusLocalBus.getIdAutobus().getIdAutobus());
                
                impactoLibroWorkshop.setIdAutobus(autobusWorkshop);

                int impactos = libroBus.getImpactosLibro();
                
                impactoLibroWorkshop.setImpactosLibro(impactos);

                Date actualDate = new Date(); 
                
                impactoLibroWorkshop.setFechaImpactoLibro(actualDate);

                // The workshop insert comes first. If it fails, the exception skips the reset
                // below and the count stays on the bus for a later run.
                manager2.getTransaction().begin();
                manager2.persist(impactoLibroWorkshop);
                manager2.getTransaction().commit();
                
                // The counter is reset in memory before the merge, so each returned entity that
                // reached this point shows 0, not the count that was uploaded.
                libroBus.setImpactosLibro(0);
                
                manager.getTransaction().begin();
                manager.merge(libroBus);
                manager.getTransaction().commit();
            }
            
            catch (PersistenceException ex) {
                
                System.out.println("Ha ocurrido una excepcion sql actualizando los impactos de un Libro en el taller");
                ex.printStackTrace();
            }
        }

        return librosBusImpactsToUpload;
    }
}
