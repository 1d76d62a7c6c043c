/*
 * Maps the genero_pelicula table: a film genre's key and name, plus text columns for a folder
 * name, a cover name and a cover location. PeliculaBus links to a row here through its
 * id_genero_pelicula foreign key, and a named query loads one genre by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "genero_pelicula")
@NamedQuery(name = "GeneroPeliculaBus.findByIdGeneroPelicula", query = "SELECT c FROM GeneroPeliculaBus c WHERE c.idGeneroPelicula = :idGeneroPelicula")
public class GeneroPeliculaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Not generated: the application sets it. It is also the column that PeliculaBus's join column
     * refers to.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_genero_pelicula")
    private Integer idGeneroPelicula;
    @Column(name = "genero_pelicula")
    private String generoPelicula;
    /**
     * Stored as given, with no validation, and null when the column is NULL.
     */
    @Column(name = "nombre_carpeta_genero_pelicula")
    private String nombreCarpetaGeneroPelicula;
    @Column(name = "nombre_portada_genero_pelicula")
    private String nombrePortadaGeneroPelicula;
    /**
     * Exposed through both a getter and a setter, unlike the folder and cover names.
     */
    @Column(name = "locacion_portada_genero_pelicula")
    private String locacionPortadaGeneroPelicula;

    public GeneroPeliculaBus() {
    }

    /**
     * Creates an instance that carries only its key; its text fields stay null until they are set.
     */
    public GeneroPeliculaBus(Integer idGeneroPelicula) {
        this.idGeneroPelicula = idGeneroPelicula;
    }

    public Integer getIdGeneroPelicula() {
        return idGeneroPelicula;
    }

    public void setIdGeneroPelicula(Integer idGeneroPelicula) {
        this.idGeneroPelicula = idGeneroPelicula;
    }

    public String getGeneroPelicula() {
        return generoPelicula;
    }

    public void setGeneroPelicula(String generoPelicula) {
        this.generoPelicula = generoPelicula;
    }

    public void setNombreCarpetaGeneroPelicula(String nombreCarpetaGeneroPelicula) {
        this.nombreCarpetaGeneroPelicula = nombreCarpetaGeneroPelicula;
    }

    public void setNombrePortadaGeneroPelicula(String nombrePortadaGeneroPelicula) {
        this.nombrePortadaGeneroPelicula = nombrePortadaGeneroPelicula;
    }

    public String getLocacionPortadaGeneroPelicula() {
        return locacionPortadaGeneroPelicula;
    }

    public void setLocacionPortadaGeneroPelicula(String locacionPortadaGeneroPelicula) {
        this.locacionPortadaGeneroPelicula = locacionPortadaGeneroPelicula;
    }
}
