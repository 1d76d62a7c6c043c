/*
 * Pairs GeneroSerieYDocumentalWorkshop with GeneroSerieYDocumentalBus; the two query methods
 * return lists whose element types match the single arguments of the per-item add and delete
 * methods.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroSerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroSerieYDocumentalWorkshop;

public interface IGeneroSerieYDocumentalDAO
{
	public void compareGenerosSerieYDocumental();
	
	public List<GeneroSerieYDocumentalWorkshop> getGenerosSerieYDocumentalToDownload();
	
	public List<GeneroSerieYDocumentalBus> getGenerosSerieYDocumentalToDelete();
	
	/**
	 * Returns the Bus form for a single Workshop item, so callers can add items one by one.
	 */
	public GeneroSerieYDocumentalBus addNewGeneroSerieYDocumental(GeneroSerieYDocumentalWorkshop genero_serieydocumental_workshop);
	
	/**
	 * Unlike updateGenerosSerieYDocumental, this handles a single Bus item and returns a String
	 * instead of a list.
	 */
	public String deleteOldGeneroSerieYDocumental(GeneroSerieYDocumentalBus genero_serieydocumental_bus);
	
	public List<GeneroSerieYDocumentalBus> updateGenerosSerieYDocumental();
}
