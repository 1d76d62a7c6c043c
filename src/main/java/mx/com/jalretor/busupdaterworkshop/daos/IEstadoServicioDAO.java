/*
 * Groups a no-argument comparison with three list-returning steps for EstadoServicio records; only
 * addNewEstadosServicio works in the Workshop type, and the rest return EstadoServicioBus.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoServicioWorkshop;

public interface IEstadoServicioDAO
{
	public void compareEstadosServicio();
	
	public List<EstadoServicioWorkshop> addNewEstadosServicio();
	
	public List<EstadoServicioBus> deleteOldEstadosServicio();
	
	public List<EstadoServicioBus> updateEstadosServicio();
}
