/*
 * Declares compare, add, delete and update operations for TipoPregunta entities; the add step
 * yields Workshop items, and the delete and update steps yield TipoPreguntaBus items.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoPreguntaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoPreguntaWorkshop;

public interface ITipoPreguntaDAO 
{
	public void compareTiposPregunta();
	
	public List<TipoPreguntaWorkshop> addNewTiposPregunta();
	
	public List<TipoPreguntaBus> deleteOldTiposPregunta();
	
	public List<TipoPreguntaBus> updateTiposPregunta();
}
