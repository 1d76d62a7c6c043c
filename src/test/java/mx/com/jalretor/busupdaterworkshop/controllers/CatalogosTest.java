/*
 * Integration tests for the catalog controllers against the bus and workshop bases from
 * TestDatabase: each test seeds shared rows in both, adds workshop changes and bus leftovers, runs
 * controller steps and reads the bus tables back. Most tests run the steps in a fixed order,
 * deleting bus rows first, then downloading the catalogs they point at, then adding and updating,
 * so a parent row is removed after its children and added before them. Rows of a brand other than
 * the local bus's brand 1 are expected to stay off the bus.
 */
package mx.com.jalretor.busupdaterworkshop.controllers;

import static mx.com.jalretor.busupdaterworkshop.TestDatabase.*;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Each test: the workshop has a new and a changed row, the bus an extra one
class CatalogosTest {

    /**
     * Every test starts from the same rows: brand 1 with its state and level, and bus 1 number 101
     * as the local bus.
     */
    @BeforeEach
    void setUp() throws Exception {
        reset();
        base();
    }

    /**
     * Runs the statements on the bus base and then on the workshop base; a failing statement stops
     * before the workshop gets any.
     */
    static void both(String... statements) throws Exception {
        sql(BUS, statements);
        sql(TALLER, statements);
    }

    @Test
    void marcas() throws Exception {
        sql(TALLER, "INSERT INTO estado_marca VALUES (2, 'Suspendida')", "INSERT INTO nivel_marca VALUES (2, 'Plata')",
                "UPDATE marca SET nombre_marca = 'Rapidos del Norte'",
                "INSERT INTO marca (id_marca, id_nivel_marca, id_estado_marca, nombre_marca) VALUES (2, 2, 2, 'Lentos')");
        // The extra brand uses an extra state: the brand has to go first
        sql(BUS, "INSERT INTO estado_marca VALUES (9, 'Baja')",
                "INSERT INTO marca (id_marca, id_nivel_marca, id_estado_marca, nombre_marca) VALUES (3, 1, 9, 'Viejos')");
        // Order matters: deleting brands first removes brand 3 while state 9 still exists, so the
        // state download can then drop 9, and adding brands last needs state and level 2 already
        // on the bus.
        MarcaController marcas = new MarcaController();
        EstadoMarcaController estados = new EstadoMarcaController();
        NivelMarcaController niveles = new NivelMarcaController();
        marcas.deleteMarcas();
        estados.downloadEstadosMarca();
        niveles.downloadNivelesMarca();
        marcas.addUpdateMarcas();
        // State 9 and brand 3 are gone, and brand 1 carries the workshop's new name.
        rows(BUS, "SELECT CONCAT_WS(' ', id_estado_marca, estado_marca) FROM estado_marca ORDER BY 1", "1 Activa", "2 Suspendida");
        rows(BUS, "SELECT CONCAT_WS(' ', id_nivel_marca, nivel_marca) FROM nivel_marca ORDER BY 1", "1 Oro", "2 Plata");
        rows(BUS, "SELECT CONCAT_WS(' ', id_marca, id_nivel_marca, id_estado_marca, nombre_marca) FROM marca ORDER BY 1",
                "1 1 1 Rapidos del Norte", "2 2 2 Lentos");
    }

    @Test
    void rutas() throws Exception {
        // Route 11 starts the same in both bases; the workshop's UPDATE has no WHERE but 11 is
        // then its only route, so only 11 changes destination to Torreon.
        both("INSERT INTO marca (id_marca, nombre_marca) VALUES (2, 'Otros')", "INSERT INTO tipo_ruta VALUES (1, 'Directo')",
                "INSERT INTO ruta VALUES (11, 1, 1, 'Monterrey', 'X', 0)");
        sql(TALLER, "INSERT INTO tipo_ruta VALUES (2, 'Local')", "UPDATE ruta SET destino = 'Torreon'",
                "INSERT INTO ruta VALUES (10, 1, 2, 'Monterrey', 'Saltillo', 60), (20, 2, 1, 'Puebla', 'Oaxaca', 300)");
        // Route 30 uses the bus-only type 9 and is the current route, so it is referenced from
        // ruta_actual when the delete runs.
        sql(BUS, "INSERT INTO tipo_ruta VALUES (9, 'Viejo')", "INSERT INTO ruta VALUES (30, 1, 9, 'A', 'B', 1)",
                "INSERT INTO ruta_actual VALUES (1, 30)");
        RutaController rutas = new RutaController();
        TipoRutaController tipos = new TipoRutaController();
        rutas.deleteRutas();
        tipos.downloadTiposRuta();
        rutas.addUpdateRutas();
        rows(BUS, "SELECT id_tipo_ruta FROM tipo_ruta ORDER BY 1", "1", "2");
        // Route 20 is left off since its second column is brand 2 and the local bus is brand 1;
        // route 30 is gone.
        rows(BUS, "SELECT CONCAT_WS(' ', id_ruta, id_tipo_ruta, destino) FROM ruta ORDER BY 1", "10 2 Saltillo", "11 1 Torreon");
        // No expected values: ruta_actual must end empty once route 30 is removed.
        rows(BUS, "SELECT id_ruta FROM ruta_actual");
    }

    @Test
    void empleados() throws Exception {
        both("INSERT INTO marca (id_marca, nombre_marca) VALUES (2, 'Otros')", "INSERT INTO tipo_empleado VALUES (1, 'Chofer')",
                "INSERT INTO empleado VALUES (4, 1, 1, 'Ana', 'Paz', 'Luna', 'ana@a.mx', NULL)");
        // Employee 4 gets a new email, type 1 a new name, and the workshop adds employee 1 of
        // brand 1 and employee 2 of brand 2.
        sql(TALLER, "UPDATE empleado SET correo = 'ana@b.mx'", "UPDATE tipo_empleado SET tipo_empleado = 'Conductor'",
                "INSERT INTO empleado VALUES (1, 1, 1, 'Juan', 'Paz', 'Sol', 'juan@a.mx', NULL), (2, 2, 1, 'Eva', 'R', 'S', 'e@a.mx', NULL)");
        sql(BUS, "INSERT INTO tipo_empleado VALUES (9, 'Viejo')",
                "INSERT INTO empleado VALUES (3, 1, 9, 'Leo', 'R', 'S', 'l@a.mx', NULL)");
        EmpleadoController empleados = new EmpleadoController();
        TipoEmpleadoController tipos = new TipoEmpleadoController();
        empleados.deleteEmpleados();
        tipos.downloadTiposEmpleado();
        empleados.addUpdateEmpleados();
        // Only type 1 remains, with its new name, so type 9 was removed after employee 3 that used
        // it.
        rows(BUS, "SELECT CONCAT_WS(' ', id_tipo_empleado, tipo_empleado) FROM tipo_empleado", "1 Conductor");
        // Employee 2 of brand 2 stays off the bus and employee 3 is deleted.
        rows(BUS, "SELECT CONCAT_WS(' ', id_empleado, id_marca, nombre_empleado, correo) FROM empleado ORDER BY 1",
                "1 1 Juan juan@a.mx", "4 1 Ana ana@b.mx");
    }

    @Test
    void estadosBuspad() throws Exception {
        sql(TALLER, "INSERT INTO estado_buspad VALUES (1, 'En linea'), (2, 'Fuera de linea')");
        sql(BUS, "INSERT INTO estado_buspad VALUES (2, 'Fuera'), (3, 'Apagado')");
        // A plain catalog copy in one call: state 2 takes the workshop's name, 3 is dropped and 1
        // added.
        new EstadoBuspadController().downloadEstadosBuspad();
        rows(BUS, "SELECT CONCAT_WS(' ', id_estado_buspad, estado_buspad) FROM estado_buspad ORDER BY 1", "1 En linea", "2 Fuera de linea");
    }

    @Test
    void autobuses() throws Exception {
        both("INSERT INTO marca (id_marca, nombre_marca) VALUES (2, 'Otros')");
        sql(TALLER, "INSERT INTO estado_autobus VALUES (2, 'Taller')", "UPDATE autobus SET numero_autobus = '101-A'",
                "INSERT INTO autobus VALUES (2, 1, 2, '102'), (5, 2, 1, '501')");
        sql(BUS, "INSERT INTO estado_autobus VALUES (9, 'Baja')", "INSERT INTO autobus VALUES (3, 1, 9, '103')");
        AutobusController autobuses = new AutobusController();
        EstadoAutobusController estados = new EstadoAutobusController();
        autobuses.deleteAutobuses();
        estados.downloadEstadosAutobus();
        autobuses.addUpdateAutobuses();
        rows(BUS, "SELECT CONCAT_WS(' ', id_estado_autobus, estado_autobus) FROM estado_autobus ORDER BY 1", "1 En servicio", "2 Taller");
        // Bus 5 of brand 2 is not downloaded and bus 3 with the removed state 9 is gone; bus 1
        // takes the number 101-A.
        rows(BUS, "SELECT CONCAT_WS(' ', id_autobus, id_marca, id_estado_autobus, numero_autobus) FROM autobus ORDER BY 1",
                "1 1 1 101-A", "2 1 2 102");
    }

    @Test
    void servicios() throws Exception {
        both("INSERT INTO categoria_servicio VALUES (1, 'Alimentos')", "INSERT INTO estado_servicio VALUES (1, 'Activo')",
                "INSERT INTO servicio VALUES (2, 1, 1, 'Internet')");
        sql(TALLER, "UPDATE categoria_servicio SET nombre_categoria_servicio = 'Comida'", "UPDATE servicio SET nombre_servicio = 'Wifi'",
                "INSERT INTO servicio VALUES (1, 1, 1, 'Cafe')");
        sql(BUS, "INSERT INTO categoria_servicio VALUES (9, 'Viejos')", "INSERT INTO estado_servicio VALUES (9, 'Baja')",
                "INSERT INTO servicio VALUES (3, 9, 9, 'Fax')");
        CategoriaServicioController categorias = new CategoriaServicioController();
        EstadoServicioController estados = new EstadoServicioController();
        ServicioController servicios = new ServicioController();
        // Services go first, so service 3 no longer holds category or state 9 when those downloads
        // drop them.
        servicios.deleteServicios();
        categorias.downloadCategoriasServicio();
        estados.downloadEstadosServicio();
        servicios.addUpdateServicios();
        rows(BUS, "SELECT CONCAT_WS(' ', id_categoria_servicio, nombre_categoria_servicio) FROM categoria_servicio", "1 Comida");
        rows(BUS, "SELECT CONCAT_WS(' ', id_estado_servicio, estado_servicio) FROM estado_servicio", "1 Activo");
        // Service 3 is gone, service 2 is renamed and service 1 is added under the renamed
        // category 1.
        rows(BUS, "SELECT CONCAT_WS(' ', id_servicio, id_categoria_servicio, nombre_servicio) FROM servicio ORDER BY 1",
                "1 1 Cafe", "2 1 Wifi");
    }

    @Test
    void categoriaEnUsoNoDetieneLasDemas() throws Exception {
        // The workshop moved service 2 from category 7 to 1 and dropped 7: 7 is still in use when the bus removes it
        both("INSERT INTO categoria_servicio VALUES (1, 'Alimentos')", "INSERT INTO estado_servicio VALUES (1, 'Activo')");
        sql(BUS, "INSERT INTO categoria_servicio VALUES (7, 'Bebidas'), (9, 'Viejos')", "INSERT INTO servicio VALUES (2, 7, 1, 'Internet')");
        sql(TALLER, "INSERT INTO servicio VALUES (2, 1, 1, 'Internet')");
        ServicioController servicios = new ServicioController();
        // Service 2 exists in both bases, so deleteServicios keeps it and it still points at
        // category 7 during the category download.
        servicios.deleteServicios();
        new CategoriaServicioController().downloadCategoriasServicio();
        servicios.addUpdateServicios();
        // Removing 7 fails while service 2 uses it, yet 9 is removed and 1 kept, so one failed
        // delete doesn't stop the rest; 7 stays even after service 2 moves to 1.
        rows(BUS, "SELECT id_categoria_servicio FROM categoria_servicio ORDER BY 1", "1", "7");
        rows(BUS, "SELECT CONCAT_WS(' ', id_servicio, id_categoria_servicio) FROM servicio", "2 1");
    }

    @Test
    void servicioNoInsertadoNoDetieneLosDemas() throws Exception {
        // Service 1's category is not on the bus, so its insert fails; service 2 is still updated
        both("INSERT INTO categoria_servicio VALUES (1, 'Alimentos')", "INSERT INTO estado_servicio VALUES (1, 'Activo')",
                "INSERT INTO servicio VALUES (2, 1, 1, 'Internet')");
        sql(TALLER, "INSERT INTO categoria_servicio VALUES (5, 'Bebidas')", "INSERT INTO servicio VALUES (1, 5, 1, 'Cafe')",
                "UPDATE servicio SET nombre_servicio = 'Wifi' WHERE id_servicio = 2");
        // Only addUpdateServicios runs, with no category download, so category 5 never reaches the
        // bus.
        new ServicioController().addUpdateServicios();
        // Service 1 is missing and service 2 renamed, so one failed insert doesn't stop the
        // others.
        rows(BUS, "SELECT CONCAT_WS(' ', id_servicio, nombre_servicio) FROM servicio ORDER BY 1", "2 Wifi");
    }
}
