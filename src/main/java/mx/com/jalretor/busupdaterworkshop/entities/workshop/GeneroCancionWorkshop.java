/*
 * Maps the genero_cancion table of song genres. Besides the key and the genre label, each row
 * names a folder and a cover image and stores the cover's location, all read only through getters.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "genero_cancion")
@NamedQuery(name = "GeneroCancionWorkshop.findByIdGeneroCancion", query = "SELECT c FROM GeneroCancionWorkshop c WHERE c.idGeneroCancion = :idGeneroCancion")
public class GeneroCancionWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The genre key is assigned explicitly, not generated.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_genero_cancion")
    private Integer idGeneroCancion;
    @Column(name = "genero_cancion")
    private String generoCancion;
    /**
     * The three file-related columns are plain strings with no constraints declared here, so each
     * getter may return null or an empty string if the row holds one.
     */
    @Column(name = "nombre_carpeta_genero_cancion")
    private String nombreCarpetaGeneroCancion;
    @Column(name = "nombre_portada_genero_cancion")
    private String nombrePortadaGeneroCancion;
    @Column(name = "locacion_portada_genero_cancion")
    private String locacionPortadaGeneroCancion;

    public GeneroCancionWorkshop() {
    }

    public GeneroCancionWorkshop(Integer idGeneroCancion) {
        this.idGeneroCancion = idGeneroCancion;
    }

    public Integer getIdGeneroCancion() {
        return idGeneroCancion;
    }

    public String getGeneroCancion() {
        return generoCancion;
    }

    public String getNombreCarpetaGeneroCancion() {
        return nombreCarpetaGeneroCancion;
    }

    public String getNombrePortadaGeneroCancion() {
        return nombrePortadaGeneroCancion;
    }

    public String getLocacionPortadaGeneroCancion() {
        return locacionPortadaGeneroCancion;
    }
}
