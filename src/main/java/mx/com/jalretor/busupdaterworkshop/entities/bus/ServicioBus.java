/*
 * Maps table servicio with a hand-assigned key, links to CategoriaServicioBus and
 * EstadoServicioBus, and a nombre_servicio text column. Of the two links, only the estado link can
 * be read back through a getter. The categoria link is write-only from outside but is still stored
 * through field access. A named query finds a row by key.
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
@Table(name = "servicio")
@NamedQuery(name = "ServicioBus.findByIdServicio", query = "SELECT c FROM ServicioBus c WHERE c.idServicio = :idServicio")
public class ServicioBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the key must be set before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_servicio")
    private Integer idServicio;
    @JoinColumn(name = "id_categoria_servicio", referencedColumnName = "id_categoria_servicio")
    @ManyToOne
    private CategoriaServicioBus idCategoriaServicio;
    /**
     * The link is many-to-one with default eager fetching, so getIdEstadoServicio returns the
     * loaded EstadoServicioBus, or null when id_estado_servicio is NULL.
     */
    @JoinColumn(name = "id_estado_servicio", referencedColumnName = "id_estado_servicio")
    @ManyToOne
    private EstadoServicioBus idEstadoServicio;
    @Column(name = "nombre_servicio")
    private String nombreServicio;

    public ServicioBus() {
    }

    public ServicioBus(Integer idServicio) {
        this.idServicio = idServicio;
    }

    public Integer getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(Integer idServicio) {
        this.idServicio = idServicio;
    }

    public void setIdCategoriaServicio(CategoriaServicioBus idCategoriaServicio) {
        this.idCategoriaServicio = idCategoriaServicio;
    }

    public EstadoServicioBus getIdEstadoServicio() {
        return idEstadoServicio;
    }

    public void setIdEstadoServicio(EstadoServicioBus idEstadoServicio) {
        this.idEstadoServicio = idEstadoServicio;
    }

    public String getNombreServicio() {
        return nombreServicio;
    }

    public void setNombreServicio(String nombreServicio) {
        this.nombreServicio = nombreServicio;
    }
}
