/*
 * Maps table publicidad through JPA. Each row has a hand-assigned integer key, name and file text
 * columns, three timestamp columns and an integer impactos_publicidad column. It holds no links to
 * other entities, while PublicidadRutaBus refers to it through id_publicidad. A named query looks
 * up one row by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The parameter :idPublicidad is bound by name, so callers must set exactly that parameter. Since
 * the column is the primary key, the result holds zero or one row.
 */
@Entity
@Table(name = "publicidad")
@NamedQuery(name = "PublicidadBus.findByIdPublicidad", query = "SELECT c FROM PublicidadBus c WHERE c.idPublicidad = :idPublicidad")
public class PublicidadBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is assigned by the caller, not by the database, so it must be set before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_publicidad")
    private Integer idPublicidad;
    @Column(name = "nombre_publicidad")
    private String nombrePublicidad;
    @Column(name = "nombre_archivo_publicidad")
    private String nombreArchivoPublicidad;
    @Column(name = "locacion_archivo_publicidad")
    private String locacionArchivoPublicidad;
    /**
     * TIMESTAMP keeps both the date and the time of day when the java.util.Date is stored and read
     * back.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_publicidad")
    private Date fechaAltaPublicidad;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_publicidad")
    private Date fechaInicioPublicidad;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_publicidad")
    private Date fechaFinPublicidad;
    @Column(name = "impactos_publicidad")
    private Integer impactosPublicidad;

    public PublicidadBus() {
    }

    public PublicidadBus(Integer idPublicidad) {
        this.idPublicidad = idPublicidad;
    }

    public Integer getIdPublicidad() {
        return idPublicidad;
    }

    public void setIdPublicidad(Integer idPublicidad) {
        this.idPublicidad = idPublicidad;
    }

    public String getNombrePublicidad() {
        return nombrePublicidad;
    }

    public void setNombrePublicidad(String nombrePublicidad) {
        this.nombrePublicidad = nombrePublicidad;
    }

    /**
     * There is no matching getter, but the value still reaches the column because JPA uses field
     * access here.
     */
    public void setNombreArchivoPublicidad(String nombreArchivoPublicidad) {
        this.nombreArchivoPublicidad = nombreArchivoPublicidad;
    }

    public String getLocacionArchivoPublicidad() {
        return locacionArchivoPublicidad;
    }

    public void setLocacionArchivoPublicidad(String locacionArchivoPublicidad) {
        this.locacionArchivoPublicidad = locacionArchivoPublicidad;
    }

    /**
     * No ordering among the alta, inicio and fin dates is enforced in this class.
     */
    public void setFechaAltaPublicidad(Date fechaAltaPublicidad) {
        this.fechaAltaPublicidad = fechaAltaPublicidad;
    }

    public void setFechaInicioPublicidad(Date fechaInicioPublicidad) {
        this.fechaInicioPublicidad = fechaInicioPublicidad;
    }

    public void setFechaFinPublicidad(Date fechaFinPublicidad) {
        this.fechaFinPublicidad = fechaFinPublicidad;
    }

    public Integer getImpactosPublicidad() {
        return impactosPublicidad;
    }

    public void setImpactosPublicidad(Integer impactosPublicidad) {
        this.impactosPublicidad = impactosPublicidad;
    }
}
