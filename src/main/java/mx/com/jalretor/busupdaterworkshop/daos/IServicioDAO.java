/*
 * Declares operations for Servicio records: a void comparison, an add step returning
 * ServicioWorkshop items, and delete and update steps returning ServicioBus items.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.ServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.ServicioWorkshop;

public interface IServicioDAO
{
	public void compareServicios();
	
	public List<ServicioWorkshop> addNewServicios();
	
	public List<ServicioBus> deleteOldServicios();
	
	public List<ServicioBus> updateServicios();
}
