/*
 * Pairs TipoSerieYDocumentalWorkshop with TipoSerieYDocumentalBus; the void
 * compareTiposSerieYDocumental takes no input, and each of the other three methods returns a list
 * of one of these types.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoSerieYDocumentalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoSerieYDocumentalWorkshop;

public interface ITipoSerieYDocumentalDAO
{
	public void compareTiposSerieYDocumental();
	
	public List<TipoSerieYDocumentalWorkshop> addNewTiposSerieYDocumental();
	
	public List<TipoSerieYDocumentalBus> deleteOldTiposSerieYDocumental();
	
	public List<TipoSerieYDocumentalBus> updateTiposSerieYDocumental();
}
