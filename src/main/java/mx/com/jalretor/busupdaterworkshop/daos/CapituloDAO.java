/*
 * Synchronises chapter rows from the workshop database into the bus database through two entity
 * managers taken from JPAConnection. manager reads and writes the bus side, and manager2 reads the
 * workshop side and also receives impact records. The constructor runs compareCapitulos, which
 * loads both sides, limits the workshop side to series and documentaries already on the bus, and
 * leaves two id lists: workshop ids missing on the bus and bus ids absent from the workshop. The
 * other methods turn those ids into entities, add, delete or refresh chapters, upload impacts, and
 * show progress text in the DownloadWindow.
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
import mx.com.jalretor.busupdaterworkshop.entities.bus.CapituloBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.SerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CapituloWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.ImpactoCapituloWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * State is kept in fields between calls, so results depend on the order of calls: compareCapitulos
 * first, then the getters and writers, and cleanLists before any new comparison.
 */
public class CapituloDAO implements ICapituloDAO {
    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();

    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    List<SerieYDocumentalBus> seriesYDocumentalesBusList = new ArrayList<>();
    List<CapituloBus> capitulosBusList = new ArrayList<>();
    List<CapituloWorkshop> capitulosWorkshopList = new ArrayList<>();
    /**
     * Each pair of Temp lists gets the same ids twice. The first copy is trimmed by removeAll, and
     * the second stays whole to serve as the argument of the opposite comparison.
     */
    List<Integer> capitulosBusIdListTemp = new ArrayList<>();
    List<Integer> capitulosWorkshopIdListTemp = new ArrayList<>();
    List<Integer> capitulosBusIdListTemp2 = new ArrayList<>();
    List<Integer> capitulosWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * After compareCapitulos these refer to the trimmed Temp lists themselves. capitulosBusIdList
     * then holds bus ids to delete, and capitulosWorkshopIdList holds workshop ids to download.
     */
    List<Integer> capitulosBusIdList = new ArrayList<>();
    List<Integer> capitulosWorkshopIdList = new ArrayList<>();
    List<CapituloWorkshop> capitulosWorkshopNeededList = new ArrayList<>();
    List<CapituloBus> capitulosBusToDeleteList = new ArrayList<>();
    
    /**
     * jpql is run with getSingleResult, so the bus table must hold exactly one AutobusLocalBus
     * row; none or several makes the query throw.
     */
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM SerieYDocumentalBus c";
    String jpql3 = "SELECT c FROM CapituloBus c";
    /**
     * jpql4 is bound and run once per bus series or documentary, so only chapters of series the
     * bus already holds are compared.
     */
    String jpql4 = "SELECT c FROM CapituloWorkshop c WHERE c.idSerieYDocumental.idSerieYDocumental = :idSerieYDocumental";
    String jpql5 = "SELECT c FROM CapituloBus c WHERE c.impactosCapitulo > 0";

    /**
     * Comparison runs at construction, so the id lists are ready as soon as the object exists.
     */
    public CapituloDAO() {
        compareCapitulos();
    }

    /**
     * Only capitulosWorkshopList is replaced here. The Temp id lists are appended to, so without
     * cleanLists a second call adds every id again.
     */
    @Override
    public void compareCapitulos() {
        
        System.out.println("Comparando Capitulos");
        downloadWindow.getLblDescargando().setText("Comparando Capitulos...");

        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<SerieYDocumentalBus> query2 = manager.createQuery(jpql2, SerieYDocumentalBus.class);
        TypedQuery<CapituloBus> query3 = manager.createQuery(jpql3, CapituloBus.class);
        // query4 goes to manager2 because it reads workshop chapters. The other three queries read
        // the bus database.
        TypedQuery<CapituloWorkshop> query4 = manager2.createQuery(jpql4, CapituloWorkshop.class);
        
        //Obtiene el autobus local del bus
        autobusLocalBus = query.getSingleResult();
        
        //Obtiene las Series y Documentales del bus
        seriesYDocumentalesBusList = query2.getResultList();
        
        //Obtiene los Capítulos del Workshop
        capitulosWorkshopList = new ArrayList<>();
        for(SerieYDocumentalBus serieYDocumentalBus : seriesYDocumentalesBusList) {
            // The same query object is re-bound for each series, and its results are appended,
            // giving one flat list of workshop chapters.
            query4.setParameter("idSerieYDocumental", serieYDocumentalBus.getIdSerieYDocumental());
            List<CapituloWorkshop> capitulosWorkshopList2 = query4.getResultList();
            for(CapituloWorkshop capituloWorkshop : capitulosWorkshopList2) {
                capitulosWorkshopList.add(capituloWorkshop);
            }
        }

        //Obtiene los Capítulos del Bus
        capitulosBusList = query3.getResultList();

        //Se hacen los dos arrays copias de las listas (solo id) para poder comparar sin perder el array original
        //Esto se hace porque el metodo removeAll funciona de forma <<destructiva>> linea abajo
        capitulosBusList.forEach(capituloBus -> {
            capitulosBusIdListTemp.add(capituloBus.getIdCapitulo());
            capitulosBusIdListTemp2.add(capituloBus.getIdCapitulo());
        });
        capitulosWorkshopList.forEach(capituloWorkshop -> {
            capitulosWorkshopIdListTemp.add(capituloWorkshop.getIdCapitulo());
            capitulosWorkshopIdListTemp2.add(capituloWorkshop.getIdCapitulo());
        });

        //Se comparan los arrays temporales
        capitulosBusIdListTemp.removeAll(capitulosWorkshopIdListTemp);
        // Example: bus ids [1, 2, 3] and workshop ids [2, 3, 4] leave [1] as the bus ids to delete
        // and [4] as the workshop ids to download. removeAll drops every occurrence of a matched
        // id.
        capitulosWorkshopIdListTemp2.removeAll(capitulosBusIdListTemp2);

        //Se asignan los arrays temporales ya comparados a los principales
        capitulosBusIdList = capitulosBusIdListTemp;
        capitulosWorkshopIdList = capitulosWorkshopIdListTemp2;

    }
    
    /**
     * Looks up each missing id with a named query on manager2 and appends the entity. The list is
     * not cleared first, so calling again without cleanLists returns each chapter twice.
     * getSingleResult throws NoResultException if an id has left the workshop since the
     * comparison.
     */
    @Override
    public List<CapituloWorkshop> getCapitulosToDownload() {

        if (capitulosWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Capitulos están actualizados -------");
        } else {
            for (Integer capituloWorkshopId : capitulosWorkshopIdList) {
                TypedQuery<CapituloWorkshop> namedQuery = manager2.createNamedQuery("CapituloWorkshop.findByIdCapitulo", CapituloWorkshop.class);
                namedQuery.setParameter("idCapitulo", capituloWorkshopId);
                capitulosWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        
        return capitulosWorkshopNeededList;

    }
    
    /**
     * Only fetches the surplus bus chapters. The removal itself is done per chapter by
     * deleteOldCapitulo.
     */
    @Override
    public List<CapituloBus> getCapitulosToDelete() {

        if (capitulosBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Capitulos del autobús -------");
        } else {
            //Se obtienen los objetos sobrantes del autobús
            downloadWindow.getLblDescargando().setText("Eliminando Capitulos...");
            for(Integer capituloBusId : capitulosBusIdList) {
                TypedQuery<CapituloBus> namedQuery = manager.createNamedQuery("CapituloBus.findByIdCapitulo", CapituloBus.class);
                namedQuery.setParameter("idCapitulo", capituloBusId);
                capitulosBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        
        return capitulosBusToDeleteList;

    }
    
    /**
     * Copies a workshop chapter into a new bus entity with the same id and persists it in its own
     * transaction. On a PersistenceException the error is printed and the unsaved entity is still
     * returned, so the return value does not show whether the insert succeeded.
     */
    @Override
    public CapituloBus addNewCapitulo(CapituloWorkshop capituloWorkshop) {

        CapituloBus capituloBus = new CapituloBus();
        
        try {
            
            //Se obtienen los datos del workshop
            capituloBus.setIdCapitulo(capituloWorkshop.getIdCapitulo());
            //Se ajusta el ID de la relacion a Documental o Serie
            SerieYDocumentalBus serieYDocumentalBus = new SerieYDocumentalBus(capituloWorkshop.getIdSerieYDocumental().getIdSerieYDocumental());
            // The series is referenced by a SerieYDocumentalBus built from the workshop chapter's
            // series id alone.
            capituloBus.setIdSerieYDocumental(serieYDocumentalBus);
            capituloBus.setTituloCapitulo(capituloWorkshop.getTituloCapitulo());
            capituloBus.setNombreArchivoCapitulo(capituloWorkshop.getNombreArchivoCapitulo());
            // The next two lines drop the first 13 characters of each workshop path and prefix
            // /home/autobus/. A path shorter than 13 characters throws
            // StringIndexOutOfBoundsException, which the PersistenceException catch does not
            // handle.
            capituloBus.setNombrePortadaCapitulo(capituloWorkshop.getNombrePortadaCapitulo());
            //Se ajusta la ruta de descarga al disco duro del autobus
            capituloBus.setLocacionArchivoCapitulo("/home/autobus/" + capituloWorkshop.getLocacionArchivoCapitulo().substring(13));
            //Se ajusta la ruta de portada al disco duro del autobús
            capituloBus.setLocacionPortadaCapitulo("/home/autobus/" + capituloWorkshop.getLocacionPortadaCapitulo().substring(13));
            capituloBus.setSinopsisCapitulo(capituloWorkshop.getSinopsisCapitulo());
            capituloBus.setDuracionCapitulo(capituloWorkshop.getDuracionCapitulo());
            capituloBus.setFechaAltaCapitulo(capituloWorkshop.getFechaAltaCapitulo());
            // A chapter new to the bus starts with zero impacts and views.
            capituloBus.setImpactosCapitulo(0);
            capituloBus.setVistasCapitulo(0);
            //Se persisten los datos
            manager.getTransaction().begin();
            // One transaction per chapter, so a failed insert does not undo chapters already
            // added.
            manager.persist(capituloBus);
            manager.getTransaction().commit();

        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Capitulo en el autobús");
            ex.printStackTrace();
        }

        return capituloBus;

    }
    
    /**
     * The title is read before the transaction begins, so it is returned even when the removal
     * fails.
     */
    @Override
    public String deleteOldCapitulo(CapituloBus capituloBus) {
        
        //Objeto para regresar el nombre del objeto borrado
        String capitulo = null;

        try {
            capitulo = capituloBus.getTituloCapitulo();
            //Se elimina el objeto
            manager.getTransaction().begin();
            // merge gives remove a managed entity even if a failed commit has detached it.
            manager.remove(manager.merge(capituloBus));
            manager.getTransaction().commit();

        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando un Capitulo sobrante en el autobús");
            ex.printStackTrace();
        }

        return capitulo;

    }

    /**
     * Rebuilds each bus chapter from its workshop row and merges it by id. Title, series, file
     * names, synopsis, duration and date come from the workshop; the file and cover locations and
     * the view count are kept from the bus row. Returns capitulosBusList as loaded by
     * compareCapitulos, not the merged rows.
     */
    @Override
    public List<CapituloBus> updateCapitulos() {

        // Runs over every workshop chapter, so new chapters must already be added. An id
        // still missing on the bus, such as one whose insert failed, is skipped.
        if (capitulosWorkshopList.isEmpty()) {
            System.out.println("------ No hay Capitulos en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Capitulos...");
            for (CapituloWorkshop capituloWorkshop : capitulosWorkshopList) {

                try {
                    
                    //Se obtiene un objeto con la información del Bus
                    CapituloBus capituloBusTemp = manager.find(CapituloBus.class, capituloWorkshop.getIdCapitulo());
                    if (capituloBusTemp == null) {
                        continue;
                    }
                    //Se crea un objeto temporal para poder hacer la actualización del objeto
                    CapituloBus capituloBus = new CapituloBus();

                    //Se obtienen los datos del workshop
                    capituloBus.setIdCapitulo(capituloWorkshop.getIdCapitulo());
                    //Se ajusta el ID de la relacion a Documental o Serie
                    SerieYDocumentalBus serieYDocumentalBus = new SerieYDocumentalBus(capituloWorkshop.getIdSerieYDocumental().getIdSerieYDocumental());
                    capituloBus.setIdSerieYDocumental(serieYDocumentalBus);
                    capituloBus.setTituloCapitulo(capituloWorkshop.getTituloCapitulo());
                    capituloBus.setNombreArchivoCapitulo(capituloWorkshop.getNombreArchivoCapitulo());
                    capituloBus.setNombrePortadaCapitulo(capituloWorkshop.getNombrePortadaCapitulo());
                    // Locations come from the bus row, so the /home/autobus/ paths written by
                    // addNewCapitulo are not replaced by workshop paths.
                    capituloBus.setLocacionArchivoCapitulo(capituloBusTemp.getLocacionArchivoCapitulo());
                    capituloBus.setLocacionPortadaCapitulo(capituloBusTemp.getLocacionPortadaCapitulo());
                    capituloBus.setSinopsisCapitulo(capituloWorkshop.getSinopsisCapitulo());
                    capituloBus.setDuracionCapitulo(capituloWorkshop.getDuracionCapitulo());
                    capituloBus.setFechaAltaCapitulo(capituloWorkshop.getFechaAltaCapitulo());
                    // Impacts were uploaded before this update, so the counter starts again at 0.
                    capituloBus.setImpactosCapitulo(0);
                    capituloBus.setVistasCapitulo(capituloBusTemp.getVistasCapitulo());
                    //Se persisten los datos
                    manager.getTransaction().begin();
                    // merge copies this detached object's state onto the stored row with the same
                    // id, inside its own transaction.
                    manager.merge(capituloBus);
                    manager.getTransaction().commit();

                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Capitulo en el autobús");
                    ex.printStackTrace();
                }

            } //Fin del for
        }

        return capitulosBusList;
    }

    /**
     * Sends each bus chapter's pending impact count to the workshop as a new
     * ImpactoCapituloWorkshop, dated now and tagged with the local bus id, then zeroes the bus
     * counter. It relies on autobusLocalBus, which compareCapitulos loads.
     */
    @Override
    public List<CapituloBus> uploadImpactosCapitulos() {
        
        downloadWindow.getLblDescargando().setText("Insertando Impactos de Capitulos...");

        TypedQuery<CapituloBus> query = manager.createQuery(jpql5, CapituloBus.class);
        
        List<CapituloBus> capitulosBusImpactsToUpload = query.getResultList();
        
        for (CapituloBus capituloBus : capitulosBusImpactsToUpload) {
            
            try {

                ImpactoCapituloWorkshop impactoCapituloWorkshop = new ImpactoCapituloWorkshop();
                CapituloWorkshop capituloWorkshop = new CapituloWorkshop(capituloBus.getIdCapitulo());
                impactoCapituloWorkshop.setIdCapitulo(capituloWorkshop);
                AutobusWorkshop autobusWorkshop = new AutobusWorkshop(autobusLocalBus.getIdAutobus().getIdAutobus());
                impactoCapituloWorkshop.setIdAutobus(autobusWorkshop);
                int impactos = capituloBus.getImpactosCapitulo();
                impactoCapituloWorkshop.setImpactosCapitulo(impactos);
                Date actualDate = new Date();
                impactoCapituloWorkshop.setFechaImpactoCapitulo(actualDate);
                //Se persisten los datos
                manager2.getTransaction().begin();
                manager2.persist(impactoCapituloWorkshop);
                // The workshop insert commits before the bus counter is reset. If the insert
                // fails, the catch skips the reset and the count stays on the bus for a later
                // upload.
                manager2.getTransaction().commit();
                //Se actualizan los A 0 Los impactos en el Bus
                capituloBus.setImpactosCapitulo(0);
                manager.getTransaction().begin();
                manager.merge(capituloBus);
                manager.getTransaction().commit();

            } catch (PersistenceException ex) {
                System.out.println("Ha ocurrido una excepcion sql actualizando los impactos de una Pelicula en el taller");
                ex.printStackTrace();
            }
            
        }        

        // The returned entities already show zero impacts, because the counter was reset on these
        // same objects.
        return capitulosBusImpactsToUpload;
    }

    //Metodo para vaciar las listas
    @Override
    public void cleanLists() {
        // Fresh lists also end the sharing between the result lists and the Temp lists.
        // autobusLocalBus is not reset.
        seriesYDocumentalesBusList = new ArrayList<>();
        capitulosBusList = new ArrayList<>();
        capitulosWorkshopList = new ArrayList<>();
        capitulosBusIdListTemp = new ArrayList<>();
        capitulosWorkshopIdListTemp = new ArrayList<>();
        capitulosBusIdListTemp2 = new ArrayList<>();
        capitulosWorkshopIdListTemp2 = new ArrayList<>();
        capitulosBusIdList = new ArrayList<>();
        capitulosWorkshopIdList = new ArrayList<>();
        capitulosWorkshopNeededList = new ArrayList<>();
        capitulosBusToDeleteList = new ArrayList<>();
    }

}
