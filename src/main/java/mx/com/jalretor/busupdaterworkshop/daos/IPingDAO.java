/*
 * Declares two no-argument void operations, getPings and addNewPings.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

public interface IPingDAO 
{
	public void getPings();
	
	public void addNewPings();
}
