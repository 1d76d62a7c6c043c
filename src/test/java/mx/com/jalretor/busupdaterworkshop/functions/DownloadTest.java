/*
 * Checks Download.download, which copies a workshop file into the bus folder and adds its name to
 * the download window's list. Covers a full copy, the completion of a file already partly on the
 * bus, and a missing source that must fail without being listed.
 */
package mx.com.jalretor.busupdaterworkshop.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mx.com.jalretor.busupdaterworkshop.TestDatabase;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

class DownloadTest {

    @BeforeEach
    void setUp() throws Exception {
        // Only reset: these tests use files and no base rows.
        TestDatabase.reset();
    }

    @Test
    void downloadsWorkshopFileToBus() throws Exception {
        String path = TestDatabase.workshopFile("Peliculas/uno.mp4", "pelicula uno");
        // The same workshop path is passed twice; the expected file shows the bus copy lands under
        // /home/autobus/Pruebas with its Peliculas subfolder.
        assertTrue(Download.download(path, path, "uno.mp4"));
        assertEquals("pelicula uno", Files.readString(Path.of("/home/autobus/Pruebas/Peliculas/uno.mp4")));
        assertTrue(DownloadWindow.returnDownloadWindow().getDownloadListModel().contains("uno.mp4"));
    }

    @Test
    void resumesPartialFile() throws Exception {
        // 10000 characters with the first 5000 already on the bus; appending the whole file
        // instead of the rest would leave 15000.
        String content = "0123456789".repeat(1000);
        String path = TestDatabase.workshopFile("dos.mp4", content);
        Path bus = Path.of("/home/autobus/Pruebas/dos.mp4");
        Files.createDirectories(bus.getParent());
        Files.writeString(bus, content.substring(0, 5000));
        assertTrue(Download.download(path, path, "dos.mp4"));
        assertEquals(content, Files.readString(bus));
    }

    @Test
    void missingFileReturnsFalse() throws Exception {
        String path = "/home/taller/Pruebas/nada.mp4";
        assertFalse(Download.download(path, path, "nada.mp4"));
        // A failed download must not leave its name in the list.
        assertFalse(DownloadWindow.returnDownloadWindow().getDownloadListModel().contains("nada.mp4"));
    }
}
