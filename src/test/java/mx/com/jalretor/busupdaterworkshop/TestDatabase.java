package mx.com.jalretor.busupdaterworkshop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;

//Datos de prueba en las dos bases (autobus y taller), archivos del taller y ejecucion del programa en otro proceso
public final class TestDatabase {

    public static final String BUS = "jdbc:mariadb://127.0.0.1:3306/autobus";
    public static final String TALLER = "jdbc:mariadb://127.0.0.1:3306/taller";

    private TestDatabase() {
    }

    //Vacia ambas bases (menos los estados de descarga), los archivos de prueba y lo que JPA tenga en memoria
    public static void reset() throws Exception {
        for (String url : new String[]{BUS, TALLER}) {
            try (Connection connection = connect(url); Statement statement = connection.createStatement()) {
                statement.execute("SET FOREIGN_KEY_CHECKS=0");
                List<String> tables = new ArrayList<>();
                try (ResultSet rs = statement.executeQuery("SHOW TABLES")) {
                    while (rs.next()) {
                        tables.add(rs.getString(1));
                    }
                }
                for (String table : tables) {
                    if (!table.equals("estado_descarga_autobus")) {
                        statement.execute("DELETE FROM " + table);
                    }
                }
            }
        }
        JPAConnection jpa = JPAConnection.returnJPAConnection();
        jpa.getManager().clear();
        jpa.getManager2().clear();
        for (String folder : new String[]{"/home/taller/Pruebas", "/home/autobus/Pruebas"}) {
            deleteTree(new File(folder));
        }
    }

    //Una marca (1) con su estado y nivel, y un autobus (1, numero 101) de esa marca, en ambas bases; el autobus local es el 1
    public static void base() throws SQLException {
        for (String url : new String[]{BUS, TALLER}) {
            execute(url, "INSERT INTO estado_marca VALUES (1, 'Activa')");
            execute(url, "INSERT INTO nivel_marca VALUES (1, 'Oro')");
            execute(url, "INSERT INTO estado_autobus VALUES (1, 'En servicio')");
        }
        execute(BUS, "INSERT INTO marca (id_marca, id_nivel_marca, id_estado_marca, nombre_marca) VALUES (1, 1, 1, 'Rapidos')");
        execute(TALLER, "INSERT INTO marca (id_marca, id_nivel_marca, id_estado_marca, nombre_marca, locacion_logo_marca) VALUES (1, 1, 1, 'Rapidos', '/home/taller/Pruebas/logo.png')");
        for (String url : new String[]{BUS, TALLER}) {
            execute(url, "INSERT INTO autobus VALUES (1, 1, 1, '101')");
        }
        execute(BUS, "INSERT INTO autobus_local VALUES (1, 1)");
    }

    public static void execute(String url, String sql, Object... params) throws SQLException {
        try (Connection connection = connect(url); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            statement.execute();
        }
    }

    //Ejecuta varias sentencias sin parametros en la misma base
    public static void sql(String url, String... statements) throws SQLException {
        for (String statement : statements) {
            execute(url, statement);
        }
    }

    //Compara la primera columna de cada fila con lo esperado
    public static void rows(String url, String sql, String... expected) throws SQLException {
        assertEquals(List.of(expected), column(url, sql));
    }

    //Primera columna de cada fila, como texto
    public static List<String> column(String url, String sql, Object... params) throws SQLException {
        List<String> values = new ArrayList<>();
        try (Connection connection = connect(url); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    values.add(rs.getString(1));
                }
            }
        }
        return values;
    }

    //Crea un archivo del taller (bajo /home/taller/Pruebas) con el contenido dado
    public static String workshopFile(String name, String content) throws IOException {
        Path path = Path.of("/home/taller/Pruebas", name);
        Files.createDirectories(path.getParent());
        Files.writeString(path, content);
        return path.toString();
    }

    //Corre una clase main en otro proceso con los ajustes de las pruebas (mas las opciones dadas de la JVM);
    //devuelve el codigo de salida y la salida
    public static String[] run(List<String> options, String mainClass, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"),
                "-Dworkshop.host=127.0.0.1", "-Dmail.smtp.host=127.0.0.1", "-Dmail.smtp.port=2525"));
        command.addAll(options);
        command.add(mainClass);
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        process.waitFor(5, TimeUnit.MINUTES);
        return new String[]{String.valueOf(process.exitValue()), output};
    }

    private static Connection connect(String url) throws SQLException {
        return DriverManager.getConnection(url, "busupdater", "busupdater");
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
