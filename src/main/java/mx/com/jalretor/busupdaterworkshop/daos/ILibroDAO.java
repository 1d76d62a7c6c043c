/*
 * Declares operations on LibroWorkshop and LibroBus records, plus a query that returns
 * MarcaLibroWorkshop items, the type that adding a book also needs.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.entities.bus.LibroBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.LibroWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaLibroWorkshop;

public interface ILibroDAO
{
	public void compareLibros();
	
	public List<LibroWorkshop> getLibrosToDownload();
	
	public List<LibroBus> getLibrosToDelete();
	
	public List<MarcaLibroWorkshop> getMarcasLibrosWorkshop();
		
	/**
	 * Needs both the book and a MarcaLibroWorkshop entry, which callers can take from
	 * getMarcasLibrosWorkshop.
	 */
	public LibroBus addNewLibro(LibroWorkshop libro_workshop, MarcaLibroWorkshop marca_libro_workshop);
	
	public String deleteOldLibro(LibroBus libro_bus);
	
	public List<LibroBus> updateLibros();
	
	/**
	 * Returns LibroBus records, the same element type as updateLibros.
	 */
	public List<LibroBus> uploadImpactosLibros();
}
