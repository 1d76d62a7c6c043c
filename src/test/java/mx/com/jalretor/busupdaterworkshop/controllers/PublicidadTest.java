/*
 * Checks that ads and their route links are mirrored from the workshop to the bus: new ads are
 * downloaded with their file, changed ads take the new name, extra ads and links are removed, and
 * the impacts counted on the bus move to the workshop. Route type and route 10 are seeded in both
 * databases so every link refers to a route that exists on each side.
 */
package mx.com.jalretor.busupdaterworkshop.controllers;

import static mx.com.jalretor.busupdaterworkshop.TestDatabase.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PublicidadTest {

    @BeforeEach
    void setUp() throws Exception {
        reset();
        base();
    }

    @Test
    void publicidades() throws Exception {
        // Returns the workshop path, bound below as ad 1's location; the file sits in a subfolder
        // that must be recreated under the bus folder.
        String archivo = workshopFile("anuncios/uno.mp4", "video uno");
        for (String url : new String[]{BUS, TALLER}) {
            execute(url, "INSERT INTO tipo_ruta VALUES (1, 'Directo')");
            execute(url, "INSERT INTO ruta VALUES (10, 1, 1, 'Monterrey', 'Saltillo', 60)");
        }
        // Ad 2's workshop location 'x' is never read: ad 2 is already on the bus, so its bus path
        // stays.
        execute(TALLER, "INSERT INTO publicidad VALUES (1, 'Uno', 'uno.mp4', ?, NULL, NULL, NULL), (2, 'Dos nuevo', 'dos.mp4', 'x', NULL, NULL, NULL)", archivo);
        execute(TALLER, "INSERT INTO publicidad_ruta VALUES (21, 1, 10), (22, 2, 10)");
        // Ad 2 has 5 impacts to upload; ad 3 and link 23 are extra
        execute(BUS, "INSERT INTO publicidad VALUES (2, 'Dos', 'dos.mp4', '/home/autobus/Pruebas/dos.mp4', NULL, NULL, NULL, 5), (3, 'Tres', 't.mp4', 't', NULL, NULL, NULL, 0)");
        execute(BUS, "INSERT INTO publicidad_ruta VALUES (22, 2, 10), (23, 2, 10), (31, 3, 10)");
        PublicidadController publicidades = new PublicidadController();
        PublicidadRutaController publicidadesRutas = new PublicidadRutaController();
        // Deletes run before adds; the route-link step returns nothing that is checked here.
        publicidades.deletePublicidades();
        publicidadesRutas.deletePublicidadesRutas();
        assertTrue(publicidades.addUpdatePublicidades());
        publicidadesRutas.addUpdatePublicidadesRutas();
        assertEquals("video uno", Files.readString(Path.of("/home/autobus/Pruebas/anuncios/uno.mp4")));
        // Ad 1 is new, so its path keeps anuncios/ under the bus folder; ad 2 takes the new name,
        // keeps its path and drops from 5 to 0; ad 3 is gone.
        assertEquals(List.of("1 Uno /home/autobus/Pruebas/anuncios/uno.mp4 0", "2 Dos nuevo /home/autobus/Pruebas/dos.mp4 0"),
                column(BUS, "SELECT CONCAT_WS(' ', id_publicidad, nombre_publicidad, locacion_archivo_publicidad, impactos_publicidad) FROM publicidad ORDER BY 1"));
        assertEquals(List.of("2 1 5"), column(TALLER, "SELECT CONCAT_WS(' ', id_publicidad, id_autobus, impactos_publicidad) FROM impacto_publicidad"));
        // Link 22 is kept and 21 added; 23 and 31 are removed, although 23 points at the same ad
        // and route as 22, because neither exists in the workshop.
        assertEquals(List.of("21 1", "22 2"), column(BUS, "SELECT CONCAT_WS(' ', id_publicidad_ruta, id_publicidad) FROM publicidad_ruta ORDER BY 1"));
    }
}
