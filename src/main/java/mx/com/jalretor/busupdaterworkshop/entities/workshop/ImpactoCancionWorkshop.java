/*
 * Records impacts of a song on a bus in the impacto_cancion table. Each row links a song and a bus
 * to an impact count and a timestamp. The class has only setters, so code builds an instance, sets
 * the song, bus, count and date, and persists it, and the database assigns the key at insert time.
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
@Table(name = "impacto_cancion")
@NamedQuery(name = "ImpactoCancionWorkshop.findByIdImpactoCancion", query = "SELECT c FROM ImpactoCancionWorkshop c WHERE c.idImpactoCancion = :idImpactoCancion")
public class ImpactoCancionWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY leaves key generation to the database column, so there is no setter for the key and
     * the field stays null until the insert is flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_impacto_cancion")
    private Integer idImpactoCancion;
    @JoinColumn(name = "id_cancion", referencedColumnName = "id_cancion")
    @ManyToOne
    private CancionWorkshop idCancion;
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    /**
     * impactosCancion is a boxed Integer, so an unset count is stored as NULL rather than zero.
     */
    @Column(name = "impactos_cancion")
    private Integer impactosCancion;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_impacto_cancion")
    private Date fechaImpactoCancion;

    public ImpactoCancionWorkshop() {
    }

    public ImpactoCancionWorkshop(Integer idImpactoCancion) {
        this.idImpactoCancion = idImpactoCancion;
    }

    public void setIdCancion(CancionWorkshop idCancion) {
        this.idCancion = idCancion;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setImpactosCancion(Integer impactosCancion) {
        this.impactosCancion = impactosCancion;
    }

    public void setFechaImpactoCancion(Date fechaImpactoCancion) {
        this.fechaImpactoCancion = fechaImpactoCancion;
    }
}
