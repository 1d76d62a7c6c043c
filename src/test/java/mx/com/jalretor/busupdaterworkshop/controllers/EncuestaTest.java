/*
 * Integration test of the survey download: surveys, question types, questions and options in the
 * workshop base are copied to the bus base, dropping the bus's old survey and anything of a brand
 * other than brand 1.
 */
package mx.com.jalretor.busupdaterworkshop.controllers;

import static mx.com.jalretor.busupdaterworkshop.TestDatabase.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EncuestaTest {

    @BeforeEach
    void setUp() throws Exception {
        reset();
        base();
    }

    @Test
    void encuestas() throws Exception {
        for (String url : new String[]{BUS, TALLER}) {
            execute(url, "INSERT INTO marca (id_marca, nombre_marca) VALUES (2, 'Otros')");
            execute(url, "INSERT INTO tipo_pregunta VALUES (1, 'Abierta')");
        }
        // The workshop renames type 1 and adds survey 1 of brand 1 and survey 2 of brand 2, each
        // with one question, plus options 1 and 2 on question 1 and option 3 on question 2.
        for (String sql : new String[]{"UPDATE tipo_pregunta SET tipo_pregunta = 'Multiple'",
                "INSERT INTO encuesta VALUES (1, 1, 'Servicio', NULL), (2, 2, 'Otra marca', NULL)",
                "INSERT INTO pregunta VALUES (1, 1, 1, 'Que tal?'), (2, 2, 1, 'Y?')",
                "INSERT INTO opcion VALUES (1, 1, 'Bien'), (2, 1, 'Mal'), (3, 2, 'No')"}) {
            execute(TALLER, sql);
        }
        // An old survey on the bus, removed from its options up
        for (String sql : new String[]{"INSERT INTO tipo_pregunta VALUES (9, 'Vieja')", "INSERT INTO encuesta VALUES (9, 1, 'Vieja', NULL)",
                "INSERT INTO pregunta VALUES (9, 9, 9, 'Antes?')", "INSERT INTO opcion VALUES (9, 9, 'Si')"}) {
            execute(BUS, sql);
        }
        // Built before any step, as Main does: questions and options are compared again when added
        OpcionController opciones = new OpcionController();
        PreguntaController preguntas = new PreguntaController();
        TipoPreguntaController tipos = new TipoPreguntaController();
        EncuestaController encuestas = new EncuestaController();
        // Deletes run from options up to types so no row is removed while a child still points at
        // it; adds then run from surveys down to options, parents first.
        opciones.deleteOpciones();
        preguntas.deletePreguntas();
        tipos.deleteTiposPregunta();
        encuestas.downloadEncuestas();
        tipos.addUpdateTiposPregunta();
        preguntas.addUpdatePreguntas();
        opciones.addUpdateOpciones();
        // Survey 2, question 2 and option 3 belong to brand 2 and are left out, and every row
        // numbered 9 is gone.
        assertEquals(List.of("1 1 Servicio"), column(BUS, "SELECT CONCAT_WS(' ', id_encuesta, id_marca, nombre_encuesta) FROM encuesta"));
        assertEquals(List.of("1 Multiple"), column(BUS, "SELECT CONCAT_WS(' ', id_tipo_pregunta, tipo_pregunta) FROM tipo_pregunta"));
        assertEquals(List.of("1 1 1 Que tal?"), column(BUS, "SELECT CONCAT_WS(' ', id_pregunta, id_encuesta, id_tipo_pregunta, pregunta) FROM pregunta"));
        assertEquals(List.of("1 1 Bien", "2 1 Mal"), column(BUS, "SELECT CONCAT_WS(' ', id_opcion, id_pregunta, opcion) FROM opcion ORDER BY 1"));
    }
}
