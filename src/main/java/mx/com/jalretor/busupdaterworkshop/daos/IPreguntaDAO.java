/*
 * Declares compare, add, delete and update operations for Pregunta records, plus a no-argument
 * cleanLists that returns nothing.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.PreguntaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PreguntaWorkshop;

public interface IPreguntaDAO
{
	public void comparePreguntas();
	
	public List<PreguntaWorkshop> addNewPreguntas();
	
	public List<PreguntaBus> deleteOldPreguntas();
	
	public List<PreguntaBus> updatePreguntas();
	
	public void cleanLists();
}
