/*
 * Holds one row of table marca, the row that the Marca* link entities and RutaWorkshop point to
 * through id_marca. It refers to NivelMarcaWorkshop, EstadoMarcaWorkshop and
 * VersionStreamingWorkshop by foreign key and holds three String columns and two TIMESTAMP
 * columns. Access is read-only: the getters return what the JPA provider loaded.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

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

@Entity
@Table(name = "marca")
@NamedQuery(name = "MarcaWorkshop.findByIdMarca", query = "SELECT c FROM MarcaWorkshop c WHERE c.idMarca = :idMarca")
public class MarcaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Unlike the link tables this key is not generated, so its value is whatever the row already
     * holds or what the Integer constructor sets.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_marca")
    private Integer idMarca;
    @JoinColumn(name = "id_nivel_marca", referencedColumnName = "id_nivel_marca")
    @ManyToOne
    private NivelMarcaWorkshop idNivelMarca;
    @JoinColumn(name = "id_estado_marca", referencedColumnName = "id_estado_marca")
    @ManyToOne
    private EstadoMarcaWorkshop idEstadoMarca;
    @JoinColumn(name = "id_version_streaming", referencedColumnName = "id_version_streaming")
    @ManyToOne
    private VersionStreamingWorkshop idVersionStreaming;
    @Column(name = "nombre_marca")
    private String nombreMarca;
    @Column(name = "nombre_carpeta_marca")
    private String nombreCarpetaMarca;
    @Column(name = "locacion_logo_marca")
    private String locacionLogoMarca;
    /**
     * Both dates of this entity keep date and time (TIMESTAMP) and are null when their column is
     * null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_marca")
    private Date fechaAltaMarca;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_caducidad")
    private Date fechaCaducidad;

    public MarcaWorkshop() {
    }

    /**
     * Leaves every association and column other than idMarca null.
     */
    public MarcaWorkshop(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public NivelMarcaWorkshop getIdNivelMarca() {
        return idNivelMarca;
    }

    public EstadoMarcaWorkshop getIdEstadoMarca() {
        return idEstadoMarca;
    }

    public String getNombreMarca() {
        return nombreMarca;
    }

    public String getNombreCarpetaMarca() {
        return nombreCarpetaMarca;
    }

    public String getLocacionLogoMarca() {
        return locacionLogoMarca;
    }

    public Date getFechaAltaMarca() {
        return fechaAltaMarca;
    }

    /**
     * Returns the stored Date instance directly, not a copy.
     */
    public Date getFechaCaducidad() {
        return fechaCaducidad;
    }
}
