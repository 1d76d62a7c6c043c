/*
 * Pairs SerieYDocumentalWorkshop with SerieYDocumentalBus, with a MarcaSerieYDocumentalWorkshop
 * query, list queries for the per-item add and delete calls, and a list-returning update.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.SerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaSerieYDocumentalWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.SerieYDocumentalWorkshop;

public interface ISerieYDocumentalDAO
{
	public void compareSeriesYDocumentales();
	
	public List<SerieYDocumentalWorkshop> getSeriesYDocumentalesToDownload();
	
	public List<SerieYDocumentalBus> getSeriesYDocumentalesToDelete();
	
	/**
	 * Returns the element type that addNewSerieYDocumental takes as its second argument.
	 */
	public List<MarcaSerieYDocumentalWorkshop> getMarcasSeriesYDocumentalesWorkshop();
		
	/**
	 * Needs a download item together with a MarcaSerieYDocumentalWorkshop entry, and returns the
	 * resulting Bus record.
	 */
	public SerieYDocumentalBus addNewSerieYDocumental(SerieYDocumentalWorkshop serieydocumental_workshop, MarcaSerieYDocumentalWorkshop marca_serieydocumental_workshop_remota);
	
	/**
	 * Handles one Bus item and reports the outcome as a String.
	 */
	public String deleteOldSerieYDocumental(SerieYDocumentalBus serieydocumental_bus);
	
	public List<SerieYDocumentalBus> updateSeriesYDocumentales();
}
