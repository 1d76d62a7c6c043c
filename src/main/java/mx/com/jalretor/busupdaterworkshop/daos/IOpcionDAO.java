/*
 * Declares compare, add, delete and update operations for Opcion records, plus cleanLists, which
 * takes and returns nothing and so acts only through side effects.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.OpcionBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.OpcionWorkshop;

public interface IOpcionDAO
{
	public void compareOpciones();
	
	public List<OpcionWorkshop> addNewOpciones();
	
	public List<OpcionBus> deleteOldOpciones();
	
	public List<OpcionBus> updateOpciones();
	
	public void cleanLists();
}
