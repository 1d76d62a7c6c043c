package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.ILogoDAO;
import mx.com.jalretor.busupdaterworkshop.daos.LogoDAO;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Descarga del taller el logo de la marca del autobús.
 */
public class LogoController {

    // Descarga el logo; regresa false si la descarga falló
    public boolean downloadLogo() {
        ILogoDAO logoDAO = new LogoDAO();
        String locacionLogo = logoDAO.getLocacionLogo();
        // El nombre del archivo es la última parte de la locación
        String nombreLogo = locacionLogo.substring(locacionLogo.lastIndexOf("/") + 1);
        return Download.download(locacionLogo, locacionLogo, nombreLogo);
    }
}
