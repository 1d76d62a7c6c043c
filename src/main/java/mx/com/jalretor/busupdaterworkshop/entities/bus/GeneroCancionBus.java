/*
 * Maps the genero_cancion table: a song genre's key and name, plus three text columns naming a
 * folder, a cover name and a cover location. A named query loads one genre by key. The cover
 * location has both a getter and a setter, while the folder and cover name are only set from this
 * class's side. The provider still fills all three on load through field access.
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
@Table(name = "genero_cancion")
@NamedQuery(name = "GeneroCancionBus.findByIdGeneroCancion", query = "SELECT c FROM GeneroCancionBus c WHERE c.idGeneroCancion = :idGeneroCancion")
public class GeneroCancionBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Assigned rather than generated, so it must be set before a new genre is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_genero_cancion")
    private Integer idGeneroCancion;
    @Column(name = "genero_cancion")
    private String generoCancion;
    /**
     * These three columns are plain nullable strings, and the class applies no format or path
     * checks to them.
     */
    @Column(name = "nombre_carpeta_genero_cancion")
    private String nombreCarpetaGeneroCancion;
    @Column(name = "nombre_portada_genero_cancion")
    private String nombrePortadaGeneroCancion;
    @Column(name = "locacion_portada_genero_cancion")
    private String locacionPortadaGeneroCancion;

    public GeneroCancionBus() {
    }

    public GeneroCancionBus(Integer idGeneroCancion) {
        this.idGeneroCancion = idGeneroCancion;
    }

    public Integer getIdGeneroCancion() {
        return idGeneroCancion;
    }

    public void setIdGeneroCancion(Integer idGeneroCancion) {
        this.idGeneroCancion = idGeneroCancion;
    }

    public String getGeneroCancion() {
        return generoCancion;
    }

    public void setGeneroCancion(String generoCancion) {
        this.generoCancion = generoCancion;
    }

    public void setNombreCarpetaGeneroCancion(String nombreCarpetaGeneroCancion) {
        this.nombreCarpetaGeneroCancion = nombreCarpetaGeneroCancion;
    }

    public void setNombrePortadaGeneroCancion(String nombrePortadaGeneroCancion) {
        this.nombrePortadaGeneroCancion = nombrePortadaGeneroCancion;
    }

    public String getLocacionPortadaGeneroCancion() {
        return locacionPortadaGeneroCancion;
    }

    public void setLocacionPortadaGeneroCancion(String locacionPortadaGeneroCancion) {
        this.locacionPortadaGeneroCancion = locacionPortadaGeneroCancion;
    }
}
