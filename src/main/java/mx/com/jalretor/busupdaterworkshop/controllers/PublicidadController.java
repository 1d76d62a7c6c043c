package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IPublicidadDAO;
import mx.com.jalretor.busupdaterworkshop.daos.PublicidadDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PublicidadBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PublicidadWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza las Publicidades del taller en el autobús y descarga sus archivos.
 */
public class PublicidadController {

    // El DAO compara el taller con el autobús al crearse
    IPublicidadDAO publicidadDAO;

    public PublicidadController() {
        publicidadDAO = new PublicidadDAO();
    }

    // Elimina las Publicidades sobrantes del autobús
    public void deletePublicidades() {
        for (PublicidadBus publicidadBus : publicidadDAO.getPublicidadesToDelete()) {
            publicidadDAO.deleteOldPublicidad(publicidadBus);
        }
    }

    // Agrega las Publicidades nuevas (descargando archivo) y actualiza todas.
    // Regresa false si alguna descarga falló
    public boolean addUpdatePublicidades() {
        boolean flag = true;
        for (PublicidadWorkshop publicidadWorkshop : publicidadDAO.getPublicidadesToDownload()) {
            if (!Download.download(publicidadWorkshop.getLocacionArchivoPublicidad(), publicidadWorkshop.getLocacionArchivoPublicidad(), publicidadWorkshop.getNombreArchivoPublicidad())) {
                flag = false;
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            publicidadDAO.addNewPublicidad(publicidadWorkshop);
        }
        // Los impactos se suben antes de actualizar, porque la actualización los reinicia
        publicidadDAO.uploadImpactosPublicidad();
        publicidadDAO.updatePublicidades();
        return flag;
    }
}
