/*
 * Maps the pelicula table, one row per film: its key, title, file and cover names and locations,
 * synopsis, duration, three timestamps and two integer counters, plus a many-to-one link to the
 * GeneroPeliculaBus row named by id_genero_pelicula. A named query loads one film by key. Getters
 * exist for the key, the title, both locations and the counters. The other fields are written
 * through setters and filled on load through field access.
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

@Entity
@Table(name = "pelicula")
@NamedQuery(name = "PeliculaBus.findByIdPelicula", query = "SELECT c FROM PeliculaBus c WHERE c.idPelicula = :idPelicula")
public class PeliculaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Application-assigned key, which must be non-null before a new film is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_pelicula")
    private Integer idPelicula;
    /**
     * The genre is fetched eagerly by the many-to-one default. Because no cascade is declared, a
     * genre passed to the setter must already be a persisted row when the film is flushed.
     */
    @JoinColumn(name = "id_genero_pelicula", referencedColumnName = "id_genero_pelicula")
    @ManyToOne
    private GeneroPeliculaBus idGeneroPelicula;
    @Column(name = "titulo_pelicula")
    private String tituloPelicula;
    @Column(name = "nombre_archivo_pelicula")
    private String nombreArchivoPelicula;
    @Column(name = "nombre_portada_pelicula")
    private String nombrePortadaPelicula;
    @Column(name = "locacion_archivo_pelicula")
    private String locacionArchivoPelicula;
    @Column(name = "locacion_portada_pelicula")
    private String locacionPortadaPelicula;
    @Lob
    @Column(name = "sinopsis_pelicula")
    private String sinopsisPelicula;
    /**
     * Integer duration with no unit or range enforced here; it is null when the column is NULL.
     */
    @Column(name = "duracion_pelicula")
    private Integer duracionPelicula;
    /**
     * All three dates are TIMESTAMP columns holding date and time, and each setter keeps the
     * caller's Date object, not a copy.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_pelicula")
    private Date fechaAltaPelicula;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_pelicula")
    private Date fechaInicioPelicula;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_pelicula")
    private Date fechaFinPelicula;
    /**
     * The counters are Integer, so they read as null for a NULL column, and unboxing them then
     * throws NullPointerException.
     */
    @Column(name = "impactos_pelicula")
    private Integer impactosPelicula;
    @Column(name = "vistas_pelicula")
    private Integer vistasPelicula;

    public PeliculaBus() {
    }

    public PeliculaBus(Integer idPelicula) {
        this.idPelicula = idPelicula;
    }

    public Integer getIdPelicula() {
        return idPelicula;
    }

    public void setIdPelicula(Integer idPelicula) {
        this.idPelicula = idPelicula;
    }

    public void setIdGeneroPelicula(GeneroPeliculaBus idGeneroPelicula) {
        this.idGeneroPelicula = idGeneroPelicula;
    }

    public String getTituloPelicula() {
        return tituloPelicula;
    }

    public void setTituloPelicula(String tituloPelicula) {
        this.tituloPelicula = tituloPelicula;
    }

    public void setNombreArchivoPelicula(String nombreArchivoPelicula) {
        this.nombreArchivoPelicula = nombreArchivoPelicula;
    }

    public void setNombrePortadaPelicula(String nombrePortadaPelicula) {
        this.nombrePortadaPelicula = nombrePortadaPelicula;
    }

    public String getLocacionArchivoPelicula() {
        return locacionArchivoPelicula;
    }

    public void setLocacionArchivoPelicula(String locacionArchivoPelicula) {
        this.locacionArchivoPelicula = locacionArchivoPelicula;
    }

    public String getLocacionPortadaPelicula() {
        return locacionPortadaPelicula;
    }

    public void setLocacionPortadaPelicula(String locacionPortadaPelicula) {
        this.locacionPortadaPelicula = locacionPortadaPelicula;
    }

    public void setSinopsisPelicula(String sinopsisPelicula) {
        this.sinopsisPelicula = sinopsisPelicula;
    }

    public void setDuracionPelicula(Integer duracionPelicula) {
        this.duracionPelicula = duracionPelicula;
    }

    public void setFechaAltaPelicula(Date fechaAltaPelicula) {
        this.fechaAltaPelicula = fechaAltaPelicula;
    }

    public void setFechaInicioPelicula(Date fechaInicioPelicula) {
        this.fechaInicioPelicula = fechaInicioPelicula;
    }

    public void setFechaFinPelicula(Date fechaFinPelicula) {
        this.fechaFinPelicula = fechaFinPelicula;
    }

    public Integer getImpactosPelicula() {
        return impactosPelicula;
    }

    public void setImpactosPelicula(Integer impactosPelicula) {
        this.impactosPelicula = impactosPelicula;
    }

    public Integer getVistasPelicula() {
        return vistasPelicula;
    }

    /**
     * Overwrites the stored count. An increment is a getter read followed by this call, for
     * example reading 9 and passing 10.
     */
    public void setVistasPelicula(Integer vistasPelicula) {
        this.vistasPelicula = vistasPelicula;
    }
}
