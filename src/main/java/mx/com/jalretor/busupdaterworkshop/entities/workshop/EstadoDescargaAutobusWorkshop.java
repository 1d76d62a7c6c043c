/*
 * Maps the estado_descarga_autobus lookup table of download states, which DescargaAutobusWorkshop
 * references through its id_estado_descarga_autobus join column.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The class declares no getters or setters, so in Java an instance carries only what a constructor
 * gives it. The label is filled only by the provider when a row is loaded.
 */
@Entity
@Table(name = "estado_descarga_autobus")
@NamedQuery(name = "EstadoDescargaAutobusWorkshop.findByIdEstadoDescargaAutobus", query = "SELECT c FROM EstadoDescargaAutobusWorkshop c WHERE c.idEstadoDescargaAutobus = :idEstadoDescargaAutobus")
public class EstadoDescargaAutobusWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_estado_descarga_autobus")
    private Integer idEstadoDescargaAutobus;
    @Column(name = "estado_descarga_autobus")
    private String estadoDescargaAutobus;

    public EstadoDescargaAutobusWorkshop() {
    }

    public EstadoDescargaAutobusWorkshop(Integer idEstadoDescargaAutobus) {
        this.idEstadoDescargaAutobus = idEstadoDescargaAutobus;
    }
}
