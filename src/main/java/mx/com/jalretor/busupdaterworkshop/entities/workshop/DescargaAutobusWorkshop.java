/*
 * Records one download event for a bus in the descarga_autobus table, where each row links a bus,
 * a download state and a timestamp. The class has setters but no getters, so code builds an
 * instance, fills the bus, state and date, and persists it, and the database supplies the key at
 * insert.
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
@Table(name = "descarga_autobus")
@NamedQuery(name = "DescargaAutobusWorkshop.findByIdDescargaAutobus", query = "SELECT c FROM DescargaAutobusWorkshop c WHERE c.idDescargaAutobus = :idDescargaAutobus")
public class DescargaAutobusWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY leaves key generation to the database, so a new instance can be persisted with this
     * field null and the provider fills it once the insert is flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_descarga_autobus")
    private Integer idDescargaAutobus;
    /**
     * The id_autobus column is written from the associated bus entity's id_autobus key, and a null
     * association writes NULL into the column.
     */
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    @JoinColumn(name = "id_estado_descarga_autobus", referencedColumnName = "id_estado_descarga_autobus")
    @ManyToOne
    private EstadoDescargaAutobusWorkshop idEstadoDescargaAutobus;
    /**
     * TIMESTAMP keeps both the date and the time of day in the column, not the date alone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_descarga_autobus")
    private Date fechaDescargaAutobus;

    public DescargaAutobusWorkshop() {
    }

    public DescargaAutobusWorkshop(Integer idDescargaAutobus) {
        this.idDescargaAutobus = idDescargaAutobus;
    }

    public void setIdDescargaAutobus(Integer idDescargaAutobus) {
        this.idDescargaAutobus = idDescargaAutobus;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setIdEstadoDescargaAutobus(EstadoDescargaAutobusWorkshop idEstadoDescargaAutobus) {
        this.idEstadoDescargaAutobus = idEstadoDescargaAutobus;
    }

    public void setFechaDescargaAutobus(Date fechaDescargaAutobus) {
        this.fechaDescargaAutobus = fechaDescargaAutobus;
    }
}
