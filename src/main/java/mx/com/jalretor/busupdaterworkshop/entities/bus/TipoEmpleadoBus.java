/*
 * Maps table tipo_empleado as a two-column lookup made of a hand-assigned integer key and a
 * tipo_empleado text column. It has full getters and setters and a named query that fetches one
 * row by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "tipo_empleado")
@NamedQuery(name = "TipoEmpleadoBus.findByIdTipoEmpleado", query = "SELECT c FROM TipoEmpleadoBus c WHERE c.idTipoEmpleado = :idTipoEmpleado")
public class TipoEmpleadoBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is never generated, so callers supply it through the constructor or
     * setIdTipoEmpleado before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_tipo_empleado")
    private Integer idTipoEmpleado;
    /**
     * This is a nullable text column mapped as-is, so a NULL becomes a null String.
     */
    @Column(name = "tipo_empleado")
    private String tipoEmpleado;

    public TipoEmpleadoBus() {
    }

    public TipoEmpleadoBus(Integer idTipoEmpleado) {
        this.idTipoEmpleado = idTipoEmpleado;
    }

    public Integer getIdTipoEmpleado() {
        return idTipoEmpleado;
    }

    public void setIdTipoEmpleado(Integer idTipoEmpleado) {
        this.idTipoEmpleado = idTipoEmpleado;
    }

    public String getTipoEmpleado() {
        return tipoEmpleado;
    }

    public void setTipoEmpleado(String tipoEmpleado) {
        this.tipoEmpleado = tipoEmpleado;
    }
}
