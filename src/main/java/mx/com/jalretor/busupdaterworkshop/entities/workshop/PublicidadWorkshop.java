/*
 * Represents table publicidad: an assigned integer key, three String columns and three TIMESTAMP
 * columns. RutaWorkshop rows are tied to it only through PublicidadRutaWorkshop, which holds the
 * foreign key, so this class has no association fields. All state is exposed through getters and
 * comes from loaded rows.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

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

@Entity
@Table(name = "publicidad")
@NamedQuery(name = "PublicidadWorkshop.findByIdPublicidad", query = "SELECT c FROM PublicidadWorkshop c WHERE c.idPublicidad = :idPublicidad")
public class PublicidadWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Not generated, so the key must already be set, by the row or the Integer constructor, before
     * the entity can be persisted.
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
     * All three dates keep both date and time, and each may be null since none of the columns is
     * declared non-null here.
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

    public PublicidadWorkshop() {
    }

    public PublicidadWorkshop(Integer idPublicidad) {
        this.idPublicidad = idPublicidad;
    }

    public Integer getIdPublicidad() {
        return idPublicidad;
    }

    public String getNombrePublicidad() {
        return nombrePublicidad;
    }

    public String getNombreArchivoPublicidad() {
        return nombreArchivoPublicidad;
    }

    public String getLocacionArchivoPublicidad() {
        return locacionArchivoPublicidad;
    }

    public Date getFechaAltaPublicidad() {
        return fechaAltaPublicidad;
    }

    public Date getFechaInicioPublicidad() {
        return fechaInicioPublicidad;
    }

    public Date getFechaFinPublicidad() {
        return fechaFinPublicidad;
    }
}
