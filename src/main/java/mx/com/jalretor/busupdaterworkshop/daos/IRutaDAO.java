/*
 * Declares compare, add, delete and update operations for Ruta records in both Workshop and Bus
 * forms.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.RutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.RutaWorkshop;

public interface IRutaDAO
{
	public void compareRutas();
	
	public List<RutaWorkshop> addNewRutas();
	
	public List<RutaBus> deleteOldRutas();
	
	public List<RutaBus> updateRutas();
}
