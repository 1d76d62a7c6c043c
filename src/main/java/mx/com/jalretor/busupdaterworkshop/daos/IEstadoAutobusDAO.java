/*
 * Declares operations over EstadoAutobusWorkshop and EstadoAutobusBus records: the add step
 * returns the Workshop type, while the delete and update steps return the Bus type.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoAutobusBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoAutobusWorkshop;

public interface IEstadoAutobusDAO
{
	public void compareEstadosAutobus();	
	
	public List<EstadoAutobusWorkshop> addNewEstadosAutobus();
	
	public List<EstadoAutobusBus> deleteOldEstadosAutobus();
	
	public List<EstadoAutobusBus> updateEstadosAutobus();
}
