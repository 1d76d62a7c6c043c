/*
 * Maps the estado_buspad table, pairing an integer key with a status text. PingBus refers to rows
 * of this table through its id_estado_buspad column. The named query loads one row by key.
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
@Table(name = "estado_buspad")
@NamedQuery(name = "EstadoBuspadBus.findByIdEstadoBuspad", query = "SELECT c FROM EstadoBuspadBus c WHERE c.idEstadoBuspad = :idEstadoBuspad")
public class EstadoBuspadBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Not generated: a new row needs its key set, for example through the one-argument
     * constructor, before it is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_estado_buspad")
    private Integer idEstadoBuspad;
    /**
     * Nullable text, which is null when the column is NULL.
     */
    @Column(name = "estado_buspad")
    private String estadoBuspad;

    public EstadoBuspadBus() {
    }

    public EstadoBuspadBus(Integer idEstadoBuspad) {
        this.idEstadoBuspad = idEstadoBuspad;
    }

    public Integer getIdEstadoBuspad() {
        return idEstadoBuspad;
    }

    public void setIdEstadoBuspad(Integer idEstadoBuspad) {
        this.idEstadoBuspad = idEstadoBuspad;
    }

    public String getEstadoBuspad() {
        return estadoBuspad;
    }

    public void setEstadoBuspad(String estadoBuspad) {
        this.estadoBuspad = estadoBuspad;
    }
}
