/*
 * Exposes a single query, getLocacionLogo, that returns a String.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

public interface ILogoDAO 
{
	public String getLocacionLogo();
}
