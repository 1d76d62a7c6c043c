/*
 * Pairs PublicidadWorkshop with PublicidadBus: the list queries supply items for the per-item add
 * and delete calls, and both the update and uploadImpactosPublicidad steps return Bus lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.PublicidadBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PublicidadWorkshop;

public interface IPublicidadDAO
{
	public void comparePublicidades();
	
	public List<PublicidadWorkshop> getPublicidadesToDownload();
	
	public List<PublicidadBus> getPublicidadesToDelete();
	
	/**
	 * Takes one element of getPublicidadesToDownload and returns its Bus-typed counterpart.
	 */
	public PublicidadBus addNewPublicidad(PublicidadWorkshop publicidad_workshop);
	
	public String deleteOldPublicidad(PublicidadBus publicidad_bus);
	
	public List<PublicidadBus> updatePublicidades();
	
	public List<PublicidadBus> uploadImpactosPublicidad();
}
