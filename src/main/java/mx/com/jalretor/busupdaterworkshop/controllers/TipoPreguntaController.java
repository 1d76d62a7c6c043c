package mx.com.jalretor.busupdaterworkshop.controllers;

import mx.com.jalretor.busupdaterworkshop.daos.ITipoPreguntaDAO;
import mx.com.jalretor.busupdaterworkshop.daos.TipoPreguntaDAO;

/**
 * Sincroniza los Tipos Pregunta del taller en el autobús.
 */
public class TipoPreguntaController {

    // El DAO compara el taller con el autobús al crearse
    ITipoPreguntaDAO tipoPreguntaDAO;

    public TipoPreguntaController() {
        tipoPreguntaDAO = new TipoPreguntaDAO();
    }

    // Elimina los Tipos Pregunta sobrantes del autobús
    public void deleteTiposPregunta() {
        tipoPreguntaDAO.deleteOldTiposPregunta();
    }

    // Agrega los Tipos Pregunta nuevos y actualiza todos
    public void addUpdateTiposPregunta() {
        tipoPreguntaDAO.addNewTiposPregunta();
        tipoPreguntaDAO.updateTiposPregunta();
    }
}
