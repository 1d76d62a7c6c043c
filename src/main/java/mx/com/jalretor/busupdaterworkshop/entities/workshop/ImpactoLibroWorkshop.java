/*
 * Logs impacts of a book on a bus in the impacto_libro table, with each row holding a book, a bus,
 * an impact count and a timestamp. The setters let code build a row before persisting it, and the
 * key comes from the database's identity column.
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
@Table(name = "impacto_libro")
@NamedQuery(name = "ImpactoLibroWorkshop.findByIdImpactoLibro", query = "SELECT c FROM ImpactoLibroWorkshop c WHERE c.idImpactoLibro = :idImpactoLibro")
public class ImpactoLibroWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * There is no key setter, so the id-only constructor is the only way to preset the key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_impacto_libro")
    private Integer idImpactoLibro;
    /**
     * The book link writes LibroWorkshop's id_libro into this row. LibroWorkshop holds no
     * collection of impacts, so the link can be navigated only from this side.
     */
    @JoinColumn(name = "id_libro", referencedColumnName = "id_libro")
    @ManyToOne
    private LibroWorkshop idLibro;
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    /**
     * The count is a boxed Integer, so an unset count stays null and is stored as NULL.
     */
    @Column(name = "impactos_libro")
    private Integer impactosLibro;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_impacto_libro")
    private Date fechaImpactoLibro;

    public ImpactoLibroWorkshop() {
    }

    public ImpactoLibroWorkshop(Integer idImpactoLibro) {
        this.idImpactoLibro = idImpactoLibro;
    }

    public void setIdLibro(LibroWorkshop idLibro) {
        this.idLibro = idLibro;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setImpactosLibro(Integer impactosLibro) {
        this.impactosLibro = impactosLibro;
    }

    public void setFechaImpactoLibro(Date fechaImpactoLibro) {
        this.fechaImpactoLibro = fechaImpactoLibro;
    }
}
