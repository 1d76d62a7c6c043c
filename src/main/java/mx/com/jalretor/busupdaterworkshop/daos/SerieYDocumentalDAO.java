/*
 * Brings the bus database's series and documentaries in line with the workshop ones linked to the
 * bus's brand. The constructor runs compareSeriesYDocumentales, which filters the workshop series
 * by their brand links and keeps each admitted series paired by position with the link that
 * admitted it. It also computes the ids to add and to delete. The two get methods only fetch the
 * matching entities; writes happen one entity at a time in addNewSerieYDocumental and
 * deleteOldSerieYDocumental, and updateSeriesYDocumentales rewrites the series already on the bus.
 * Each write has its own transaction on manager, and a PersistenceException is printed rather than
 * thrown.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroSerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.SerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoSerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaSerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.SerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class SerieYDocumentalDAO implements ISerieYDocumentalDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    List<SerieYDocumentalBus> seriesYDocumentalesBusList = new ArrayList<>();
    /**
     * Parallel to the next list: index n here holds a series and index n of
     * marcasSeriesYDocumentalesWorkshopList holds the brand link that matched it.
     * updateSeriesYDocumentales relies on this pairing through its counter i.
     */
    List<SerieYDocumentalWorkshop> seriesYDocumentalesWorkshopList = new ArrayList<>();
    List<MarcaSerieYDocumentalWorkshop> marcasSeriesYDocumentalesWorkshopList = new ArrayList<>();
    /**
     * Two copies of each id list exist because removeAll changes its receiver. The second
     * difference needs the bus ids untouched by the first.
     */
    List<Integer> seriesYDocumentalesBusIdListTemp = new ArrayList<>();
    List<Integer> seriesYDocumentalesWorkshopIdListTemp = new ArrayList<>();
    List<Integer> seriesYDocumentalesBusIdListTemp2 = new ArrayList<>();
    List<Integer> seriesYDocumentalesWorkshopIdListTemp2 = new ArrayList<>();
    List<Integer> seriesYDocumentalesBusIdList = new ArrayList<>();
    List<Integer> seriesYDocumentalesWorkshopIdList = new ArrayList<>();
    List<SerieYDocumentalWorkshop> seriesYDocumentalesWorkshopNeededList = new ArrayList<>();
    List<SerieYDocumentalBus> seriesYDocumentalesBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM SerieYDocumentalBus c";
    /**
     * Every workshop series is read; the brand filter is applied afterwards in Java over each
     * series' brand links.
     */
    String jpql3 = "SELECT c FROM SerieYDocumentalWorkshop c";

    public SerieYDocumentalDAO() {
        this.compareSeriesYDocumentales();
    }

    @Override
    public void compareSeriesYDocumentales() {
        System.out.println("Comparando Series Y Documentales");
        downloadWindow.getLblDescargando().setText("Comparando Series Y Documentales...");
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<SerieYDocumentalBus> query2 = manager.createQuery(jpql2, SerieYDocumentalBus.class);
        TypedQuery<SerieYDocumentalWorkshop> query3 = manager2.createQuery(jpql3, SerieYDocumentalWorkshop.class);
        // getSingleResult expects exactly one local bus row and throws otherwise, ending the
        // comparison.
        autobusLocalBus = query.getSingleResult();
        List<SerieYDocumentalWorkshop> seriesYDocumentalesWorkshopListTemp = query3.getResultList();
        // A series is added once for each of its brand links whose brand id equals the bus's. A
        // series with two such links therefore appears twice, each time paired with a different
        // link.
        for (SerieYDocumentalWorkshop serieYDocumentalWorkshop : seriesYDocumentalesWorkshopListTemp) {
            for (MarcaSerieYDocumentalWorkshop marcaSerieYDocumentalWorkshop : serieYDocumentalWorkshop.getMarcaSerieYDocumentalWorkshopList()) {
                if (marcaSerieYDocumentalWorkshop.getMarcaWorkshop().getIdMarca().equals(autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca())) {
                    seriesYDocumentalesWorkshopList.add(serieYDocumentalWorkshop);
                    marcasSeriesYDocumentalesWorkshopList.add(marcaSerieYDocumentalWorkshop);
                }
            }
        }
        seriesYDocumentalesBusList = query2.getResultList();
        seriesYDocumentalesBusList.forEach((serieYDocumentalBus) -> {
            seriesYDocumentalesBusIdListTemp.add(serieYDocumentalBus.getIdSerieYDocumental());
            seriesYDocumentalesBusIdListTemp2.add(serieYDocumentalBus.getIdSerieYDocumental());
        });
        seriesYDocumentalesWorkshopList.forEach((serieYDocumentalWorkshop) -> {
            seriesYDocumentalesWorkshopIdListTemp.add(serieYDocumentalWorkshop.getIdSerieYDocumental());
            seriesYDocumentalesWorkshopIdListTemp2.add(serieYDocumentalWorkshop.getIdSerieYDocumental());
        });
        // Example: bus ids [5, 6] and filtered workshop ids [6, 7] leave [5] to delete and, in the
        // next line, [7] to add. Repeated workshop ids stay repeated in the add list, because only
        // bus ids are removed from it.
        seriesYDocumentalesBusIdListTemp.removeAll(seriesYDocumentalesWorkshopIdListTemp);
        seriesYDocumentalesWorkshopIdListTemp2.removeAll(seriesYDocumentalesBusIdListTemp2);
        // The results point at the temp lists themselves rather than copies.
        seriesYDocumentalesBusIdList = seriesYDocumentalesBusIdListTemp;
        seriesYDocumentalesWorkshopIdList = seriesYDocumentalesWorkshopIdListTemp2;
    }

    @Override
    public List<SerieYDocumentalWorkshop> getSeriesYDocumentalesToDownload() {
        if (seriesYDocumentalesWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos las Series Y Documentales están actualizadas -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Series Y Documentales...");
            // Each id is fetched again with a named query that must match exactly one row, so a
            // repeated id yields the same series twice in the result.
            seriesYDocumentalesWorkshopIdList.forEach((serieYDocumentalWorkshopId) -> {
                TypedQuery<SerieYDocumentalWorkshop> namedQuery = manager2.createNamedQuery("SerieYDocumentalWorkshop.findByIdSerieYDocumental", SerieYDocumentalWorkshop.class);
                namedQuery.setParameter("idSerieYDocumental", serieYDocumentalWorkshopId);
                seriesYDocumentalesWorkshopNeededList.add(namedQuery.getSingleResult());
            });
        }
        // Empty when nothing is missing; nothing is written to the bus here.
        return seriesYDocumentalesWorkshopNeededList;
    }

    @Override
    public List<SerieYDocumentalBus> getSeriesYDocumentalesToDelete() {
        if (seriesYDocumentalesBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Series Y Documentales del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Series Y Documentales...");
            // The lookup uses manager, so the entities come from the bus side, ready to be passed
            // to deleteOldSerieYDocumental.
            seriesYDocumentalesBusIdList.forEach((serieYDocumentalBusId) -> {
                TypedQuery<SerieYDocumentalBus> namedQuery = manager.createNamedQuery("SerieYDocumentalBus.findByIdSerieYDocumental", SerieYDocumentalBus.class);
                namedQuery.setParameter("idSerieYDocumental", serieYDocumentalBusId);
                seriesYDocumentalesBusToDeleteList.add(namedQuery.getSingleResult());
            });
        }
        return seriesYDocumentalesBusToDeleteList;
    }

    @Override
    public List<MarcaSerieYDocumentalWorkshop> getMarcasSeriesYDocumentalesWorkshop() {
        // Returns the field itself, in the same order as the filtered workshop series.
        return marcasSeriesYDocumentalesWorkshopList;
    }

    @Override
    public SerieYDocumentalBus addNewSerieYDocumental(SerieYDocumentalWorkshop serieYDocumentalWorkshop, MarcaSerieYDocumentalWorkshop marcaSerieYDocumentalWorkshop) {
        // The entity is built before the try and returned even if persisting fails, so a returned
        // object does not show that the row was stored.
        SerieYDocumentalBus serieYDocumentalBus = new SerieYDocumentalBus();
        try {
            serieYDocumentalBus.setIdSerieYDocumental(serieYDocumentalWorkshop.getIdSerieYDocumental());
            // Type and genre are set as new objects holding only the workshop ids.
            TipoSerieYDocumentalBus tipoSerieYDocumentalBus = new TipoSerieYDocumentalBus(serieYDocumentalWorkshop.getIdTipoSerieYDocumental().getIdTipoSerieYDocumental());
            serieYDocumentalBus.setIdTipoSerieYDocumental(tipoSerieYDocumentalBus);
            GeneroSerieYDocumentalBus generoSerieYDocumentalBus = new GeneroSerieYDocumentalBus(serieYDocumentalWorkshop.getIdGeneroSerieYDocumental().getIdGeneroSerieYDocumental());
            serieYDocumentalBus.setIdGeneroSerieYDocumental(generoSerieYDocumentalBus);
            serieYDocumentalBus.setTituloSerieYDocumental(serieYDocumentalWorkshop.getTituloSerieYDocumental());
            serieYDocumentalBus.setNombreCarpetaSerieYDocumental(serieYDocumentalWorkshop.getNombreCarpetaSerieYDocumental());
            serieYDocumentalBus.setNombrePortadaSerieYDocumental(serieYDocumentalWorkshop.getNombrePortadaSerieYDocumental());
            // The cover path keeps the workshop location from index 13 onwards, placed under a
            // fixed folder. The workshop value must be non-null and at least 13 characters long
            // for substring.
            serieYDocumentalBus.setLocacionPortadaSerieYDocumental("/home/autobus/" + serieYDocumentalWorkshop.getLocacionPortadaSerieYDocumental().substring(13));
            serieYDocumentalBus.setSinopsisSerieYDocumental(serieYDocumentalWorkshop.getSinopsisSerieYDocumental());
            serieYDocumentalBus.setFechaAltaSerieYDocumental(serieYDocumentalWorkshop.getFechaAltaSerieYDocumental());
            // Start and end dates come from the brand link, not from the series, so the same
            // series can carry different dates depending on the link passed in.
            serieYDocumentalBus.setFechaInicioSerieYDocumental(marcaSerieYDocumentalWorkshop.getFechaInicioSerieYDocumental());
            serieYDocumentalBus.setFechaFinSerieYDocumental(marcaSerieYDocumentalWorkshop.getFechaFinSerieYDocumental());
            manager.getTransaction().begin();
            manager.persist(serieYDocumentalBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva Serie Y Documental en el autobús");
            ex.printStackTrace();
        }
        return serieYDocumentalBus;
    }

    @Override
    public String deleteOldSerieYDocumental(SerieYDocumentalBus serieYDocumentalBus) {
        // The title is read before removal, so it is returned even when the removal fails. merge
        // supplies the managed instance that remove requires.
        String serieYDocumental = null;
        try {
            serieYDocumental = serieYDocumentalBus.getTituloSerieYDocumental();
            manager.getTransaction().begin();
            manager.remove(manager.merge(serieYDocumentalBus));
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando una Serie Y Documental sobrante en el autobús");
            ex.printStackTrace();
        }
        return serieYDocumental;
    }

    @Override
    public List<SerieYDocumentalBus> updateSeriesYDocumentales() {
        // i walks marcasSeriesYDocumentalesWorkshopList in step with the loop, relying on the
        // parallel order built in compareSeriesYDocumentales.
        int i = 0;
        if (seriesYDocumentalesWorkshopList.isEmpty()) {
            System.out.println("------ No hay Series Y Documentales en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Series Y Documentales...");
            for (SerieYDocumentalWorkshop serieYDocumentalWorkshop : seriesYDocumentalesWorkshopList) {
                try {
                    // find returns null when the series is not on the bus, such as one whose insert
                    // failed; it is skipped, with i kept in step.
                    SerieYDocumentalBus serieYDocumentalBusTemp = manager.find(SerieYDocumentalBus.class, serieYDocumentalWorkshop.getIdSerieYDocumental());
                    if (serieYDocumentalBusTemp == null) {
                        i++;
                        continue;
                    }
                    SerieYDocumentalBus serieYDocumentalBus = new SerieYDocumentalBus();
                    serieYDocumentalBus.setIdSerieYDocumental(serieYDocumentalWorkshop.getIdSerieYDocumental());
                    TipoSerieYDocumentalBus tipoSerieYDocumentalBus = new TipoSerieYDocumentalBus(serieYDocumentalWorkshop.getIdTipoSerieYDocumental().getIdTipoSerieYDocumental());
                    serieYDocumentalBus.setIdTipoSerieYDocumental(tipoSerieYDocumentalBus);
                    GeneroSerieYDocumentalBus generoSerieYDocumentalBus = new GeneroSerieYDocumentalBus(serieYDocumentalWorkshop.getIdGeneroSerieYDocumental().getIdGeneroSerieYDocumental());
                    serieYDocumentalBus.setIdGeneroSerieYDocumental(generoSerieYDocumentalBus);
                    serieYDocumentalBus.setTituloSerieYDocumental(serieYDocumentalWorkshop.getTituloSerieYDocumental());
                    serieYDocumentalBus.setNombreCarpetaSerieYDocumental(serieYDocumentalWorkshop.getNombreCarpetaSerieYDocumental());
                    serieYDocumentalBus.setNombrePortadaSerieYDocumental(serieYDocumentalWorkshop.getNombrePortadaSerieYDocumental());
                    // The cover location is kept from the existing bus row instead of the workshop
                    // value, so the path built by addNewSerieYDocumental stays in place.
                    serieYDocumentalBus.setLocacionPortadaSerieYDocumental(serieYDocumentalBusTemp.getLocacionPortadaSerieYDocumental());
                    serieYDocumentalBus.setSinopsisSerieYDocumental(serieYDocumentalWorkshop.getSinopsisSerieYDocumental());
                    serieYDocumentalBus.setFechaAltaSerieYDocumental(serieYDocumentalWorkshop.getFechaAltaSerieYDocumental());
                    // Uses the brand link at the same position as this series; for a series listed
                    // twice, each pass takes its own link's dates.
                    serieYDocumentalBus.setFechaInicioSerieYDocumental(marcasSeriesYDocumentalesWorkshopList.get(i).getFechaInicioSerieYDocumental());
                    serieYDocumentalBus.setFechaFinSerieYDocumental(marcasSeriesYDocumentalesWorkshopList.get(i).getFechaFinSerieYDocumental());
                    // i advances before the transaction, so a failing merge still leaves the next
                    // series paired with the next brand link.
                    i++;
                    manager.getTransaction().begin();
                    // merge overwrites the bus row that has this id with the values built above.
                    manager.merge(serieYDocumentalBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una Serie Y Documental en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Returns the bus series as loaded during the comparison, not the merged results.
        return seriesYDocumentalesBusList;
    }
}
