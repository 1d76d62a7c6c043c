/*
 * Records advertising impacts in the impacto_publicidad table. Each row ties a PublicidadWorkshop
 * and an AutobusWorkshop to an impact count and a timestamp. The setters let code create a row,
 * set these four values and persist it, and the database generates the key through its identity
 * column.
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
@Table(name = "impacto_publicidad")
@NamedQuery(name = "ImpactoPublicidadWorkshop.findByIdImpactoPublicidad", query = "SELECT c FROM ImpactoPublicidadWorkshop c WHERE c.idImpactoPublicidad = :idImpactoPublicidad")
public class ImpactoPublicidadWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_impacto_publicidad")
    private Integer idImpactoPublicidad;
    /**
     * The advertisement link writes id_publicidad from the associated entity. As a many-to-one
     * link, JPA loads it eagerly by default whenever an impact row is read.
     */
    @JoinColumn(name = "id_publicidad", referencedColumnName = "id_publicidad")
    @ManyToOne
    private PublicidadWorkshop idPublicidad;
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    /**
     * The count is stored as an Integer column, so a null count is written as NULL, and nothing
     * here checks for negative values.
     */
    @Column(name = "impactos_publicidad")
    private Integer impactosPublicidad;
    /**
     * Both the date and the time are kept.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_impacto_publicidad")
    private Date fechaImpactoPublicidad;

    public ImpactoPublicidadWorkshop() {
    }

    public ImpactoPublicidadWorkshop(Integer idImpactoPublicidad) {
        this.idImpactoPublicidad = idImpactoPublicidad;
    }

    public void setIdPublicidad(PublicidadWorkshop idPublicidad) {
        this.idPublicidad = idPublicidad;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setImpactosPublicidad(Integer impactosPublicidad) {
        this.impactosPublicidad = impactosPublicidad;
    }

    public void setFechaImpactoPublicidad(Date fechaImpactoPublicidad) {
        this.fechaImpactoPublicidad = fechaImpactoPublicidad;
    }
}
