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
@Table(name = "empleado")
@NamedQuery(name = "EmpleadoWorkshop.findByIdEmpleado", query = "SELECT c FROM EmpleadoWorkshop c WHERE c.idEmpleado = :idEmpleado")
public class EmpleadoWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_empleado")
    private Integer idEmpleado;
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop idMarca;
    @JoinColumn(name = "id_tipo_empleado", referencedColumnName = "id_tipo_empleado")
    @ManyToOne
    private TipoEmpleadoWorkshop idTipoEmpleado;
    @Column(name = "nombre_empleado")
    private String nombreEmpleado;
    @Column(name = "apellido_paterno_empleado")
    private String apellidoPaternoEmpleado;
    @Column(name = "apellido_materno_empleado")
    private String apellidoMaternoEmpleado;
    @Column(name = "correo")
    private String correo;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_empleado")
    private Date fechaAltaEmpleado;

    public EmpleadoWorkshop() {
    }

    public EmpleadoWorkshop(Integer idEmpleado) {
        this.idEmpleado = idEmpleado;
    }

    public Integer getIdEmpleado() {
        return idEmpleado;
    }

    public void setIdEmpleado(Integer idEmpleado) {
        this.idEmpleado = idEmpleado;
    }

    public MarcaWorkshop getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(MarcaWorkshop idMarca) {
        this.idMarca = idMarca;
    }

    public TipoEmpleadoWorkshop getIdTipoEmpleado() {
        return idTipoEmpleado;
    }

    public void setIdTipoEmpleado(TipoEmpleadoWorkshop idTipoEmpleado) {
        this.idTipoEmpleado = idTipoEmpleado;
    }

    public String getNombreEmpleado() {
        return nombreEmpleado;
    }

    public void setNombreEmpleado(String nombreEmpleado) {
        this.nombreEmpleado = nombreEmpleado;
    }

    public String getApellidoPaternoEmpleado() {
        return apellidoPaternoEmpleado;
    }

    public void setApellidoPaternoEmpleado(String apellidoPaternoEmpleado) {
        this.apellidoPaternoEmpleado = apellidoPaternoEmpleado;
    }

    public String getApellidoMaternoEmpleado() {
        return apellidoMaternoEmpleado;
    }

    public void setApellidoMaternoEmpleado(String apellidoMaternoEmpleado) {
        this.apellidoMaternoEmpleado = apellidoMaternoEmpleado;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public Date getFechaAltaEmpleado() {
        return fechaAltaEmpleado;
    }

    public void setFechaAltaEmpleado(Date fechaAltaEmpleado) {
        this.fechaAltaEmpleado = fechaAltaEmpleado;
    }
}
