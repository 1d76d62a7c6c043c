/*
 * Maps the bus-side autobus table: a bus id, links to its marca and estado, and its number.
 * PublicidadRutaDAO reaches the marca through this class to filter workshop links.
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

/**
 * Looks up one bus by its primary key.
 */
@Entity
@Table(name = "autobus")
@NamedQuery(name = "AutobusBus.findByIdAutobus", query = "SELECT c FROM AutobusBus c WHERE c.idAutobus = :idAutobus")
public class AutobusBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_autobus")
    private Integer idAutobus;
    /**
     * Many-to-one on id_marca; JPA fetches it eagerly by default, so getIdMarca is loaded together
     * with the bus.
     */
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaBus idMarca;
    /**
     * Only a setter is exposed for this link.
     */
    @JoinColumn(name = "id_estado_autobus", referencedColumnName = "id_estado_autobus")
    @ManyToOne
    private EstadoAutobusBus idEstadoAutobus;
    @Column(name = "numero_autobus")
    private String numeroAutobus;

    public AutobusBus() {
    }

    /**
     * Key-only constructor, for an instance that stands for an existing row by id.
     */
    public AutobusBus(Integer idAutobus) {
        this.idAutobus = idAutobus;
    }

    public Integer getIdAutobus() {
        return idAutobus;
    }

    public void setIdAutobus(Integer idAutobus) {
        this.idAutobus = idAutobus;
    }

    public MarcaBus getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(MarcaBus idMarca) {
        this.idMarca = idMarca;
    }

    public void setIdEstadoAutobus(EstadoAutobusBus idEstadoAutobus) {
        this.idEstadoAutobus = idEstadoAutobus;
    }

    public String getNumeroAutobus() {
        return numeroAutobus;
    }

    public void setNumeroAutobus(String numeroAutobus) {
        this.numeroAutobus = numeroAutobus;
    }
}
