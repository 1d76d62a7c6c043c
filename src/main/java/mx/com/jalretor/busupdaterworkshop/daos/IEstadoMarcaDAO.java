/*
 * Declares compare, add, delete and update operations for EstadoMarca entities; the add step
 * yields EstadoMarcaWorkshop items, and the other two yield EstadoMarcaBus items.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoMarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoMarcaWorkshop;

public interface IEstadoMarcaDAO
{
	public void compareEstadosMarca();
	
	public List<EstadoMarcaWorkshop> addNewEstadosMarca();
	
	public List<EstadoMarcaBus> deleteOldEstadosMarca();
	
	public List<EstadoMarcaBus> updateEstadosMarca();
}
