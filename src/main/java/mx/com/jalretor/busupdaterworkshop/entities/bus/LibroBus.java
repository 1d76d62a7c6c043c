/*
 * Maps the libro table, one row per book: its key, title, file and cover names and locations, a
 * synopsis, three timestamps and two integer counters. A named query loads one book by key. Only
 * some fields have getters: the title, the two locations and the counters. The rest are written
 * through setters and loaded by the provider through field access.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "libro")
@NamedQuery(name = "LibroBus.findByIdLibro", query = "SELECT c FROM LibroBus c WHERE c.idLibro = :idLibro")
public class LibroBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is assigned by the application and must be non-null when the book is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_libro")
    private Integer idLibro;
    @Column(name = "titulo_libro")
    private String tituloLibro;
    @Column(name = "nombre_archivo_libro")
    private String nombreArchivoLibro;
    @Column(name = "nombre_portada_libro")
    private String nombrePortadaLibro;
    @Column(name = "locacion_archivo_libro")
    private String locacionArchivoLibro;
    @Column(name = "locacion_portada_libro")
    private String locacionPortadaLibro;
    @Lob
    @Column(name = "sinopsis_libro")
    private String sinopsisLibro;
    /**
     * Each of the three dates is a TIMESTAMP holding date and time, and each setter keeps the
     * caller's Date object rather than a copy.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_libro")
    private Date fechaAltaLibro;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_libro")
    private Date fechaInicioLibro;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_libro")
    private Date fechaFinLibro;
    /**
     * Both counters are Integer and read as null when the column is NULL. Unboxing such a value,
     * as in getImpactosLibro() + 1, throws NullPointerException.
     */
    @Column(name = "impactos_libro")
    private Integer impactosLibro;
    @Column(name = "vistas_libro")
    private Integer vistasLibro;

    public LibroBus() {
    }

    public LibroBus(Integer idLibro) {
        this.idLibro = idLibro;
    }

    public Integer getIdLibro() {
        return idLibro;
    }

    public void setIdLibro(Integer idLibro) {
        this.idLibro = idLibro;
    }

    public String getTituloLibro() {
        return tituloLibro;
    }

    public void setTituloLibro(String tituloLibro) {
        this.tituloLibro = tituloLibro;
    }

    public void setNombreArchivoLibro(String nombreArchivoLibro) {
        this.nombreArchivoLibro = nombreArchivoLibro;
    }

    public void setNombrePortadaLibro(String nombrePortadaLibro) {
        this.nombrePortadaLibro = nombrePortadaLibro;
    }

    public String getLocacionArchivoLibro() {
        return locacionArchivoLibro;
    }

    public void setLocacionArchivoLibro(String locacionArchivoLibro) {
        this.locacionArchivoLibro = locacionArchivoLibro;
    }

    public String getLocacionPortadaLibro() {
        return locacionPortadaLibro;
    }

    public void setLocacionPortadaLibro(String locacionPortadaLibro) {
        this.locacionPortadaLibro = locacionPortadaLibro;
    }

    public void setSinopsisLibro(String sinopsisLibro) {
        this.sinopsisLibro = sinopsisLibro;
    }

    public void setFechaAltaLibro(Date fechaAltaLibro) {
        this.fechaAltaLibro = fechaAltaLibro;
    }

    public void setFechaInicioLibro(Date fechaInicioLibro) {
        this.fechaInicioLibro = fechaInicioLibro;
    }

    public void setFechaFinLibro(Date fechaFinLibro) {
        this.fechaFinLibro = fechaFinLibro;
    }

    public Integer getImpactosLibro() {
        return impactosLibro;
    }

    /**
     * Replaces the stored count outright. An increment is a read through the getter followed by
     * this call, for example reading 41 and passing 42.
     */
    public void setImpactosLibro(Integer impactosLibro) {
        this.impactosLibro = impactosLibro;
    }

    public Integer getVistasLibro() {
        return vistasLibro;
    }

    public void setVistasLibro(Integer vistasLibro) {
        this.vistasLibro = vistasLibro;
    }
}
