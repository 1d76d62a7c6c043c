/*
 * Maps each row of the categoria_servicio table to an object holding a key and a category name.
 * The name has no setter, so the persistence provider fills it by field access, which follows from
 * @Id sitting on a field, and callers read it through the getters.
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
 * The named query binds the parameter idCategoriaServicio against the primary key, so it yields
 * zero or one category.
 */
@Entity
@Table(name = "categoria_servicio")
@NamedQuery(name = "CategoriaServicioWorkshop.findByIdCategoriaServicio", query = "SELECT c FROM CategoriaServicioWorkshop c WHERE c.idCategoriaServicio = :idCategoriaServicio")
public class CategoriaServicioWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_categoria_servicio")
    private Integer idCategoriaServicio;
    @Column(name = "nombre_categoria_servicio")
    private String nombreCategoriaServicio;

    public CategoriaServicioWorkshop() {
    }

    public CategoriaServicioWorkshop(Integer idCategoriaServicio) {
        this.idCategoriaServicio = idCategoriaServicio;
    }

    public Integer getIdCategoriaServicio() {
        return idCategoriaServicio;
    }

    public String getNombreCategoriaServicio() {
        return nombreCategoriaServicio;
    }
}
