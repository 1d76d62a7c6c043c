-- Schema of the workshop database (JPAConnection.getManager2()), as the entities in entities.workshop map it.

CREATE TABLE nivel_marca (
  id_nivel_marca INT NOT NULL PRIMARY KEY,
  nivel_marca VARCHAR(255)
);

CREATE TABLE estado_marca (
  id_estado_marca INT NOT NULL PRIMARY KEY,
  estado_marca VARCHAR(255)
);

CREATE TABLE streaming (
  id_streaming INT NOT NULL PRIMARY KEY,
  nombre_streaming VARCHAR(255)
);

CREATE TABLE version_streaming (
  id_version_streaming INT NOT NULL PRIMARY KEY,
  id_streaming INT,
  version_streaming VARCHAR(255),
  nota_version_streaming TEXT,
  ruta_version_streaming VARCHAR(255),
  nombre_archivo_version_streaming VARCHAR(255),
  fecha_alta_version_streaming DATETIME,
  FOREIGN KEY (id_streaming) REFERENCES streaming(id_streaming)
);

CREATE TABLE marca (
  id_marca INT NOT NULL PRIMARY KEY,
  id_nivel_marca INT,
  id_estado_marca INT,
  id_version_streaming INT,
  nombre_marca VARCHAR(255),
  nombre_carpeta_marca VARCHAR(255),
  locacion_logo_marca VARCHAR(255),
  fecha_alta_marca DATETIME,
  fecha_caducidad DATETIME,
  FOREIGN KEY (id_nivel_marca) REFERENCES nivel_marca(id_nivel_marca),
  FOREIGN KEY (id_estado_marca) REFERENCES estado_marca(id_estado_marca),
  FOREIGN KEY (id_version_streaming) REFERENCES version_streaming(id_version_streaming)
);

CREATE TABLE estado_autobus (
  id_estado_autobus INT NOT NULL PRIMARY KEY,
  estado_autobus VARCHAR(255)
);

CREATE TABLE autobus (
  id_autobus INT NOT NULL PRIMARY KEY,
  id_marca INT,
  id_estado_autobus INT,
  numero_autobus VARCHAR(255),
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca),
  FOREIGN KEY (id_estado_autobus) REFERENCES estado_autobus(id_estado_autobus)
);

CREATE TABLE genero_cancion (
  id_genero_cancion INT NOT NULL PRIMARY KEY,
  genero_cancion VARCHAR(255),
  nombre_carpeta_genero_cancion VARCHAR(255),
  nombre_portada_genero_cancion VARCHAR(255),
  locacion_portada_genero_cancion VARCHAR(255)
);

CREATE TABLE cancion (
  id_cancion INT NOT NULL PRIMARY KEY,
  id_genero_cancion INT,
  titulo_cancion VARCHAR(255),
  artista_cancion VARCHAR(255),
  nombre_archivo_cancion VARCHAR(255),
  nombre_portada_cancion VARCHAR(255),
  locacion_archivo_cancion VARCHAR(255),
  locacion_portada_cancion VARCHAR(255),
  fecha_alta_cancion DATETIME,
  FOREIGN KEY (id_genero_cancion) REFERENCES genero_cancion(id_genero_cancion)
);

CREATE TABLE tipo_serie_y_documental (
  id_tipo_serie_y_documental INT NOT NULL PRIMARY KEY,
  tipo_serie_y_documental VARCHAR(255)
);

CREATE TABLE genero_serie_y_documental (
  id_genero_serie_y_documental INT NOT NULL PRIMARY KEY,
  genero_serie_y_documental VARCHAR(255),
  nombre_carpeta_genero_serie_y_documental VARCHAR(255),
  nombre_portada_genero_serie_y_documental VARCHAR(255),
  locacion_portada_genero_serie_y_documental VARCHAR(255)
);

CREATE TABLE serie_y_documental (
  id_serie_y_documental INT NOT NULL PRIMARY KEY,
  id_tipo_serie_y_documental INT,
  id_genero_serie_y_documental INT,
  titulo_serie_y_documental VARCHAR(255),
  nombre_carpeta_serie_y_documental VARCHAR(255),
  nombre_portada_serie_y_documental VARCHAR(255),
  locacion_portada_serie_y_documental VARCHAR(255),
  sinopsis_serie_y_documental TEXT,
  fecha_alta_serie_y_documental DATETIME,
  FOREIGN KEY (id_tipo_serie_y_documental) REFERENCES tipo_serie_y_documental(id_tipo_serie_y_documental),
  FOREIGN KEY (id_genero_serie_y_documental) REFERENCES genero_serie_y_documental(id_genero_serie_y_documental)
);

CREATE TABLE capitulo (
  id_capitulo INT NOT NULL PRIMARY KEY,
  id_serie_y_documental INT,
  titulo_capitulo VARCHAR(255),
  nombre_archivo_capitulo VARCHAR(255),
  nombre_portada_capitulo VARCHAR(255),
  locacion_archivo_capitulo VARCHAR(255),
  locacion_portada_capitulo VARCHAR(255),
  sinopsis_capitulo TEXT,
  duracion_capitulo INT,
  fecha_alta_capitulo DATETIME,
  FOREIGN KEY (id_serie_y_documental) REFERENCES serie_y_documental(id_serie_y_documental)
);

CREATE TABLE categoria_servicio (
  id_categoria_servicio INT NOT NULL PRIMARY KEY,
  nombre_categoria_servicio VARCHAR(255)
);

CREATE TABLE estado_descarga_autobus (
  id_estado_descarga_autobus INT NOT NULL PRIMARY KEY,
  estado_descarga_autobus VARCHAR(255)
);

CREATE TABLE descarga_autobus (
  id_descarga_autobus INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_autobus INT,
  id_estado_descarga_autobus INT,
  fecha_descarga_autobus DATETIME,
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus),
  FOREIGN KEY (id_estado_descarga_autobus) REFERENCES estado_descarga_autobus(id_estado_descarga_autobus)
);

CREATE TABLE tipo_empleado (
  id_tipo_empleado INT NOT NULL PRIMARY KEY,
  tipo_empleado VARCHAR(255)
);

CREATE TABLE empleado (
  id_empleado INT NOT NULL PRIMARY KEY,
  id_marca INT,
  id_tipo_empleado INT,
  nombre_empleado VARCHAR(255),
  apellido_paterno_empleado VARCHAR(255),
  apellido_materno_empleado VARCHAR(255),
  correo VARCHAR(255),
  fecha_alta_empleado DATETIME,
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca),
  FOREIGN KEY (id_tipo_empleado) REFERENCES tipo_empleado(id_tipo_empleado)
);

CREATE TABLE encuesta (
  id_encuesta INT NOT NULL PRIMARY KEY,
  id_marca INT,
  nombre_encuesta VARCHAR(255),
  fecha_alta_encuesta DATETIME,
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca)
);

CREATE TABLE estado_buspad (
  id_estado_buspad INT NOT NULL PRIMARY KEY,
  estado_buspad VARCHAR(255)
);

CREATE TABLE estado_servicio (
  id_estado_servicio INT NOT NULL PRIMARY KEY,
  estado_servicio VARCHAR(255)
);

CREATE TABLE genero_pelicula (
  id_genero_pelicula INT NOT NULL PRIMARY KEY,
  genero_pelicula VARCHAR(255),
  nombre_carpeta_genero_pelicula VARCHAR(255),
  nombre_portada_genero_pelicula VARCHAR(255),
  locacion_portada_genero_pelicula VARCHAR(255)
);

CREATE TABLE impacto_cancion (
  id_impacto_cancion INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_cancion INT,
  id_autobus INT,
  impactos_cancion INT,
  fecha_impacto_cancion DATETIME,
  FOREIGN KEY (id_cancion) REFERENCES cancion(id_cancion),
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
);

CREATE TABLE impacto_capitulo (
  id_impacto_capitulo INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_capitulo INT,
  id_autobus INT,
  impactos_capitulo INT,
  fecha_impacto_capitulo DATETIME,
  FOREIGN KEY (id_capitulo) REFERENCES capitulo(id_capitulo),
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
);

CREATE TABLE libro (
  id_libro INT NOT NULL PRIMARY KEY,
  titulo_libro VARCHAR(255),
  nombre_archivo_libro VARCHAR(255),
  nombre_portada_libro VARCHAR(255),
  locacion_archivo_libro VARCHAR(255),
  locacion_portada_libro VARCHAR(255),
  sinopsis_libro TEXT,
  fecha_alta_libro DATETIME
);

CREATE TABLE impacto_libro (
  id_impacto_libro INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_libro INT,
  id_autobus INT,
  impactos_libro INT,
  fecha_impacto_libro DATETIME,
  FOREIGN KEY (id_libro) REFERENCES libro(id_libro),
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
);

CREATE TABLE pelicula (
  id_pelicula INT NOT NULL PRIMARY KEY,
  id_genero_pelicula INT,
  titulo_pelicula VARCHAR(255),
  nombre_archivo_pelicula VARCHAR(255),
  nombre_portada_pelicula VARCHAR(255),
  locacion_archivo_pelicula VARCHAR(255),
  locacion_portada_pelicula VARCHAR(255),
  sinopsis_pelicula TEXT,
  duracion_pelicula INT,
  fecha_alta_pelicula DATETIME,
  FOREIGN KEY (id_genero_pelicula) REFERENCES genero_pelicula(id_genero_pelicula)
);

CREATE TABLE impacto_pelicula (
  id_impacto_pelicula INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_pelicula INT,
  id_autobus INT,
  impactos_pelicula INT,
  fecha_impacto_pelicula DATETIME,
  FOREIGN KEY (id_pelicula) REFERENCES pelicula(id_pelicula),
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
);

CREATE TABLE publicidad (
  id_publicidad INT NOT NULL PRIMARY KEY,
  nombre_publicidad VARCHAR(255),
  nombre_archivo_publicidad VARCHAR(255),
  locacion_archivo_publicidad VARCHAR(255),
  fecha_alta_publicidad DATETIME,
  fecha_inicio_publicidad DATETIME,
  fecha_fin_publicidad DATETIME
);

CREATE TABLE impacto_publicidad (
  id_impacto_publicidad INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_publicidad INT,
  id_autobus INT,
  impactos_publicidad INT,
  fecha_impacto_publicidad DATETIME,
  FOREIGN KEY (id_publicidad) REFERENCES publicidad(id_publicidad),
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
);

CREATE TABLE marca_cancion (
  id_marca_cancion INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_marca INT,
  id_cancion INT,
  fecha_inicio_cancion DATETIME,
  fecha_fin_cancion DATETIME,
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca),
  FOREIGN KEY (id_cancion) REFERENCES cancion(id_cancion)
);

CREATE TABLE marca_libro (
  id_marca_libro INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_marca INT,
  id_libro INT,
  fecha_inicio_libro DATETIME,
  fecha_fin_libro DATETIME,
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca),
  FOREIGN KEY (id_libro) REFERENCES libro(id_libro)
);

CREATE TABLE marca_pelicula (
  id_marca_pelicula INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_marca INT,
  id_pelicula INT,
  fecha_inicio_pelicula DATETIME,
  fecha_fin_pelicula DATETIME,
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca),
  FOREIGN KEY (id_pelicula) REFERENCES pelicula(id_pelicula)
);

CREATE TABLE marca_serie_y_documental (
  id_marca_serie_y_documental INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_marca INT,
  id_serie_y_documental INT,
  fecha_inicio_serie_y_documental DATETIME,
  fecha_fin_serie_y_documental DATETIME,
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca),
  FOREIGN KEY (id_serie_y_documental) REFERENCES serie_y_documental(id_serie_y_documental)
);

CREATE TABLE tipo_pregunta (
  id_tipo_pregunta INT NOT NULL PRIMARY KEY,
  tipo_pregunta VARCHAR(255)
);

CREATE TABLE pregunta (
  id_pregunta INT NOT NULL PRIMARY KEY,
  id_encuesta INT,
  id_tipo_pregunta INT,
  pregunta VARCHAR(255),
  FOREIGN KEY (id_encuesta) REFERENCES encuesta(id_encuesta),
  FOREIGN KEY (id_tipo_pregunta) REFERENCES tipo_pregunta(id_tipo_pregunta)
);

CREATE TABLE opcion (
  id_opcion INT NOT NULL PRIMARY KEY,
  id_pregunta INT,
  opcion VARCHAR(255),
  FOREIGN KEY (id_pregunta) REFERENCES pregunta(id_pregunta)
);

CREATE TABLE ping (
  id_ping INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_autobus INT,
  id_estado_buspad INT,
  nombre_buspad VARCHAR(255),
  fecha_ping DATETIME,
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus),
  FOREIGN KEY (id_estado_buspad) REFERENCES estado_buspad(id_estado_buspad)
);

CREATE TABLE tipo_ruta (
  id_tipo_ruta INT NOT NULL PRIMARY KEY,
  tipo_ruta VARCHAR(255)
);

CREATE TABLE ruta (
  id_ruta INT NOT NULL PRIMARY KEY,
  id_marca INT,
  id_tipo_ruta INT,
  origen VARCHAR(255),
  destino VARCHAR(255),
  duracion_ruta INT,
  FOREIGN KEY (id_marca) REFERENCES marca(id_marca),
  FOREIGN KEY (id_tipo_ruta) REFERENCES tipo_ruta(id_tipo_ruta)
);

CREATE TABLE publicidad_ruta (
  id_publicidad_ruta INT NOT NULL PRIMARY KEY,
  id_publicidad INT,
  id_ruta INT,
  FOREIGN KEY (id_publicidad) REFERENCES publicidad(id_publicidad),
  FOREIGN KEY (id_ruta) REFERENCES ruta(id_ruta)
);

CREATE TABLE respuesta (
  id_respuesta INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_opcion INT,
  id_autobus INT,
  fecha_respuesta DATETIME,
  FOREIGN KEY (id_opcion) REFERENCES opcion(id_opcion),
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
);

CREATE TABLE respuesta_abierta (
  id_respuesta_abierta INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_pregunta INT,
  id_autobus INT,
  respuesta_abierta TEXT,
  fecha_respuesta_abierta DATETIME,
  FOREIGN KEY (id_pregunta) REFERENCES pregunta(id_pregunta),
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
);

CREATE TABLE servicio (
  id_servicio INT NOT NULL PRIMARY KEY,
  id_categoria_servicio INT,
  id_estado_servicio INT,
  nombre_servicio VARCHAR(255),
  FOREIGN KEY (id_categoria_servicio) REFERENCES categoria_servicio(id_categoria_servicio),
  FOREIGN KEY (id_estado_servicio) REFERENCES estado_servicio(id_estado_servicio)
);

-- States that DescargaAutobusDAO records by id.
INSERT INTO estado_descarga_autobus (id_estado_descarga_autobus, estado_descarga_autobus) VALUES (1, 'exito'), (2, 'problema'), (3, 'cancelado');
