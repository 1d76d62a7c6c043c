/*
 * Checks that the media controllers mirror the brand's catalogue from the workshop database to the
 * bus database, copy the files that catalogue names into the bus test folder, and move the impact
 * counters gathered on the bus up to the workshop's impacto tables. Each test seeds workshop files
 * and rows, adds bus rows that are already there or should not be, then calls the controllers in a
 * fixed order: deletes first, then genres or types, then the items. It then compares rows on both
 * sides and the copied files. setUp rebuilds both databases before every test, so no test sees
 * another test's rows.
 */
package mx.com.jalretor.busupdaterworkshop.controllers;

import static mx.com.jalretor.busupdaterworkshop.TestDatabase.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Logo and media of the brand: rows mirrored on the bus, files under /home/autobus/Pruebas, impacts sent to the workshop
class MultimediaTest {

    /**
     * Workshop folder written into the seeded path columns; the expected bus rows show
     * /home/autobus/Pruebas instead, so a download must rewrite the folder part of each path.
     */
    static final String WORKSHOP_DIR = "/home/taller/Pruebas/";

    @BeforeEach
    void setUp() throws Exception {
        // reset must run before base so the shared rows, such as bus 1 that the impacto
        // expectations name, are loaded into empty databases.
        reset();
        base();
    }

    //Each name is a workshop file whose content is its own name; it must reach the bus
    static void files(String... names) throws Exception {
        for (String name : names) {
            // readString fails on a missing file and the comparison fails on wrong content, so
            // both a skipped copy and a bad copy are caught.
            assertEquals(name, Files.readString(Path.of("/home/autobus/Pruebas", name)));
        }
    }

    /**
     * Writes each file with its own name as content, which is exactly what files() later expects
     * on the bus.
     */
    static void workshopFiles(String... names) throws Exception {
        for (String name : names) {
            workshopFile(name, name);
        }
    }

    @Test
    void logo() throws Exception {
        workshopFiles("logo.png");
        assertTrue(new LogoController().downloadLogo());
        files("logo.png");
    }

    @Test
    void peliculas() throws Exception {
        // Only the genre cover and movie 1's files exist; p2 and p3 are never created, so movies 2
        // and 3 must not be downloaded.
        workshopFiles("g.png", "p1.mp4", "p1.png");
        sql(TALLER, "INSERT INTO marca (id_marca, nombre_marca) VALUES (2, 'Otros')",
                "INSERT INTO genero_pelicula VALUES (1, 'Accion', 'Accion', 'g.png', '" + WORKSHOP_DIR + "g.png')",
                "INSERT INTO pelicula VALUES (1, 1, 'Nueva', 'p1.mp4', 'p1.png', '" + WORKSHOP_DIR + "p1.mp4', '" + WORKSHOP_DIR + "p1.png', 's', 90, NULL)",
                "INSERT INTO pelicula VALUES (2, 1, 'Ajena', 'p2.mp4', 'p2.png', '" + WORKSHOP_DIR + "p2.mp4', '" + WORKSHOP_DIR + "p2.png', 's', 90, NULL)",
                "INSERT INTO pelicula VALUES (3, 1, 'Vista', 'p3.mp4', 'p3.png', '" + WORKSHOP_DIR + "p3.mp4', '" + WORKSHOP_DIR + "p3.png', 's', 90, NULL)",
                "INSERT INTO marca_pelicula VALUES (1, 1, 1, '2024-03-01', '2024-04-01'), (2, 2, 2, NULL, NULL), (3, 1, 3, NULL, NULL)");
        // Movie 2 belongs to the other brand only; movie 3 has 5 impacts to send
        sql(BUS, "INSERT INTO pelicula VALUES (2, NULL, 'Ajena', 'p2.mp4', 'p2.png', 'a', 'b', 's', 90, NULL, NULL, NULL, 0, 0)",
                "INSERT INTO pelicula VALUES (3, NULL, 'Vista', 'p3.mp4', 'p3.png', 'a', 'b', 's', 90, NULL, NULL, NULL, 5, 0)");
        PeliculaController peliculas = new PeliculaController();
        GeneroPeliculaController generos = new GeneroPeliculaController();
        // Deleting runs before downloading so movie 2, linked only to brand 2, is gone from the
        // bus before the new rows arrive.
        peliculas.deletePeliculas();
        // Genres go first so genre 1, used by every movie row, is on the bus before the movies.
        assertTrue(generos.downloadGenerosPeliculas());
        assertTrue(peliculas.addUpdatePeliculas());
        rows(BUS, "SELECT locacion_portada_genero_pelicula FROM genero_pelicula", "/home/autobus/Pruebas/g.png");
        // CONCAT_WS skips NULLs: movie 1 is new, so it gets the bus path and its brand link's
        // dates; movie 3 was already on the bus, so it keeps location 'a', has no dates, and its
        // counter drops from 5 to 0.
        rows(BUS, "SELECT CONCAT_WS(' ', id_pelicula, id_genero_pelicula, locacion_archivo_pelicula, fecha_inicio_pelicula, "
                + "fecha_fin_pelicula, impactos_pelicula) FROM pelicula ORDER BY 1",
                "1 1 /home/autobus/Pruebas/p1.mp4 2024-03-01 00:00:00 2024-04-01 00:00:00 0", "3 1 a 0");
        files("g.png", "p1.mp4", "p1.png");
        // The 5 impacts taken from movie 3 arrive as one row for bus 1.
        rows(TALLER, "SELECT CONCAT_WS(' ', id_pelicula, id_autobus, impactos_pelicula) FROM impacto_pelicula", "3 1 5");
    }

    @Test
    void canciones() throws Exception {
        workshopFiles("gc.png", "c1.mp3", "c1.png");
        sql(TALLER, "INSERT INTO genero_cancion VALUES (1, 'Rock', 'Rock', 'gc.png', '" + WORKSHOP_DIR + "gc.png')",
                "INSERT INTO cancion VALUES (1, 1, 'Nueva', 'Ana', 'c1.mp3', 'c1.png', '" + WORKSHOP_DIR + "c1.mp3', '" + WORKSHOP_DIR + "c1.png', NULL)",
                "INSERT INTO cancion VALUES (2, 1, 'Oida', 'Ana', 'c2.mp3', 'c2.png', '" + WORKSHOP_DIR + "c2.mp3', '" + WORKSHOP_DIR + "c2.png', NULL)",
                "INSERT INTO marca_cancion VALUES (1, 1, 1, NULL, NULL), (2, 1, 2, NULL, NULL)");
        // Song 2 is already on the bus with 4 impacts; c2 files are never created, so it must not
        // be downloaded again.
        sql(BUS, "INSERT INTO cancion VALUES (2, NULL, 'Oida', 'Ana', 'c2.mp3', 'c2.png', 'a', 'b', NULL, NULL, NULL, 4, 0)");
        CancionController canciones = new CancionController();
        GeneroCancionController generos = new GeneroCancionController();
        canciones.deleteCanciones();
        assertTrue(generos.downloadGenerosCanciones());
        assertTrue(canciones.addUpdateCanciones());
        // Song 1 is new and gets the bus path; song 2 keeps 'a' and its counter goes from 4 to 0.
        rows(BUS, "SELECT CONCAT_WS(' ', id_cancion, id_genero_cancion, locacion_archivo_cancion, impactos_cancion) FROM cancion "
                + "ORDER BY 1", "1 1 /home/autobus/Pruebas/c1.mp3 0", "2 1 a 0");
        files("gc.png", "c1.mp3", "c1.png");
        rows(TALLER, "SELECT CONCAT_WS(' ', id_cancion, id_autobus, impactos_cancion) FROM impacto_cancion", "2 1 4");
    }

    @Test
    void libros() throws Exception {
        workshopFiles("l1.pdf", "l1.png");
        sql(TALLER, "INSERT INTO libro VALUES (1, 'Nuevo', 'l1.pdf', 'l1.png', '" + WORKSHOP_DIR + "l1.pdf', '" + WORKSHOP_DIR + "l1.png', 's', NULL)",
                "INSERT INTO libro VALUES (2, 'Cambiado', 'l2.pdf', 'l2.png', '" + WORKSHOP_DIR + "otro.pdf', '" + WORKSHOP_DIR + "otro.png', 's', NULL)",
                "INSERT INTO marca_libro VALUES (1, 1, 1, NULL, NULL), (2, 1, 2, NULL, NULL)");
        // Book 2 is on the bus under an old title with 3 impacts and 8 views; book 9 has no brand
        // link in the workshop.
        sql(BUS, "INSERT INTO libro VALUES (2, 'Viejo', 'l2.pdf', 'l2.png', 'a', 'b', 's', NULL, NULL, NULL, 3, 8)",
                "INSERT INTO libro VALUES (9, 'Sobra', 'l9.pdf', 'l9.png', 'a', 'b', 's', NULL, NULL, NULL, 0, 0)");
        // No separate delete call here: this one call must both drop book 9 and add book 1.
        assertTrue(new LibroController().downloadLibros());
        // Book 2 takes the new title 'Cambiado' but keeps location 'a' even though its workshop
        // path changed (otro.pdf never exists); views stay 8 and impacts drop to 0.
        rows(BUS, "SELECT CONCAT_WS(' ', id_libro, titulo_libro, locacion_archivo_libro, vistas_libro, impactos_libro) FROM libro "
                + "ORDER BY 1", "1 Nuevo /home/autobus/Pruebas/l1.pdf 0 0", "2 Cambiado a 8 0");
        files("l1.pdf", "l1.png");
        rows(TALLER, "SELECT CONCAT_WS(' ', id_libro, id_autobus, impactos_libro) FROM impacto_libro", "2 1 3");
    }

    @Test
    void seriesYDocumentales() throws Exception {
        // s1 and k2 files are absent, so series 1 and chapter 2, already on the bus, must not be
        // downloaded again.
        workshopFiles("gs.png", "s2.png", "k1.mp4", "k1.png");
        sql(TALLER, "INSERT INTO tipo_serie_y_documental VALUES (1, 'Serie')",
                "INSERT INTO genero_serie_y_documental VALUES (1, 'Drama', 'Drama', 'gs.png', '" + WORKSHOP_DIR + "gs.png')",
                "INSERT INTO serie_y_documental VALUES (1, 1, 1, 'Vieja', 'v', 's1.png', '" + WORKSHOP_DIR + "s1.png', 's', NULL), "
                        + "(2, 1, 1, 'Nueva', 'n', 's2.png', '" + WORKSHOP_DIR + "s2.png', 's', NULL)",
                "INSERT INTO marca_serie_y_documental VALUES (1, 1, 1, NULL, NULL), (2, 1, 2, NULL, NULL)",
                "INSERT INTO capitulo VALUES (1, 2, 'Uno', 'k1.mp4', 'k1.png', '" + WORKSHOP_DIR + "k1.mp4', '" + WORKSHOP_DIR + "k1.png', 's', 40, NULL), "
                        + "(2, 1, 'Dos', 'k2.mp4', 'k2.png', '" + WORKSHOP_DIR + "k2.mp4', '" + WORKSHOP_DIR + "k2.png', 's', 40, NULL)");
        // Series 1 and its chapter 2 (6 impacts) are already on the bus
        sql(BUS, "INSERT INTO serie_y_documental VALUES (1, NULL, NULL, 'Vieja', 'v', 's1.png', 'a', 's', NULL, NULL, NULL)",
                "INSERT INTO capitulo VALUES (2, 1, 'Dos', 'k2.mp4', 'k2.png', 'a', 'b', 's', 40, NULL, 6, 0)");
        CapituloController capitulos = new CapituloController();
        SerieYDocumentalController series = new SerieYDocumentalController();
        TipoSerieYDocumentalController tipos = new TipoSerieYDocumentalController();
        GeneroSerieYDocumentalController generos = new GeneroSerieYDocumentalController();
        // Chapters are cleared before their series, and types, genres, series, chapters are then
        // added in that order, so each parent row reaches the bus before its children.
        capitulos.deleteCapitulos();
        series.deleteSeriesYDocumentales();
        // Its result is not asserted; only the later steps must report success.
        tipos.downloadTiposSerieYDocumental();
        assertTrue(generos.downloadGenerosSerieYDocumental());
        assertTrue(series.addUpdateSeriesYDocumentales());
        assertTrue(capitulos.addUpdateCapitulos());
        // Series 1 keeps its bus cover 'a', and its type and genre, NULL on the bus, become 1.
        rows(BUS, "SELECT CONCAT_WS(' ', id_serie_y_documental, id_tipo_serie_y_documental, id_genero_serie_y_documental, "
                + "locacion_portada_serie_y_documental) FROM serie_y_documental ORDER BY 1", "1 1 1 a", "2 1 1 /home/autobus/Pruebas/s2.png");
        rows(BUS, "SELECT CONCAT_WS(' ', id_capitulo, id_serie_y_documental, locacion_archivo_capitulo) FROM capitulo ORDER BY 1",
                "1 2 /home/autobus/Pruebas/k1.mp4", "2 1 a");
        files("gs.png", "s2.png", "k1.mp4", "k1.png");
        rows(TALLER, "SELECT CONCAT_WS(' ', id_capitulo, id_autobus, impactos_capitulo) FROM impacto_capitulo", "2 1 6");
        // Both chapters end with counter 0: chapter 2 lost its 6 after the upload, and chapter 1
        // arrives at 0.
        rows(BUS, "SELECT impactos_capitulo FROM capitulo", "0", "0");
    }

    //Brand ids above 127 are compared by value, not as cached Integer objects
    @Test
    void marcaConIdMayorA127() throws Exception {
        workshopFiles("l1.pdf");
        // The brand is created on both sides and bus 1 is moved to it, so both the bus's brand and
        // the book link carry 200.
        for (String url : new String[]{BUS, TALLER}) {
            sql(url, "INSERT INTO marca (id_marca, id_nivel_marca, id_estado_marca, nombre_marca) VALUES (200, 1, 1, 'Grande')",
                    "UPDATE autobus SET id_marca = 200");
        }
        sql(TALLER, "INSERT INTO libro VALUES (1, 'Nuevo', 'l1.pdf', 'l1.pdf', '" + WORKSHOP_DIR + "l1.pdf', '" + WORKSHOP_DIR + "l1.pdf', 's', NULL)",
                "INSERT INTO marca_libro VALUES (1, 200, 1, NULL, NULL)");
        assertTrue(new LibroController().downloadLibros());
        // Integers from -128 to 127 come from a shared cache, so id 1 would match even by
        // reference; 200 only matches when compared by value.
        rows(BUS, "SELECT id_libro FROM libro", "1");
    }
}
