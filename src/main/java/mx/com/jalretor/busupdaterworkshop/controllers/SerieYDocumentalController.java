package mx.com.jalretor.busupdaterworkshop.controllers;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.daos.ISerieYDocumentalDAO;
import mx.com.jalretor.busupdaterworkshop.daos.SerieYDocumentalDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.SerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaSerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.SerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza las Series Y Documentales del taller en el autobús y descarga sus archivos.
 */
public class SerieYDocumentalController {

    // El DAO compara el taller con el autobús al crearse
    ISerieYDocumentalDAO serieYDocumentalDAO;

    public SerieYDocumentalController() {
        serieYDocumentalDAO = new SerieYDocumentalDAO();
    }

    // Elimina las Series Y Documentales sobrantes del autobús
    public void deleteSeriesYDocumentales() {
        for (SerieYDocumentalBus serieYDocumentalBus : serieYDocumentalDAO.getSeriesYDocumentalesToDelete()) {
            serieYDocumentalDAO.deleteOldSerieYDocumental(serieYDocumentalBus);
        }
    }

    // Agrega las Series Y Documentales nuevas (descargando portada) y actualiza todas.
    // Regresa false si alguna descarga falló
    public boolean addUpdateSeriesYDocumentales() {
        boolean flag = true;
        List<MarcaSerieYDocumentalWorkshop> marcasSeriesYDocumentalesWorkshop = serieYDocumentalDAO.getMarcasSeriesYDocumentalesWorkshop();
        for (SerieYDocumentalWorkshop serieYDocumentalWorkshop : serieYDocumentalDAO.getSeriesYDocumentalesToDownload()) {
            if (!Download.download(serieYDocumentalWorkshop.getLocacionPortadaSerieYDocumental(), serieYDocumentalWorkshop.getLocacionPortadaSerieYDocumental(), serieYDocumentalWorkshop.getNombrePortadaSerieYDocumental())) {
                flag = false;
            }
            // Se usa la primera liga de la marca que corresponde a este registro
            MarcaSerieYDocumentalWorkshop marcaSerieYDocumentalWorkshop = null;
            for (MarcaSerieYDocumentalWorkshop marca : marcasSeriesYDocumentalesWorkshop) {
                if (marca.getSerieYDocumentalWorkshop().getIdSerieYDocumental().equals(serieYDocumentalWorkshop.getIdSerieYDocumental())) {
                    marcaSerieYDocumentalWorkshop = marca;
                    break;
                }
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            serieYDocumentalDAO.addNewSerieYDocumental(serieYDocumentalWorkshop, marcaSerieYDocumentalWorkshop);
        }
        serieYDocumentalDAO.updateSeriesYDocumentales();
        return flag;
    }
}
