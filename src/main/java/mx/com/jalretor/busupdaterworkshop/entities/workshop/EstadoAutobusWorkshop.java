/*
 * Maps the estado_autobus lookup table, pairing a numeric key with a label for a bus state.
 * Instances are read-only from Java and are filled by the provider through their fields.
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
 * findByIdEstadoAutobus matches on the primary key, so it returns at most one state. When it is
 * run with getSingleResult, an absent key raises NoResultException.
 */
@Entity
@Table(name = "estado_autobus")
@NamedQuery(name = "EstadoAutobusWorkshop.findByIdEstadoAutobus", query = "SELECT c FROM EstadoAutobusWorkshop c WHERE c.idEstadoAutobus = :idEstadoAutobus")
public class EstadoAutobusWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_estado_autobus")
    private Integer idEstadoAutobus;
    @Column(name = "estado_autobus")
    private String estadoAutobus;

    public EstadoAutobusWorkshop() {
    }

    public EstadoAutobusWorkshop(Integer idEstadoAutobus) {
        this.idEstadoAutobus = idEstadoAutobus;
    }

    public Integer getIdEstadoAutobus() {
        return idEstadoAutobus;
    }

    public String getEstadoAutobus() {
        return estadoAutobus;
    }
}
