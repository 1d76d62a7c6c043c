/*
 * Pairs EstadoBuspadWorkshop with EstadoBuspadBus; compareEstadosBuspad takes and returns nothing,
 * so anything it works out has to be kept by the implementing object for the three list methods.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoBuspadBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoBuspadWorkshop;

public interface IEstadoBuspadDAO
{
	public void compareEstadosBuspad();
	
	public List<EstadoBuspadWorkshop> addNewEstadosBuspad();
	
	public List<EstadoBuspadBus> deleteOldEstadosBuspad();
	
	public List<EstadoBuspadBus> updateEstadosBuspad();
}
