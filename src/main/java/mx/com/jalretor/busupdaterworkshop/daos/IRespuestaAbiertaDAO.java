/*
 * Declares two no-argument void operations, getRespuestasAbierta and addNewRespuestasAbierta.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

public interface IRespuestaAbiertaDAO 
{
	public void getRespuestasAbierta();
	
	public void addNewRespuestasAbierta();
}
