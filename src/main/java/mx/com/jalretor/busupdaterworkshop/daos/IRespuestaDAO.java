/*
 * Declares two no-argument void operations, getRespuestas and addNewRespuestas.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

public interface IRespuestaDAO
{
	public void getRespuestas();
	
	public void addNewRespuestas();
}
