/*
 * Declares one no-argument void operation, deleteAllRutaActual.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

public interface IRutaActualDAO 
{	
	public void deleteAllRutaActual();
}
