/*
 * Maps the ping table, where each row records a buspad name, its status as a link to an
 * EstadoBuspadBus row, and a timestamp. The class exposes only getters for those values, so the
 * provider fills them through field access when rows are loaded.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ping")
@NamedQuery(name = "PingBus.findByIdPing", query = "SELECT c FROM PingBus c WHERE c.idPing = :idPing")
public class PingBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY lets the database assign the key on insert, and the provider sets this field after
     * the insert is executed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ping")
    private Integer idPing;
    @JoinColumn(name = "id_estado_buspad", referencedColumnName = "id_estado_buspad")
    @ManyToOne
    private EstadoBuspadBus idEstadoBuspad;
    @Column(name = "nombre_buspad")
    private String nombreBuspad;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_ping")
    private Date fechaPing;

    public PingBus() {
    }

    /**
     * Builds an instance holding only a key; the other fields stay null.
     */
    public PingBus(Integer idPing) {
        this.idPing = idPing;
    }

    public EstadoBuspadBus getIdEstadoBuspad() {
        return idEstadoBuspad;
    }

    public String getNombreBuspad() {
        return nombreBuspad;
    }

    public Date getFechaPing() {
        return fechaPing;
    }
}
