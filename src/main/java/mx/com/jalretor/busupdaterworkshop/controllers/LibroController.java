package mx.com.jalretor.busupdaterworkshop.controllers;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.daos.ILibroDAO;
import mx.com.jalretor.busupdaterworkshop.daos.LibroDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.LibroBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.LibroWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaLibroWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza los Libros del taller en el autobús y descarga sus archivos.
 */
public class LibroController {

    // El DAO compara el taller con el autobús al crearse
    ILibroDAO libroDAO;

    public LibroController() {
        libroDAO = new LibroDAO();
    }

    // Elimina los sobrantes, agrega los nuevos (descargando archivo y portada) y actualiza todos los Libros.
    // Regresa false si alguna descarga falló
    public boolean downloadLibros() {
        boolean flag = true;
        for (LibroBus libroBus : libroDAO.getLibrosToDelete()) {
            libroDAO.deleteOldLibro(libroBus);
        }
        List<MarcaLibroWorkshop> marcasLibrosWorkshop = libroDAO.getMarcasLibrosWorkshop();
        for (LibroWorkshop libroWorkshop : libroDAO.getLibrosToDownload()) {
            if (!Download.download(libroWorkshop.getLocacionArchivoLibro(), libroWorkshop.getLocacionArchivoLibro(), libroWorkshop.getNombreArchivoLibro())) {
                flag = false;
            }
            if (!Download.download(libroWorkshop.getLocacionPortadaLibro(), libroWorkshop.getLocacionPortadaLibro(), libroWorkshop.getNombrePortadaLibro())) {
                flag = false;
            }
            // Se usa la primera liga de la marca que corresponde a este registro
            MarcaLibroWorkshop marcaLibroWorkshop = null;
            for (MarcaLibroWorkshop marca : marcasLibrosWorkshop) {
                if (marca.getLibroWorkshop().getIdLibro().equals(libroWorkshop.getIdLibro())) {
                    marcaLibroWorkshop = marca;
                    break;
                }
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            libroDAO.addNewLibro(libroWorkshop, marcaLibroWorkshop);
        }
        // Los impactos se suben antes de actualizar, porque la actualización los reinicia
        libroDAO.uploadImpactosLibros();
        libroDAO.updateLibros();
        return flag;
    }
}
