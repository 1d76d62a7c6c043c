/*
 * Maps the genero_pelicula table of movie genres. Each explicitly keyed genre label comes with a
 * folder name, a cover file name and a cover location, all exposed only through getters.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * findByIdGeneroPelicula filters on the primary key, so it yields zero or one genre, and its
 * parameter must be bound as idGeneroPelicula.
 */
@Entity
@Table(name = "genero_pelicula")
@NamedQuery(name = "GeneroPeliculaWorkshop.findByIdGeneroPelicula", query = "SELECT c FROM GeneroPeliculaWorkshop c WHERE c.idGeneroPelicula = :idGeneroPelicula")
public class GeneroPeliculaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * There is no generator, so the id-only constructor is the only way to set the key from Java.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_genero_pelicula")
    private Integer idGeneroPelicula;
    @Column(name = "genero_pelicula")
    private String generoPelicula;
    /**
     * These three strings are unconstrained columns. A getter returns null for a NULL column, and
     * nothing here checks their format.
     */
    @Column(name = "nombre_carpeta_genero_pelicula")
    private String nombreCarpetaGeneroPelicula;
    @Column(name = "nombre_portada_genero_pelicula")
    private String nombrePortadaGeneroPelicula;
    @Column(name = "locacion_portada_genero_pelicula")
    private String locacionPortadaGeneroPelicula;

    public GeneroPeliculaWorkshop() {
    }

    public GeneroPeliculaWorkshop(Integer idGeneroPelicula) {
        this.idGeneroPelicula = idGeneroPelicula;
    }

    public Integer getIdGeneroPelicula() {
        return idGeneroPelicula;
    }

    public String getGeneroPelicula() {
        return generoPelicula;
    }

    public String getNombreCarpetaGeneroPelicula() {
        return nombreCarpetaGeneroPelicula;
    }

    public String getNombrePortadaGeneroPelicula() {
        return nombrePortadaGeneroPelicula;
    }

    public String getLocacionPortadaGeneroPelicula() {
        return locacionPortadaGeneroPelicula;
    }
}
