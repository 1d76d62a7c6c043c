/*
 * Reads an employee row from the empleado table: the brand and employee type it belongs to, the
 * names, the mail address and the registration timestamp. The class has only getters and its key
 * has no generator, so it serves as a read model that is loaded through queries such as
 * findByIdEmpleado, with the provider filling the fields directly.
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
@Table(name = "empleado")
@NamedQuery(name = "EmpleadoWorkshop.findByIdEmpleado", query = "SELECT c FROM EmpleadoWorkshop c WHERE c.idEmpleado = :idEmpleado")
public class EmpleadoWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is assigned by whoever inserts the row, not generated, and within this class only
     * the id-only constructor sets it.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_empleado")
    private Integer idEmpleado;
    /**
     * Both associations are many-to-one, which JPA loads eagerly by default, so loading an
     * employee also loads its brand and type rows. Either one is null when its join column is
     * NULL.
     */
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
    /**
     * fecha_alta_empleado is read as a full timestamp, and getFechaAltaEmpleado returns the same
     * mutable Date object the entity holds.
     */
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

    public MarcaWorkshop getIdMarca() {
        return idMarca;
    }

    public TipoEmpleadoWorkshop getIdTipoEmpleado() {
        return idTipoEmpleado;
    }

    public String getNombreEmpleado() {
        return nombreEmpleado;
    }

    public String getApellidoPaternoEmpleado() {
        return apellidoPaternoEmpleado;
    }

    public String getApellidoMaternoEmpleado() {
        return apellidoMaternoEmpleado;
    }

    public String getCorreo() {
        return correo;
    }

    public Date getFechaAltaEmpleado() {
        return fechaAltaEmpleado;
    }
}
