/*
 * Maps the tipo_employee table as an entity with an integer key and a type name, read through
 * getters only, so its values come from the persistence provider or, for the key, from the
 * one-argument constructor.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The named query finds a row by its key through the :idTipoEmpleado parameter.
 */
@Entity
@Table(name = "tipo_empleado")
@NamedQuery(name = "TipoEmpleadoWorkshop.findByIdTipoEmpleado", query = "SELECT c FROM TipoEmpleadoWorkshop c WHERE c.idTipoEmpleado = :idTipoEmpleado")
public class TipoEmpleadoWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_tipo_empleado")
    private Integer idTipoEmpleado;
    @Column(name = "tipo_empleado")
    private String tipoEmpleado;

    public TipoEmpleadoWorkshop() {
    }

    public TipoEmpleadoWorkshop(Integer idTipoEmpleado) {
        this.idTipoEmpleado = idTipoEmpleado;
    }

    public Integer getIdTipoEmpleado() {
        return idTipoEmpleado;
    }

    public String getTipoEmpleado() {
        return tipoEmpleado;
    }
}
