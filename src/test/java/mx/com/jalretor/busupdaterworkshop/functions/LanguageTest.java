/*
 * Starts a separate JVM per language with -Duser.language set and reads the 'downloading' label
 * that MainLauncher prints in the second result element. Portuguese yields 'Baixando', and English
 * yields the Spanish 'Descargando'.
 */
package mx.com.jalretor.busupdaterworkshop.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import mx.com.jalretor.busupdaterworkshop.TestDatabase;

class LanguageTest {

    @Test
    void labelsFollowUserLanguage() throws Exception {
        String launcher = "mx.com.jalretor.busupdaterworkshop.main.MainLauncher";
        assertEquals("Baixando", TestDatabase.run(List.of("-Duser.language=pt"), launcher, "Idioma")[1].strip());
        assertEquals("Descargando", TestDatabase.run(List.of("-Duser.language=en"), launcher, "Idioma")[1].strip());
    }
}
