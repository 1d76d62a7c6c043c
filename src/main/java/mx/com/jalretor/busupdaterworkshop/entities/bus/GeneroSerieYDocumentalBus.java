/*
 * Maps the genero_serie_y_documental table, one row per series-and-documentary genre: its key, its
 * display name, and three text columns naming a folder, a cover and the cover's location. The
 * class-level named query selects one row by key through the idGeneroSerieYDocumental parameter
 * and yields zero or one result, because the key is the primary key. Field annotations make the
 * provider access these fields directly.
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
@Table(name = "genero_serie_y_documental")
@NamedQuery(name = "GeneroSerieYDocumentalBus.findByIdGeneroSerieYDocumental", query = "SELECT c FROM GeneroSerieYDocumentalBus c WHERE c.idGeneroSerieYDocumental = :idGeneroSerieYDocumental")
public class GeneroSerieYDocumentalBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key comes from the application, not the database, so it must be set before a new row is
     * persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_genero_serie_y_documental")
    private Integer idGeneroSerieYDocumental;
    @Column(name = "genero_serie_y_documental")
    private String generoSerieYDocumental;
    /**
     * The folder and cover names are only written from this class; the provider reads them back on
     * load through field access.
     */
    @Column(name = "nombre_carpeta_genero_serie_y_documental")
    private String nombreCarpetaGeneroSerieYDocumental;
    @Column(name = "nombre_portada_genero_serie_y_documental")
    private String nombrePortadaGeneroSerieYDocumental;
    @Column(name = "locacion_portada_genero_serie_y_documental")
    private String locacionPortadaGeneroSerieYDocumental;

    /**
     * No-argument constructor that JPA needs to create the entity when it reads rows.
     */
    public GeneroSerieYDocumentalBus() {
    }

    public GeneroSerieYDocumentalBus(Integer idGeneroSerieYDocumental) {
        this.idGeneroSerieYDocumental = idGeneroSerieYDocumental;
    }

    public Integer getIdGeneroSerieYDocumental() {
        return idGeneroSerieYDocumental;
    }

    public void setIdGeneroSerieYDocumental(Integer idGeneroSerieYDocumental) {
        this.idGeneroSerieYDocumental = idGeneroSerieYDocumental;
    }

    public String getGeneroSerieYDocumental() {
        return generoSerieYDocumental;
    }

    public void setGeneroSerieYDocumental(String generoSerieYDocumental) {
        this.generoSerieYDocumental = generoSerieYDocumental;
    }

    public void setNombreCarpetaGeneroSerieYDocumental(String nombreCarpetaGeneroSerieYDocumental) {
        this.nombreCarpetaGeneroSerieYDocumental = nombreCarpetaGeneroSerieYDocumental;
    }

    public void setNombrePortadaGeneroSerieYDocumental(String nombrePortadaGeneroSerieYDocumental) {
        this.nombrePortadaGeneroSerieYDocumental = nombrePortadaGeneroSerieYDocumental;
    }

    public String getLocacionPortadaGeneroSerieYDocumental() {
        return locacionPortadaGeneroSerieYDocumental;
    }

    public void setLocacionPortadaGeneroSerieYDocumental(String locacionPortadaGeneroSerieYDocumental) {
        this.locacionPortadaGeneroSerieYDocumental = locacionPortadaGeneroSerieYDocumental;
    }
}
