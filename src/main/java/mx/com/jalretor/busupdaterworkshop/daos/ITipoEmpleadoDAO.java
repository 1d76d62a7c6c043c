/*
 * Groups a no-argument comparison with three list-returning steps for TipoEmpleado records; only
 * the add step uses the Workshop type, and the other two return TipoEmpleadoBus.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoEmpleadoBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoEmpleadoWorkshop;

public interface ITipoEmpleadoDAO
{
	public void compareTiposEmpleado();
	
	public List<TipoEmpleadoWorkshop> addNewTiposEmpleado();
	
	public List<TipoEmpleadoBus> deleteOldTiposEmpleado();
	
	public List<TipoEmpleadoBus> updateTiposEmpleado();
}
