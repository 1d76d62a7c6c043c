/*
 * Checks the upload direction: survey answers and pings recorded on the bus are copied to the
 * workshop with bus id 1 added, then deleted from the bus. Surveys, questions, options and buspad
 * states are seeded on both sides so the copied rows refer to rows that exist in each database.
 */
package mx.com.jalretor.busupdaterworkshop.controllers;

import static mx.com.jalretor.busupdaterworkshop.TestDatabase.*;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mx.com.jalretor.busupdaterworkshop.functions.SendMail;

//What the bus gathered goes up to the workshop for bus 1 and leaves the bus
class SubidaTest {

    @BeforeEach
    void setUp() throws Exception {
        reset();
        base();
    }

    @Test
    void respuestas() throws Exception {
        for (String url : new String[]{BUS, TALLER}) {
            execute(url, "INSERT INTO encuesta VALUES (1, 1, 'Servicio', NULL)");
            execute(url, "INSERT INTO pregunta VALUES (1, 1, NULL, 'Limpieza'), (2, 1, NULL, 'Comentarios')");
            execute(url, "INSERT INTO opcion VALUES (1, 1, 'Buena')");
        }
        execute(BUS, "INSERT INTO respuesta VALUES (1, 1, '2024-02-01 10:30:00')");
        execute(BUS, "INSERT INTO respuesta_abierta VALUES (1, 2, 'Muy limpio', '2024-02-01 10:31:00')");
        // The flag is static, so it is cleared first; the final assertion then shows that this
        // upload set it.
        SendMail.setExists(false);
        RespuestaController respuestas = new RespuestaController();
        RespuestaAbiertaController abiertas = new RespuestaAbiertaController();
        respuestas.uploadRespuestas();
        abiertas.uploadRespuestasAbiertas();
        rows(TALLER, "SELECT CONCAT_WS(' ', id_opcion, id_autobus, fecha_respuesta) FROM respuesta", "1 1 2024-02-01 10:30:00");
        rows(TALLER, "SELECT CONCAT_WS(' ', id_pregunta, id_autobus, respuesta_abierta, fecha_respuesta_abierta) FROM respuesta_abierta",
                "2 1 Muy limpio 2024-02-01 10:31:00");
        // One query adds both counts, so 0 means every answer of both kinds left the bus.
        rows(BUS, "SELECT (SELECT COUNT(*) FROM respuesta) + (SELECT COUNT(*) FROM respuesta_abierta)", "0");
        assertTrue(SendMail.exists());
    }

    @Test
    void pings() throws Exception {
        for (String url : new String[]{BUS, TALLER}) {
            execute(url, "INSERT INTO estado_buspad VALUES (1, 'Sin conexion')");
        }
        execute(BUS, "INSERT INTO ping VALUES (1, 1, 'Buspad 3', '2024-02-01 09:00:00')");
        new PingController().uploadPings();
        rows(TALLER, "SELECT CONCAT_WS(' ', id_autobus, id_estado_buspad, nombre_buspad, fecha_ping) FROM ping",
                "1 1 Buspad 3 2024-02-01 09:00:00");
        // The ping is removed from the bus once it is in the workshop.
        rows(BUS, "SELECT COUNT(*) FROM ping", "0");
    }
}
