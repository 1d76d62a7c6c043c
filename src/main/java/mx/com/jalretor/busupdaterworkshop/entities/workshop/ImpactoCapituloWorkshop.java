/*
 * Stores impact counts for an episode on a bus in the impacto_capitulo table. Each row ties a
 * CapituloWorkshop and an AutobusWorkshop to a number of impacts and a timestamp. Only setters
 * exist, so instances are assembled in code and persisted, and the database generates the key.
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
@Table(name = "impacto_capitulo")
@NamedQuery(name = "ImpactoCapituloWorkshop.findByIdImpactoCapitulo", query = "SELECT c FROM ImpactoCapituloWorkshop c WHERE c.idImpactoCapitulo = :idImpactoCapitulo")
public class ImpactoCapituloWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_impacto_capitulo")
    private Integer idImpactoCapitulo;
    /**
     * Both join columns are filled from the associated entities' keys when the row is written.
     */
    @JoinColumn(name = "id_capitulo", referencedColumnName = "id_capitulo")
    @ManyToOne
    private CapituloWorkshop idCapitulo;
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    /**
     * The count is an Integer, so leaving it unset writes NULL, not 0.
     */
    @Column(name = "impactos_capitulo")
    private Integer impactosCapitulo;
    /**
     * The timestamp keeps both date and time. The setter stores the caller's Date object itself,
     * so any later change to that object also changes this entity before it is flushed.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_impacto_capitulo")
    private Date fechaImpactoCapitulo;

    public ImpactoCapituloWorkshop() {
    }

    public ImpactoCapituloWorkshop(Integer idImpactoCapitulo) {
        this.idImpactoCapitulo = idImpactoCapitulo;
    }

    public void setIdCapitulo(CapituloWorkshop idCapitulo) {
        this.idCapitulo = idCapitulo;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setImpactosCapitulo(Integer impactosCapitulo) {
        this.impactosCapitulo = impactosCapitulo;
    }

    public void setFechaImpactoCapitulo(Date fechaImpactoCapitulo) {
        this.fechaImpactoCapitulo = fechaImpactoCapitulo;
    }
}
