/*
 * Maps the estado_servicio lookup table, a list of service states that each have an explicit
 * numeric key and a label, read only through getters.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "estado_servicio")
@NamedQuery(name = "EstadoServicioWorkshop.findByIdEstadoServicio", query = "SELECT c FROM EstadoServicioWorkshop c WHERE c.idEstadoServicio = :idEstadoServicio")
public class EstadoServicioWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Without a generator, the key must come from the id-only constructor. An instance built with
     * the no-argument constructor has a null key, which a provider cannot persist.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_estado_servicio")
    private Integer idEstadoServicio;
    @Column(name = "estado_servicio")
    private String estadoServicio;

    public EstadoServicioWorkshop() {
    }

    public EstadoServicioWorkshop(Integer idEstadoServicio) {
        this.idEstadoServicio = idEstadoServicio;
    }

    public Integer getIdEstadoServicio() {
        return idEstadoServicio;
    }

    public String getEstadoServicio() {
        return estadoServicio;
    }
}
