/*
 * Maps table autobus in the workshop entity package. Each row has a key, links to MarcaWorkshop
 * and EstadoAutobusWorkshop, and a numero_autobus text column. Only getters are public, so outside
 * code reads rows that the provider loads, such as through the named lookup by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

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
@Table(name = "autobus")
@NamedQuery(name = "AutobusWorkshop.findByIdAutobus", query = "SELECT c FROM AutobusWorkshop c WHERE c.idAutobus = :idAutobus")
public class AutobusWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_autobus")
    private Integer idAutobus;
    /**
     * Both links are many-to-one and fetched eagerly by default. As a result, getIdMarca and
     * getIdEstadoAutobus return loaded objects, or null when the foreign key column is NULL.
     */
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop idMarca;
    @JoinColumn(name = "id_estado_autobus", referencedColumnName = "id_estado_autobus")
    @ManyToOne
    private EstadoAutobusWorkshop idEstadoAutobus;
    @Column(name = "numero_autobus")
    private String numeroAutobus;

    public AutobusWorkshop() {
    }

    public AutobusWorkshop(Integer idAutobus) {
        this.idAutobus = idAutobus;
    }

    public Integer getIdAutobus() {
        return idAutobus;
    }

    public MarcaWorkshop getIdMarca() {
        return idMarca;
    }

    public EstadoAutobusWorkshop getIdEstadoAutobus() {
        return idEstadoAutobus;
    }

    public String getNumeroAutobus() {
        return numeroAutobus;
    }
}
