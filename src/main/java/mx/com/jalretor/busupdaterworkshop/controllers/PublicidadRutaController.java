package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IPublicidadRutaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.PublicidadRutaDAO;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PublicidadRutaWorkshop;

/**
 * Sincroniza las Publicidades Rutas del taller en el autobús.
 */
public class PublicidadRutaController {

    // El DAO compara el taller con el autobús al crearse
    IPublicidadRutaDAO publicidadRutaDAO;

    public PublicidadRutaController() {
        publicidadRutaDAO = new PublicidadRutaDAO();
    }

    // Elimina las Publicidades Rutas sobrantes del autobús
    public void deletePublicidadesRutas() {
        publicidadRutaDAO.deleteOldPublicidadesRutas();
    }

    // Agrega las Publicidades Rutas nuevas y actualiza todas
    public void addUpdatePublicidadesRutas() {
        for (PublicidadRutaWorkshop publicidadRutaWorkshop : publicidadRutaDAO.getPublicidadesRutasToDownload()) {
            publicidadRutaDAO.addNewPublicidadRuta(publicidadRutaWorkshop);
        }
        publicidadRutaDAO.updatePublicidadesRutas();
    }
}
