/*
 * Maps table serie_y_documental through JPA. Each row has a hand-assigned key, links to
 * TipoSerieYDocumentalBus and GeneroSerieYDocumentalBus, text columns for titulo, carpeta, portada
 * and its location, a large sinopsis column and three timestamps. Most fields are exposed only
 * through setters, while the key, titulo and portada location also have getters. Because the
 * annotations are on fields, the provider reads and writes every column directly either way. A
 * named query looks up one row by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The JPQL parameter must be bound under the exact name :idSerieYDocumental, and the primary-key
 * filter yields zero or one result.
 */
@Entity
@Table(name = "serie_y_documental")
@NamedQuery(name = "SerieYDocumentalBus.findByIdSerieYDocumental", query = "SELECT c FROM SerieYDocumentalBus c WHERE c.idSerieYDocumental = :idSerieYDocumental")
public class SerieYDocumentalBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is not generated, so the caller supplies it through the constructor or
     * setIdSerieYDocumental before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_serie_y_documental")
    private Integer idSerieYDocumental;
    /**
     * Both links are many-to-one with eager default fetching, so loading this row also loads its
     * TipoSerieYDocumentalBus and GeneroSerieYDocumentalBus rows. Either link is null when its
     * foreign key column is NULL.
     */
    @JoinColumn(name = "id_tipo_serie_y_documental", referencedColumnName = "id_tipo_serie_y_documental")
    @ManyToOne
    private TipoSerieYDocumentalBus idTipoSerieYDocumental;
    @JoinColumn(name = "id_genero_serie_y_documental", referencedColumnName = "id_genero_serie_y_documental")
    @ManyToOne
    private GeneroSerieYDocumentalBus idGeneroSerieYDocumental;
    @Column(name = "titulo_serie_y_documental")
    private String tituloSerieYDocumental;
    /**
     * These are plain string columns with no length given, so schema generation would use the JPA
     * default length of 255.
     */
    @Column(name = "nombre_carpeta_serie_y_documental")
    private String nombreCarpetaSerieYDocumental;
    @Column(name = "nombre_portada_serie_y_documental")
    private String nombrePortadaSerieYDocumental;
    @Column(name = "locacion_portada_serie_y_documental")
    private String locacionPortadaSerieYDocumental;
    @Lob
    @Column(name = "sinopsis_serie_y_documental")
    private String sinopsisSerieYDocumental;
    /**
     * Each of the three dates keeps both the date and the time of day. No order among alta, inicio
     * and fin is enforced in this class.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_serie_y_documental")
    private Date fechaAltaSerieYDocumental;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_serie_y_documental")
    private Date fechaInicioSerieYDocumental;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_serie_y_documental")
    private Date fechaFinSerieYDocumental;

    public SerieYDocumentalBus() {
    }

    public SerieYDocumentalBus(Integer idSerieYDocumental) {
        this.idSerieYDocumental = idSerieYDocumental;
    }

    public Integer getIdSerieYDocumental() {
        return idSerieYDocumental;
    }

    public void setIdSerieYDocumental(Integer idSerieYDocumental) {
        this.idSerieYDocumental = idSerieYDocumental;
    }

    public void setIdTipoSerieYDocumental(TipoSerieYDocumentalBus idTipoSerieYDocumental) {
        this.idTipoSerieYDocumental = idTipoSerieYDocumental;
    }

    public void setIdGeneroSerieYDocumental(GeneroSerieYDocumentalBus idGeneroSerieYDocumental) {
        this.idGeneroSerieYDocumental = idGeneroSerieYDocumental;
    }

    public String getTituloSerieYDocumental() {
        return tituloSerieYDocumental;
    }

    public void setTituloSerieYDocumental(String tituloSerieYDocumental) {
        this.tituloSerieYDocumental = tituloSerieYDocumental;
    }

    public void setNombreCarpetaSerieYDocumental(String nombreCarpetaSerieYDocumental) {
        this.nombreCarpetaSerieYDocumental = nombreCarpetaSerieYDocumental;
    }

    public void setNombrePortadaSerieYDocumental(String nombrePortadaSerieYDocumental) {
        this.nombrePortadaSerieYDocumental = nombrePortadaSerieYDocumental;
    }

    public String getLocacionPortadaSerieYDocumental() {
        return locacionPortadaSerieYDocumental;
    }

    public void setLocacionPortadaSerieYDocumental(String locacionPortadaSerieYDocumental) {
        this.locacionPortadaSerieYDocumental = locacionPortadaSerieYDocumental;
    }

    /**
     * This field has a setter only, and the text still reaches its column through field access
     * even without a getter.
     */
    public void setSinopsisSerieYDocumental(String sinopsisSerieYDocumental) {
        this.sinopsisSerieYDocumental = sinopsisSerieYDocumental;
    }

    public void setFechaAltaSerieYDocumental(Date fechaAltaSerieYDocumental) {
        this.fechaAltaSerieYDocumental = fechaAltaSerieYDocumental;
    }

    public void setFechaInicioSerieYDocumental(Date fechaInicioSerieYDocumental) {
        this.fechaInicioSerieYDocumental = fechaInicioSerieYDocumental;
    }

    public void setFechaFinSerieYDocumental(Date fechaFinSerieYDocumental) {
        this.fechaFinSerieYDocumental = fechaFinSerieYDocumental;
    }
}
