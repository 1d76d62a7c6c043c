/*
 * Maps rows of the empleado table: an employee's names, email and registration timestamp, plus two
 * many-to-one links, one to a MarcaBus row and one to a TipoEmpleadoBus row, through their foreign
 * key columns. The named query on the class loads one employee by key. Field-level annotations
 * make the provider access fields directly, so both links are stored and loaded even though this
 * class offers only setters for them.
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

@Entity
@Table(name = "empleado")
@NamedQuery(name = "EmpleadoBus.findByIdEmpleado", query = "SELECT c FROM EmpleadoBus c WHERE c.idEmpleado = :idEmpleado")
public class EmpleadoBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the application rather than generated, so a new employee needs its key set
     * before it is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_empleado")
    private Integer idEmpleado;
    /**
     * Holds the foreign key id_marca. Setting null writes NULL, and because no cascade is
     * declared, a referenced MarcaBus must already be persistent when this entity is flushed.
     */
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaBus idMarca;
    @JoinColumn(name = "id_tipo_empleado", referencedColumnName = "id_tipo_empleado")
    @ManyToOne
    private TipoEmpleadoBus idTipoEmpleado;
    @Column(name = "nombre_empleado")
    private String nombreEmpleado;
    @Column(name = "apellido_paterno_empleado")
    private String apellidoPaternoEmpleado;
    @Column(name = "apellido_materno_empleado")
    private String apellidoMaternoEmpleado;
    @Column(name = "correo")
    private String correo;
    /**
     * TIMESTAMP keeps both date and time. The setter stores the caller's Date object itself, so
     * changing that object later also changes this field.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_empleado")
    private Date fechaAltaEmpleado;

    public EmpleadoBus() {
    }

    public EmpleadoBus(Integer idEmpleado) {
        this.idEmpleado = idEmpleado;
    }

    public Integer getIdEmpleado() {
        return idEmpleado;
    }

    public void setIdEmpleado(Integer idEmpleado) {
        this.idEmpleado = idEmpleado;
    }

    public void setIdMarca(MarcaBus idMarca) {
        this.idMarca = idMarca;
    }

    public void setIdTipoEmpleado(TipoEmpleadoBus idTipoEmpleado) {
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

    public void setApellidoMaternoEmpleado(String apellidoMaternoEmpleado) {
        this.apellidoMaternoEmpleado = apellidoMaternoEmpleado;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setFechaAltaEmpleado(Date fechaAltaEmpleado) {
        this.fechaAltaEmpleado = fechaAltaEmpleado;
    }
}
