package mx.com.jalretor.busupdaterworkshop.controllers;

import java.util.List;

import mx.com.jalretor.busupdaterworkshop.daos.CancionDAO;
import mx.com.jalretor.busupdaterworkshop.daos.ICancionDAO;
import mx.com.jalretor.busupdaterworkshop.entities.bus.CancionBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaCancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Download;

/**
 * Sincroniza las Canciones del taller en el autobús y descarga sus archivos.
 */
public class CancionController {

    // El DAO compara el taller con el autobús al crearse
    ICancionDAO cancionDAO;

    public CancionController() {
        cancionDAO = new CancionDAO();
    }

    // Elimina las Canciones sobrantes del autobús
    public void deleteCanciones() {
        for (CancionBus cancionBus : cancionDAO.getCancionesToDelete()) {
            cancionDAO.deleteOldCancion(cancionBus);
        }
    }

    // Agrega las Canciones nuevas (descargando archivo y portada) y actualiza todas.
    // Regresa false si alguna descarga falló
    public boolean addUpdateCanciones() {
        boolean flag = true;
        List<MarcaCancionWorkshop> marcasCancionesWorkshop = cancionDAO.getMarcasCancionesWorkshop();
        for (CancionWorkshop cancionWorkshop : cancionDAO.getCancionesToDownload()) {
            if (!Download.download(cancionWorkshop.getLocacionArchivoCancion(), cancionWorkshop.getLocacionArchivoCancion(), cancionWorkshop.getNombreArchivoCancion())) {
                flag = false;
            }
            if (!Download.download(cancionWorkshop.getLocacionPortadaCancion(), cancionWorkshop.getLocacionPortadaCancion(), cancionWorkshop.getNombrePortadaCancion())) {
                flag = false;
            }
            // Se usa la primera liga de la marca que corresponde a este registro
            MarcaCancionWorkshop marcaCancionWorkshop = null;
            for (MarcaCancionWorkshop marca : marcasCancionesWorkshop) {
                if (marca.getCancionWorkshop().getIdCancion().equals(cancionWorkshop.getIdCancion())) {
                    marcaCancionWorkshop = marca;
                    break;
                }
            }
            // El registro se agrega aunque la descarga falle, la actualización lo necesita
            cancionDAO.addNewCancion(cancionWorkshop, marcaCancionWorkshop);
        }
        // Los impactos se suben antes de actualizar, porque la actualización los reinicia
        cancionDAO.uploadImpactosCanciones();
        cancionDAO.updateCanciones();
        return flag;
    }
}
