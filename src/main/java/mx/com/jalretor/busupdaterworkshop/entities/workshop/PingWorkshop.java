/*
 * Represents table ping, whose rows this code builds and writes: the key comes from the database
 * identity column and the other fields are set through setters. It holds foreign keys to
 * AutobusWorkshop and EstadoBuspadWorkshop, the String column nombre_buspad and the TIMESTAMP
 * fecha_ping. There are no getters, so values are only written, not read back through this class.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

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
@NamedQuery(name = "PingWorkshop.findByIdPing", query = "SELECT c FROM PingWorkshop c WHERE c.idPing = :idPing")
public class PingWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database assigns this IDENTITY key on insert, so a new ping has null here until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ping")
    private Integer idPing;
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    @JoinColumn(name = "id_estado_buspad", referencedColumnName = "id_estado_buspad")
    @ManyToOne
    private EstadoBuspadWorkshop idEstadoBuspad;
    @Column(name = "nombre_buspad")
    private String nombreBuspad;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_ping")
    private Date fechaPing;

    public PingWorkshop() {
    }

    public PingWorkshop(Integer idPing) {
        this.idPing = idPing;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setIdEstadoBuspad(EstadoBuspadWorkshop idEstadoBuspad) {
        this.idEstadoBuspad = idEstadoBuspad;
    }

    public void setNombreBuspad(String nombreBuspad) {
        this.nombreBuspad = nombreBuspad;
    }

    /**
     * Stores the given Date reference as is, so later changes to that object change the value that
     * is written.
     */
    public void setFechaPing(Date fechaPing) {
        this.fechaPing = fechaPing;
    }
}
