/*
 * Maps the bus-side capitulo table: an episode linked to its SerieYDocumentalBus, with title, file
 * and cover names and locations, a large synopsis, a duration, a creation timestamp, and impactos
 * and vistas counters. JPA uses field access because @Id is on a field, so the accessors serve
 * only callers.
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
 * Looks up one episode by its primary key.
 */
@Entity
@Table(name = "capitulo")
@NamedQuery(name = "CapituloBus.findByIdCapitulo", query = "SELECT c FROM CapituloBus c WHERE c.idCapitulo = :idCapitulo")
public class CapituloBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_capitulo")
    private Integer idCapitulo;
    /**
     * Many-to-one to the series or documentary on id_serie_y_documental; it has only a setter.
     */
    @JoinColumn(name = "id_serie_y_documental", referencedColumnName = "id_serie_y_documental")
    @ManyToOne
    private SerieYDocumentalBus idSerieYDocumental;
    @Column(name = "titulo_capitulo")
    private String tituloCapitulo;
    @Column(name = "nombre_archivo_capitulo")
    private String nombreArchivoCapitulo;
    @Column(name = "nombre_portada_capitulo")
    private String nombrePortadaCapitulo;
    @Column(name = "locacion_archivo_capitulo")
    private String locacionArchivoCapitulo;
    @Column(name = "locacion_portada_capitulo")
    private String locacionPortadaCapitulo;
    @Lob
    @Column(name = "sinopsis_capitulo")
    private String sinopsisCapitulo;
    /**
     * Integer, so an absent duration reads as null.
     */
    @Column(name = "duracion_capitulo")
    private Integer duracionCapitulo;
    /**
     * TIMESTAMP keeps both the date and the time of the creation Date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_capitulo")
    private Date fechaAltaCapitulo;
    /**
     * Nullable Integer counters; a NULL column reads as null, not zero.
     */
    @Column(name = "impactos_capitulo")
    private Integer impactosCapitulo;
    @Column(name = "vistas_capitulo")
    private Integer vistasCapitulo;

    public CapituloBus() {
    }

    /**
     * Key-only constructor, for an instance that stands for an existing episode by id.
     */
    public CapituloBus(Integer idCapitulo) {
        this.idCapitulo = idCapitulo;
    }

    public Integer getIdCapitulo() {
        return idCapitulo;
    }

    public void setIdCapitulo(Integer idCapitulo) {
        this.idCapitulo = idCapitulo;
    }

    public void setIdSerieYDocumental(SerieYDocumentalBus idSerieYDocumental) {
        this.idSerieYDocumental = idSerieYDocumental;
    }

    public String getTituloCapitulo() {
        return tituloCapitulo;
    }

    public void setTituloCapitulo(String tituloCapitulo) {
        this.tituloCapitulo = tituloCapitulo;
    }

    public void setNombreArchivoCapitulo(String nombreArchivoCapitulo) {
        this.nombreArchivoCapitulo = nombreArchivoCapitulo;
    }

    public void setNombrePortadaCapitulo(String nombrePortadaCapitulo) {
        this.nombrePortadaCapitulo = nombrePortadaCapitulo;
    }

    public String getLocacionArchivoCapitulo() {
        return locacionArchivoCapitulo;
    }

    public void setLocacionArchivoCapitulo(String locacionArchivoCapitulo) {
        this.locacionArchivoCapitulo = locacionArchivoCapitulo;
    }

    public String getLocacionPortadaCapitulo() {
        return locacionPortadaCapitulo;
    }

    public void setLocacionPortadaCapitulo(String locacionPortadaCapitulo) {
        this.locacionPortadaCapitulo = locacionPortadaCapitulo;
    }

    public void setSinopsisCapitulo(String sinopsisCapitulo) {
        this.sinopsisCapitulo = sinopsisCapitulo;
    }

    public void setDuracionCapitulo(Integer duracionCapitulo) {
        this.duracionCapitulo = duracionCapitulo;
    }

    public void setFechaAltaCapitulo(Date fechaAltaCapitulo) {
        this.fechaAltaCapitulo = fechaAltaCapitulo;
    }

    public Integer getImpactosCapitulo() {
        return impactosCapitulo;
    }

    public void setImpactosCapitulo(Integer impactosCapitulo) {
        this.impactosCapitulo = impactosCapitulo;
    }

    public Integer getVistasCapitulo() {
        return vistasCapitulo;
    }

    public void setVistasCapitulo(Integer vistasCapitulo) {
        this.vistasCapitulo = vistasCapitulo;
    }
}
