/*
 * Declares compare, add, delete and update operations for TipoRuta records; the add step yields
 * TipoRutaWorkshop items, and the other two yield TipoRutaBus items.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.TipoRutaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.TipoRutaWorkshop;

public interface ITipoRutaDAO
{
	public void compareTiposRuta();
	
	public List<TipoRutaWorkshop> addNewTiposRuta();
	
	public List<TipoRutaBus> deleteOldTiposRuta();
	
	public List<TipoRutaBus> updateTiposRuta();
}
