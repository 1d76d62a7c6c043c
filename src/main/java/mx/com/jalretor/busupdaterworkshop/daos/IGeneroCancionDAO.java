/*
 * Splits GeneroCancion handling into list queries and per-item calls: getGenerosCancionToDownload
 * yields the Workshop items that addNewGeneroCancion takes one at a time, and
 * getGenerosCancionToDelete yields the Bus items that deleteOldGeneroCancion takes.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroCancionBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroCancionWorkshop;

public interface IGeneroCancionDAO
{
	public void compareGenerosCancion();
	
	public List<GeneroCancionWorkshop> getGenerosCancionToDownload();
	
	public List<GeneroCancionBus> getGenerosCancionToDelete();
	
	public GeneroCancionBus addNewGeneroCancion(GeneroCancionWorkshop genero_cancion_workshop);
	
	public String deleteOldGeneroCancion(GeneroCancionBus genero_cancion_bus);
	
	public List<GeneroCancionBus> updateGenerosCancion();
}
