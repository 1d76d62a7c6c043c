/*
 * Maps the autobus_local table, which links this installation to its AutobusBus row.
 * PublicidadRutaDAO reads it with getSingleResult, so the table must hold exactly one row for that
 * comparison to run.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "autobus_local")
@NamedQuery(name = "AutobusLocalBus.findByIdAutobusLocal", query = "SELECT c FROM AutobusLocalBus c WHERE c.idAutobusLocal = :idAutobusLocal")
public class AutobusLocalBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_autobus_local")
    private Integer idAutobusLocal;
    /**
     * The only link to the bus, and through it to the bus's marca.
     */
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusBus idAutobus;

    public AutobusLocalBus() {
    }

    /**
     * Key-only constructor, for an instance that stands for a row by id.
     */
    public AutobusLocalBus(Integer idAutobusLocal) {
        this.idAutobusLocal = idAutobusLocal;
    }

    public AutobusBus getIdAutobus() {
        return idAutobus;
    }
}
