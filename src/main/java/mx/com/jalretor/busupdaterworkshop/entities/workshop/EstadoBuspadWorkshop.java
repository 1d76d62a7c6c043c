/*
 * Maps the estado_buspad lookup table, where each row is a numeric key and a label naming a buspad
 * state, exposed only through getters.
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
@Table(name = "estado_buspad")
@NamedQuery(name = "EstadoBuspadWorkshop.findByIdEstadoBuspad", query = "SELECT c FROM EstadoBuspadWorkshop c WHERE c.idEstadoBuspad = :idEstadoBuspad")
public class EstadoBuspadWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key has no generator, so inserting a row needs an explicit id. The id-only constructor
     * sets that key and leaves the label null.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_estado_buspad")
    private Integer idEstadoBuspad;
    @Column(name = "estado_buspad")
    private String estadoBuspad;

    public EstadoBuspadWorkshop() {
    }

    public EstadoBuspadWorkshop(Integer idEstadoBuspad) {
        this.idEstadoBuspad = idEstadoBuspad;
    }

    public Integer getIdEstadoBuspad() {
        return idEstadoBuspad;
    }

    public String getEstadoBuspad() {
        return estadoBuspad;
    }
}
