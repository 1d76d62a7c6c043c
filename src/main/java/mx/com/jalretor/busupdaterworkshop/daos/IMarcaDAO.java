/*
 * Declares compare, add, delete and update operations for Marca records; add yields MarcaWorkshop
 * lists, delete and update yield MarcaBus lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.MarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaWorkshop;

public interface IMarcaDAO
{
	public void compareMarcas();
	
	public List<MarcaWorkshop> addNewMarcas();
	
	public List<MarcaBus> deleteOldMarcas();
	
	public List<MarcaBus> updateMarcas();
}
