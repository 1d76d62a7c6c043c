/*
 * Declares operations for PublicidadRuta records: a download list feeds the per-item
 * addNewPublicidadRuta, while deletion and update work on whole lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.PublicidadRutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PublicidadRutaWorkshop;

public interface IPublicidadRutaDAO
{
	public void comparePublicidadesRutas();
	
	public List<PublicidadRutaWorkshop> getPublicidadesRutasToDownload();
	
	public PublicidadRutaBus addNewPublicidadRuta(PublicidadRutaWorkshop publicidad_ruta_workshop);
	
	/**
	 * Unlike adding, deletion takes no argument and returns every affected PublicidadRutaBus item
	 * as a list.
	 */
	public List<PublicidadRutaBus> deleteOldPublicidadesRutas();
	
	public List<PublicidadRutaBus> updatePublicidadesRutas();
}
