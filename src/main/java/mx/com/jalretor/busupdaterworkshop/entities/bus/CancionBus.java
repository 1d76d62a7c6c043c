/*
 * Maps the bus-side cancion table: song metadata, a genre link, file and cover names and
 * locations, three timestamps, and impactos and vistas counters. Because @Id sits on a field, JPA
 * uses field access and reads the columns directly. The accessors therefore serve only callers,
 * and several fields have a setter without a getter.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Looks up one song by its primary key.
 */
@Entity
@Table(name = "cancion")
@NamedQuery(name = "CancionBus.findByIdCancion", query = "SELECT c FROM CancionBus c WHERE c.idCancion = :idCancion")
public class CancionBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_cancion")
    private Integer idCancion;
    /**
     * Many-to-one to the genre on id_genero_cancion; it has only a setter.
     */
    @JoinColumn(name = "id_genero_cancion", referencedColumnName = "id_genero_cancion")
    @ManyToOne
    private GeneroCancionBus idGeneroCancion;
    @Column(name = "titulo_cancion")
    private String tituloCancion;
    @Column(name = "artista_cancion")
    private String artistaCancion;
    /**
     * File and cover names are stored apart from the location columns below.
     */
    @Column(name = "nombre_archivo_cancion")
    private String nombreArchivoCancion;
    @Column(name = "nombre_portada_cancion")
    private String nombrePortadaCancion;
    @Column(name = "locacion_archivo_cancion")
    private String locacionArchivoCancion;
    @Column(name = "locacion_portada_cancion")
    private String locacionPortadaCancion;
    /**
     * TIMESTAMP keeps both the date and the time of day of each java.util.Date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_cancion")
    private Date fechaAltaCancion;
    /**
     * Start and end timestamps are separate nullable columns; nothing in the class checks their
     * order.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_cancion")
    private Date fechaInicioCancion;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_cancion")
    private Date fechaFinCancion;
    /**
     * The counters are Integer, so a NULL column reads as null rather than zero; callers must
     * handle null before doing arithmetic.
     */
    @Column(name = "impactos_cancion")
    private Integer impactosCancion;
    @Column(name = "vistas_cancion")
    private Integer vistasCancion;

    public CancionBus() {
    }

    /**
     * Key-only constructor, for an instance that stands for an existing song by id.
     */
    public CancionBus(Integer idCancion) {
        this.idCancion = idCancion;
    }

    public Integer getIdCancion() {
        return idCancion;
    }

    public void setIdCancion(Integer idCancion) {
        this.idCancion = idCancion;
    }

    public void setIdGeneroCancion(GeneroCancionBus idGeneroCancion) {
        this.idGeneroCancion = idGeneroCancion;
    }

    public String getTituloCancion() {
        return tituloCancion;
    }

    public void setTituloCancion(String tituloCancion) {
        this.tituloCancion = tituloCancion;
    }

    public void setArtistaCancion(String artistaCancion) {
        this.artistaCancion = artistaCancion;
    }

    public void setNombreArchivoCancion(String nombreArchivoCancion) {
        this.nombreArchivoCancion = nombreArchivoCancion;
    }

    public void setNombrePortadaCancion(String nombrePortadaCancion) {
        this.nombrePortadaCancion = nombrePortadaCancion;
    }

    public String getLocacionArchivoCancion() {
        return locacionArchivoCancion;
    }

    public void setLocacionArchivoCancion(String locacionArchivoCancion) {
        this.locacionArchivoCancion = locacionArchivoCancion;
    }

    public String getLocacionPortadaCancion() {
        return locacionPortadaCancion;
    }

    public void setLocacionPortadaCancion(String locacionPortadaCancion) {
        this.locacionPortadaCancion = locacionPortadaCancion;
    }

    public void setFechaAltaCancion(Date fechaAltaCancion) {
        this.fechaAltaCancion = fechaAltaCancion;
    }

    public void setFechaInicioCancion(Date fechaInicioCancion) {
        this.fechaInicioCancion = fechaInicioCancion;
    }

    public void setFechaFinCancion(Date fechaFinCancion) {
        this.fechaFinCancion = fechaFinCancion;
    }

    public Integer getImpactosCancion() {
        return impactosCancion;
    }

    public void setImpactosCancion(Integer impactosCancion) {
        this.impactosCancion = impactosCancion;
    }

    public Integer getVistasCancion() {
        return vistasCancion;
    }

    public void setVistasCancion(Integer vistasCancion) {
        this.vistasCancion = vistasCancion;
    }
}
