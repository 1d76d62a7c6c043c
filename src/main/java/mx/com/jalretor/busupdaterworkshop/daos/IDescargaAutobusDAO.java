/*
 * Declares a single operation that records a bus download from a string.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

public interface IDescargaAutobusDAO {

    public abstract void addNewDescargaAutobus(String descarga);

}
