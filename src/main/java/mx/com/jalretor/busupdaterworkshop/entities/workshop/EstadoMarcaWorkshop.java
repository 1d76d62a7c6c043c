/*
 * Maps the estado_marca lookup table, pairing a manually assigned key with a brand state label
 * that can be read through two getters.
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
 * The named query takes idEstadoMarca as its only parameter. The name passed to setParameter must
 * match that text exactly, or the query call fails.
 */
@Entity
@Table(name = "estado_marca")
@NamedQuery(name = "EstadoMarcaWorkshop.findByIdEstadoMarca", query = "SELECT c FROM EstadoMarcaWorkshop c WHERE c.idEstadoMarca = :idEstadoMarca")
public class EstadoMarcaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_estado_marca")
    private Integer idEstadoMarca;
    @Column(name = "estado_marca")
    private String estadoMarca;

    public EstadoMarcaWorkshop() {
    }

    public EstadoMarcaWorkshop(Integer idEstadoMarca) {
        this.idEstadoMarca = idEstadoMarca;
    }

    public Integer getIdEstadoMarca() {
        return idEstadoMarca;
    }

    public String getEstadoMarca() {
        return estadoMarca;
    }
}
