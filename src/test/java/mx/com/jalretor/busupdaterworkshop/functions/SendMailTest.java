package mx.com.jalretor.busupdaterworkshop.functions;

import static mx.com.jalretor.busupdaterworkshop.TestDatabase.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import mx.com.jalretor.busupdaterworkshop.controllers.RespuestaAbiertaController;

class SendMailTest {

    //An open answer uploaded as Main does it fills the report, which is then mailed
    @Test
    void reporteDeRespuestas() throws Exception {
        reset();
        base();
        for (String url : new String[]{BUS, TALLER}) {
            execute(url, "INSERT INTO encuesta VALUES (1, 1, 'Servicio', NULL)");
            execute(url, "INSERT INTO pregunta VALUES (1, 1, NULL, 'Comentarios')");
        }
        execute(BUS, "INSERT INTO respuesta_abierta VALUES (1, 1, 'Muy limpio', '2024-02-01 10:31:00')");
        new RespuestaAbiertaController().uploadRespuestasAbiertas();
        // Started after the upload and stopped in finally, so the port is released even when an
        // assertion fails.
        GreenMail server = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp"))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        server.start();
        try {
            // The exists() guard mirrors Main; if the upload did not set the flag, nothing is sent
            // and the count check fails.
            if (SendMail.exists()) {
                SendMail.sendMail();
            }
            MimeMessage[] mails = server.getReceivedMessages();
            assertEquals(1, mails.length);
            // The subject shows 101 for bus 1, and the body formats 2024-02-01 10:31:00 as
            // 01/02/2024 10:31.
            assertEquals("Respuestas de Encuestas Rapidos - Autob\u00fas: 101", mails[0].getSubject());
            assertTrue(mails[0].getContent().toString().contains("Pregunta: Comentarios - Respuesta: Muy limpio - Fecha: 01/02/2024 10:31"));
        } finally {
            server.stop();
        }
    }
}
