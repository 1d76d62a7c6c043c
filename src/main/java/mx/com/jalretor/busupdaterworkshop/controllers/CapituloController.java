package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.CapituloDAO;
import mx.com.jalretor.busupdaterworkshop.daos.ICapituloDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.CapituloBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CapituloWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza los Capitulos del taller en el autobús y descarga sus archivos.
 */
public class CapituloController {

    // El DAO compara el taller con el autobús al crearse
    ICapituloDAO capituloDAO;

    public CapituloController() {
        capituloDAO = new CapituloDAO();
    }

    // Elimina los Capitulos sobrantes del autobús
    public void deleteCapitulos() {
        for (CapituloBus capituloBus : capituloDAO.getCapitulosToDelete()) {
            capituloDAO.deleteOldCapitulo(capituloBus);
        }
    }

    // Agrega los Capitulos nuevos (descargando archivo y portada) y actualiza todos.
    // Regresa false si alguna descarga falló
    public boolean addUpdateCapitulos() {
        boolean flag = true;
        // Se compara de nuevo porque las tablas cambiaron desde la eliminación
        capituloDAO.cleanLists();
        capituloDAO.compareCapitulos();
        for (CapituloWorkshop capituloWorkshop : capituloDAO.getCapitulosToDownload()) {
            if (!Download.download(capituloWorkshop.getLocacionArchivoCapitulo(), capituloWorkshop.getLocacionArchivoCapitulo(), capituloWorkshop.getNombreArchivoCapitulo())) {
                flag = false;
            }
            if (!Download.download(capituloWorkshop.getLocacionPortadaCapitulo(), capituloWorkshop.getLocacionPortadaCapitulo(), capituloWorkshop.getNombrePortadaCapitulo())) {
                flag = false;
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            capituloDAO.addNewCapitulo(capituloWorkshop);
        }
        // Los impactos se suben antes de actualizar, porque la actualización los reinicia
        capituloDAO.uploadImpactosCapitulos();
        capituloDAO.updateCapitulos();
        return flag;
    }
}
