-- Schema of the bus database (JPAConnection.getManager()), as the entities in entities.bus map it.

CREATE TABLE nivel_marca (
  id_nivel_marca INT NOT NULL PRIMARY KEY,
  nivel_marca VARCHAR(255)
);

CREATE TABLE estado_marca (
  id_estado_marca INT NOT NULL PRIMARY KEY,
  estado_marca VARCHAR(255)
);

CREATE TABLE marca (
  id_marca INT NOT NULL PRIMARY KEY,
  id_nivel_marca INT,
  id_estado_marca INT,
  nombre_marca VARCHAR(255),
  nombre_carpeta_marca VARCHAR(255),
  fecha_alta_marca DATETIME,
  fecha_caducidad DATETIME,
  FOREIGN KEY (id_nivel_marca) REFERENCES nivel_marca(id_nivel_marca),
  FOREIGN KEY (id_estado_marca) REFERENCES estado_marca(id_estado_marca)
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

CREATE TABLE autobus_local (
  id_autobus_local INT NOT NULL PRIMARY KEY,
  id_autobus INT,
  FOREIGN KEY (id_autobus) REFERENCES autobus(id_autobus)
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
  fecha_inicio_cancion DATETIME,
  fecha_fin_cancion DATETIME,
  impactos_cancion INT,
  vistas_cancion INT,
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
  fecha_inicio_serie_y_documental DATETIME,
  fecha_fin_serie_y_documental DATETIME,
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
  impactos_capitulo INT,
  vistas_capitulo INT,
  FOREIGN KEY (id_serie_y_documental) REFERENCES serie_y_documental(id_serie_y_documental)
);

CREATE TABLE categoria_servicio (
  id_categoria_servicio INT NOT NULL PRIMARY KEY,
  nombre_categoria_servicio VARCHAR(255)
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

CREATE TABLE libro (
  id_libro INT NOT NULL PRIMARY KEY,
  titulo_libro VARCHAR(255),
  nombre_archivo_libro VARCHAR(255),
  nombre_portada_libro VARCHAR(255),
  locacion_archivo_libro VARCHAR(255),
  locacion_portada_libro VARCHAR(255),
  sinopsis_libro TEXT,
  fecha_alta_libro DATETIME,
  fecha_inicio_libro DATETIME,
  fecha_fin_libro DATETIME,
  impactos_libro INT,
  vistas_libro INT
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
  fecha_inicio_pelicula DATETIME,
  fecha_fin_pelicula DATETIME,
  impactos_pelicula INT,
  vistas_pelicula INT,
  FOREIGN KEY (id_genero_pelicula) REFERENCES genero_pelicula(id_genero_pelicula)
);

CREATE TABLE ping (
  id_ping INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_estado_buspad INT,
  nombre_buspad VARCHAR(255),
  fecha_ping DATETIME,
  FOREIGN KEY (id_estado_buspad) REFERENCES estado_buspad(id_estado_buspad)
);

CREATE TABLE publicidad (
  id_publicidad INT NOT NULL PRIMARY KEY,
  nombre_publicidad VARCHAR(255),
  nombre_archivo_publicidad VARCHAR(255),
  locacion_archivo_publicidad VARCHAR(255),
  fecha_alta_publicidad DATETIME,
  fecha_inicio_publicidad DATETIME,
  fecha_fin_publicidad DATETIME,
  impactos_publicidad INT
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
  FOREIGN KEY (id_publicidad) REFERENCES publicidad(id_publicidad) ON DELETE CASCADE,
  FOREIGN KEY (id_ruta) REFERENCES ruta(id_ruta) ON DELETE CASCADE
);

CREATE TABLE respuesta (
  id_respuesta INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_opcion INT,
  fecha_respuesta DATETIME,
  FOREIGN KEY (id_opcion) REFERENCES opcion(id_opcion)
);

CREATE TABLE respuesta_abierta (
  id_respuesta_abierta INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_pregunta INT,
  respuesta_abierta TEXT,
  fecha_respuesta_abierta DATETIME,
  FOREIGN KEY (id_pregunta) REFERENCES pregunta(id_pregunta)
);

CREATE TABLE ruta_actual (
  id_ruta_actual INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  id_ruta INT,
  FOREIGN KEY (id_ruta) REFERENCES ruta(id_ruta)
);

CREATE TABLE servicio (
  id_servicio INT NOT NULL PRIMARY KEY,
  id_categoria_servicio INT,
  id_estado_servicio INT,
  nombre_servicio VARCHAR(255),
  FOREIGN KEY (id_categoria_servicio) REFERENCES categoria_servicio(id_categoria_servicio),
  FOREIGN KEY (id_estado_servicio) REFERENCES estado_servicio(id_estado_servicio)
);
