/*
 * Pairs PeliculaWorkshop with PeliculaBus and adds a MarcaPeliculaWorkshop query; two list methods
 * feed the per-item add and delete calls, and the updatePeliculas and uploadImpactosPeliculas
 * steps both return PeliculaBus lists.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.PeliculaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaPeliculaWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PeliculaWorkshop;

public interface IPeliculaDAO
{
	public void comparePeliculas();
	
	public List<PeliculaWorkshop> getPeliculasToDownload();
	
	public List<PeliculaBus> getPeliculasToDelete();
	
	public List<MarcaPeliculaWorkshop> getMarcasPeliculasWorkshop();
		
	/**
	 * The second argument has the element type of getMarcasPeliculasWorkshop, and the result is a
	 * Bus-typed record.
	 */
	public PeliculaBus addNewPelicula(PeliculaWorkshop pelicula_workshop, MarcaPeliculaWorkshop marca_pelicula_workshop);
	
	/**
	 * Reports the outcome of removing one item as a String.
	 */
	public String deleteOldPelicula(PeliculaBus pelicula_bus);
	
	public List<PeliculaBus> updatePeliculas();
	
	public List<PeliculaBus> uploadImpactosPeliculas();
}
