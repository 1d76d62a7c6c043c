/*
 * Declares operations for NivelMarca entities: a void comparison, an add step returning
 * NivelMarcaWorkshop items, and delete and update steps returning NivelMarcaBus items.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.NivelMarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.NivelMarcaWorkshop;

public interface INivelMarcaDAO 
{
	public void compareNivelesMarca();
	
	public List<NivelMarcaWorkshop> addNewNivelesMarca();
	
	public List<NivelMarcaBus> deleteOldNivelesMarca();
	
	public List<NivelMarcaBus> updateNivelesMarca();
}
