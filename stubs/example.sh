#!/bin/bash
# Example data to try the program on: empties every table of the bus database (autobus) and of the workshop
# database (taller), then loads one brand, one bus and a little of everything the program mirrors into the
# workshop database, the bus's own rows (its brand, the bus, autobus_local, a survey answer, an open answer, a ping
# and a book with impacts still to upload) into the bus database, and writes the workshop files the rows name under
# /home/taller. Run as root after stubs/start.sh.
set -e

for db in autobus taller; do
    { echo "SET FOREIGN_KEY_CHECKS=0;"
      mysql -N -e "SELECT CONCAT('TRUNCATE TABLE ', table_name, ';') FROM information_schema.tables WHERE table_schema='$db'"
    } | mysql "$db"
done

mysql taller <<'SQL'
INSERT INTO estado_descarga_autobus VALUES (1, 'exito'), (2, 'problema'), (3, 'cancelado');
INSERT INTO nivel_marca VALUES (1, 'Oro');
INSERT INTO estado_marca VALUES (1, 'Activa');
INSERT INTO marca VALUES (1, 1, 1, NULL, 'Autobuses Ejemplo', 'AutobusesEjemplo',
  '/home/taller/Marcas/AutobusesEjemplo/logo.png', '2024-01-01 00:00:00', '2030-12-31 23:59:59');
INSERT INTO estado_autobus VALUES (1, 'En servicio'), (2, 'En taller');
INSERT INTO autobus VALUES (1, 1, 1, '101');
INSERT INTO tipo_ruta VALUES (1, 'Directo'), (2, 'Ordinario');
INSERT INTO ruta VALUES (1, 1, 1, 'Ciudad de Mexico', 'Guadalajara', 420), (2, 1, 2, 'Guadalajara', 'Morelia', 240);
INSERT INTO publicidad VALUES (1, 'Anuncio de ejemplo', 'anuncio1.mp4', '/home/taller/Publicidad/anuncio1.mp4',
  '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-12-31 23:59:59');
INSERT INTO publicidad_ruta VALUES (1, 1, 1), (2, 1, 2);
INSERT INTO encuesta VALUES (1, 1, 'Encuesta de satisfaccion', '2024-01-01 00:00:00');
INSERT INTO tipo_pregunta VALUES (1, 'Opcion multiple'), (2, 'Abierta');
INSERT INTO pregunta VALUES (1, 1, 1, 'Como califica su viaje?'), (2, 1, 2, 'Que podemos mejorar?');
INSERT INTO opcion VALUES (1, 1, 'Bueno'), (2, 1, 'Malo');
INSERT INTO tipo_empleado VALUES (1, 'Conductor');
INSERT INTO empleado VALUES (1, 1, 1, 'Juan', 'Perez', 'Lopez', 'juan.perez@mail.example', '2024-01-01 00:00:00');
INSERT INTO genero_pelicula VALUES (1, 'Accion', 'Accion', 'accion.png', '/home/taller/Multimedia/Peliculas/Accion/accion.png');
INSERT INTO pelicula VALUES (1, 1, 'Pelicula Uno', 'pelicula1.mp4', 'pelicula1.png',
  '/home/taller/Multimedia/Peliculas/Accion/pelicula1.mp4', '/home/taller/Multimedia/Peliculas/Accion/pelicula1.png',
  'Una pelicula de ejemplo.', 95, '2024-01-01 00:00:00');
INSERT INTO marca_pelicula (id_marca, id_pelicula, fecha_inicio_pelicula, fecha_fin_pelicula)
  VALUES (1, 1, '2024-01-01 00:00:00', '2030-12-31 23:59:59');
INSERT INTO genero_cancion VALUES (1, 'Pop', 'Pop', 'pop.png', '/home/taller/Multimedia/Musica/Pop/pop.png');
INSERT INTO cancion VALUES (1, 1, 'Cancion Uno', 'Artista Uno', 'cancion1.mp3', 'cancion1.png',
  '/home/taller/Multimedia/Musica/Pop/cancion1.mp3', '/home/taller/Multimedia/Musica/Pop/cancion1.png', '2024-01-01 00:00:00');
INSERT INTO marca_cancion (id_marca, id_cancion, fecha_inicio_cancion, fecha_fin_cancion)
  VALUES (1, 1, '2024-01-01 00:00:00', '2030-12-31 23:59:59');
INSERT INTO libro VALUES
  (1, 'Libro Uno', 'libro1.pdf', 'libro1.png', '/home/taller/Multimedia/Libros/libro1.pdf',
   '/home/taller/Multimedia/Libros/libro1.png', 'Un libro de ejemplo.', '2024-01-01 00:00:00'),
  (2, 'Libro Dos', 'libro2.pdf', 'libro2.png', '/home/taller/Multimedia/Libros/libro2.pdf',
   '/home/taller/Multimedia/Libros/libro2.png', 'Otro libro de ejemplo.', '2024-01-01 00:00:00');
INSERT INTO marca_libro (id_marca, id_libro, fecha_inicio_libro, fecha_fin_libro)
  VALUES (1, 1, '2024-01-01 00:00:00', '2030-12-31 23:59:59'), (1, 2, '2024-01-01 00:00:00', '2030-12-31 23:59:59');
INSERT INTO tipo_serie_y_documental VALUES (1, 'Serie'), (2, 'Documental');
INSERT INTO genero_serie_y_documental VALUES (1, 'Drama', 'Drama', 'drama.png', '/home/taller/Multimedia/Series/Drama/drama.png');
INSERT INTO serie_y_documental VALUES (1, 1, 1, 'Serie Uno', 'SerieUno', 'serie1.png',
  '/home/taller/Multimedia/Series/Drama/SerieUno/serie1.png', 'Una serie de ejemplo.', '2024-01-01 00:00:00');
INSERT INTO marca_serie_y_documental (id_marca, id_serie_y_documental, fecha_inicio_serie_y_documental, fecha_fin_serie_y_documental)
  VALUES (1, 1, '2024-01-01 00:00:00', '2030-12-31 23:59:59');
INSERT INTO capitulo VALUES (1, 1, 'Capitulo 1', 'capitulo1.mp4', 'capitulo1.png',
  '/home/taller/Multimedia/Series/Drama/SerieUno/capitulo1.mp4', '/home/taller/Multimedia/Series/Drama/SerieUno/capitulo1.png',
  'El primer capitulo.', 45, '2024-01-01 00:00:00');
INSERT INTO estado_buspad VALUES (1, 'En linea'), (2, 'Fuera de linea');
INSERT INTO categoria_servicio VALUES (1, 'Conectividad'), (2, 'Comodidad');
INSERT INTO estado_servicio VALUES (1, 'Disponible'), (2, 'No disponible');
INSERT INTO servicio VALUES (1, 1, 1, 'Internet a bordo'), (2, 2, 2, 'Asiento reclinable');
SQL

mysql autobus <<'SQL'
INSERT INTO nivel_marca VALUES (1, 'Oro');
INSERT INTO estado_marca VALUES (1, 'Activa');
INSERT INTO marca VALUES (1, 1, 1, 'Autobuses Ejemplo', 'AutobusesEjemplo', '2024-01-01 00:00:00', '2030-12-31 23:59:59');
INSERT INTO estado_autobus VALUES (1, 'En servicio');
INSERT INTO autobus VALUES (1, 1, 1, '101');
INSERT INTO autobus_local VALUES (1, 1);
INSERT INTO encuesta VALUES (1, 1, 'Encuesta de satisfaccion', '2024-01-01 00:00:00');
INSERT INTO tipo_pregunta VALUES (1, 'Opcion multiple'), (2, 'Abierta');
INSERT INTO pregunta VALUES (1, 1, 1, 'Como califica su viaje?'), (2, 1, 2, 'Que podemos mejorar?');
INSERT INTO opcion VALUES (1, 1, 'Bueno'), (2, 1, 'Malo');
INSERT INTO respuesta (id_opcion, fecha_respuesta) VALUES (1, NOW());
INSERT INTO respuesta_abierta (id_pregunta, respuesta_abierta, fecha_respuesta_abierta) VALUES (2, 'Mas peliculas, por favor.', NOW());
INSERT INTO estado_buspad VALUES (1, 'En linea'), (2, 'Fuera de linea');
INSERT INTO ping (id_estado_buspad, nombre_buspad, fecha_ping) VALUES (2, 'buspad-01', NOW());
INSERT INTO libro VALUES (1, 'Libro Uno', 'libro1.pdf', 'libro1.png', '/home/autobus/Multimedia/Libros/libro1.pdf',
  '/home/autobus/Multimedia/Libros/libro1.png', 'Un libro de ejemplo.', '2024-01-01 00:00:00',
  '2024-01-01 00:00:00', '2030-12-31 23:59:59', 3, 5);
SQL

# Workshop files named above, a few KB each.
size=2048
for f in Marcas/AutobusesEjemplo/logo.png Publicidad/anuncio1.mp4 \
         Multimedia/Peliculas/Accion/accion.png Multimedia/Peliculas/Accion/pelicula1.mp4 Multimedia/Peliculas/Accion/pelicula1.png \
         Multimedia/Musica/Pop/pop.png Multimedia/Musica/Pop/cancion1.mp3 Multimedia/Musica/Pop/cancion1.png \
         Multimedia/Libros/libro1.pdf Multimedia/Libros/libro1.png Multimedia/Libros/libro2.pdf Multimedia/Libros/libro2.png \
         Multimedia/Series/Drama/drama.png Multimedia/Series/Drama/SerieUno/serie1.png \
         Multimedia/Series/Drama/SerieUno/capitulo1.mp4 Multimedia/Series/Drama/SerieUno/capitulo1.png; do
    mkdir -p "/home/taller/$(dirname "$f")"
    head -c $size /dev/urandom > "/home/taller/$f"
    chmod 644 "/home/taller/$f"
    size=$((size + 512))
done
echo "Example loaded into autobus and taller; files written under /home/taller."
