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
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_marca")
    private Date fechaAltaMarca;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_caducidad")
    private Date fechaCaducidad;

    public MarcaWorkshop() {
    }

    public MarcaWorkshop(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public NivelMarcaWorkshop getIdNivelMarca() {
        return idNivelMarca;
    }

    public void setIdNivelMarca(NivelMarcaWorkshop idNivelMarca) {
        this.idNivelMarca = idNivelMarca;
    }

    public EstadoMarcaWorkshop getIdEstadoMarca() {
        return idEstadoMarca;
    }

    public void setIdEstadoMarca(EstadoMarcaWorkshop idEstadoMarca) {
        this.idEstadoMarca = idEstadoMarca;
    }

    public VersionStreamingWorkshop getIdVersionStreaming() {
        return idVersionStreaming;
    }

    public void setIdVersionStreaming(VersionStreamingWorkshop idVersionStreaming) {
        this.idVersionStreaming = idVersionStreaming;
    }

    public String getNombreMarca() {
        return nombreMarca;
    }

    public void setNombreMarca(String nombreMarca) {
        this.nombreMarca = nombreMarca;
    }

    public String getNombreCarpetaMarca() {
        return nombreCarpetaMarca;
    }

    public void setNombreCarpetaMarca(String nombreCarpetaMarca) {
        this.nombreCarpetaMarca = nombreCarpetaMarca;
    }

    public String getLocacionLogoMarca() {
        return locacionLogoMarca;
    }

    public void setLocacionLogoMarca(String locacionLogoMarca) {
        this.locacionLogoMarca = locacionLogoMarca;
    }

    public Date getFechaAltaMarca() {
        return fechaAltaMarca;
    }

    public void setFechaAltaMarca(Date fechaAltaMarca) {
        this.fechaAltaMarca = fechaAltaMarca;
    }

    public Date getFechaCaducidad() {
        return fechaCaducidad;
    }

    public void setFechaCaducidad(Date fechaCaducidad) {
        this.fechaCaducidad = fechaCaducidad;
    }
}
