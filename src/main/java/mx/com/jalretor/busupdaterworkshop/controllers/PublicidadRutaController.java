package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.IPublicidadRutaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.PublicidadRutaDAO;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PublicidadRutaWorkshop;

/**
 * Sincroniza las Publicidades Rutas del taller en el autobús.
 */
public class PublicidadRutaController {

    // Cada paso hace su propia comparacion: al eliminar Rutas y Publicidades el autobús borra en cascada sus ligas
    // Elimina las Publicidades Rutas sobrantes del autobús
    public void deletePublicidadesRutas() {
        new PublicidadRutaDAO().deleteOldPublicidadesRutas();
    }

    // Agrega las Publicidades Rutas nuevas y actualiza todas
    public void addUpdatePublicidadesRutas() {
        IPublicidadRutaDAO publicidadRutaDAO = new PublicidadRutaDAO();
        for (PublicidadRutaWorkshop publicidadRutaWorkshop : publicidadRutaDAO.getPublicidadesRutasToDownload()) {
            publicidadRutaDAO.addNewPublicidadRuta(publicidadRutaWorkshop);
        }
        publicidadRutaDAO.updatePublicidadesRutas();
    }
}
