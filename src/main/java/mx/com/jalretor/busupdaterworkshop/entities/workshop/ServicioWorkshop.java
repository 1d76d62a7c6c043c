/*
 * Maps the servicio table to an entity whose category and state are loaded as whole
 * CategoriaServicioWorkshop and EstadoServicioWorkshop objects through their foreign-key columns,
 * and exposes them only through getters.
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

/**
 * The named query looks a service up by its key through the :idServicio parameter.
 */
@Entity
@Table(name = "servicio")
@NamedQuery(name = "ServicioWorkshop.findByIdServicio", query = "SELECT c FROM ServicioWorkshop c WHERE c.idServicio = :idServicio")
public class ServicioWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_servicio")
    private Integer idServicio;
    /**
     * Many services may share one category; a null id_categoria_servicio leaves this field null.
     */
    @JoinColumn(name = "id_categoria_servicio", referencedColumnName = "id_categoria_servicio")
    @ManyToOne
    private CategoriaServicioWorkshop idCategoriaServicio;
    @JoinColumn(name = "id_estado_servicio", referencedColumnName = "id_estado_servicio")
    @ManyToOne
    private EstadoServicioWorkshop idEstadoServicio;
    @Column(name = "nombre_servicio")
    private String nombreServicio;

    public ServicioWorkshop() {
    }

    /**
     * Builds a key-only instance; its name, category and state stay null.
     */
    public ServicioWorkshop(Integer idServicio) {
        this.idServicio = idServicio;
    }

    public Integer getIdServicio() {
        return idServicio;
    }

    public CategoriaServicioWorkshop getIdCategoriaServicio() {
        return idCategoriaServicio;
    }

    public EstadoServicioWorkshop getIdEstadoServicio() {
        return idEstadoServicio;
    }

    public String getNombreServicio() {
        return nombreServicio;
    }
}
