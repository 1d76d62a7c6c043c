/*
 * Declares comparison, list, per-item and update operations for GeneroPelicula entities, in both
 * Workshop and Bus forms.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroPeliculaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroPeliculaWorkshop;

public interface IGeneroPeliculaDAO
{
	public void compareGenerosPelicula();
	
	public List<GeneroPeliculaWorkshop> getGenerosPeliculaToDownload();
	
	public List<GeneroPeliculaBus> getGenerosPeliculaToDelete();
	
	/**
	 * Takes one item of the element type returned by getGenerosPeliculaToDownload and returns a
	 * Bus-typed record.
	 */
	public GeneroPeliculaBus addNewGeneroPelicula(GeneroPeliculaWorkshop genero_pelicula_workshop);
	
	/**
	 * Takes an element of getGenerosPeliculaToDelete and reports the outcome as a String, not a
	 * record.
	 */
	public String deleteOldGeneroPelicula(GeneroPeliculaBus genero_pelicula_bus);
	
	public List<GeneroPeliculaBus> updateGenerosPelicula();
}
