/*
 * Runs Main in a child JVM, through MainLauncher or directly, and checks the state stored for bus
 * 1 in descarga_autobus. A full run stores 1, a cancelled run 3, and a run whose download fails 2.
 * Every run must still exit with code 0.
 */
package mx.com.jalretor.busupdaterworkshop.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mx.com.jalretor.busupdaterworkshop.TestDatabase;

class MainTest {

    /**
     * Exactly one row is expected per run, so a second or missing record fails the list
     * comparison.
     */
    static final String STATES = "SELECT id_estado_descarga_autobus FROM descarga_autobus WHERE id_autobus = 1";

    @BeforeEach
    void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.base();
    }

    @Test
    void visibleRunShowsWindowAndRecordsExito() throws Exception {
        TestDatabase.workshopFile("logo.png", "logo");
        String[] result = TestDatabase.run(List.of(), MainLauncher.class.getName(), "Correr", "Visible");
        // result[0] is the exit code and result[1] the output, passed as the failure message so a
        // failing run shows what it printed.
        assertEquals("0", result[0], result[1]);
        // MainLauncher prints this when the cancel button changes its enabled state; 'Visible' is
        // passed through to Main.
        assertTrue(result[1].contains("showing true"), result[1]);
        assertEquals(List.of("1"), TestDatabase.column(TestDatabase.TALLER, STATES));
    }

    @Test
    void cancelRecordsCancelado() throws Exception {
        TestDatabase.workshopFile("logo.png", "logo");
        String[] result = TestDatabase.run(List.of(), MainLauncher.class.getName(), "Cancelar");
        assertEquals("0", result[0], result[1]);
        assertEquals(List.of("3"), TestDatabase.column(TestDatabase.TALLER, STATES));
    }

    @Test
    void failedDownloadRecordsProblema() throws Exception {
        // No logo.png is created here, so the download fails and state 2 is stored.
        String[] result = TestDatabase.run(List.of(), Main.class.getName());
        assertEquals("0", result[0], result[1]);
        assertEquals(List.of("2"), TestDatabase.column(TestDatabase.TALLER, STATES));
    }
}
