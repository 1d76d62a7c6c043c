/*
 * Maps the estado_marca table, a key with a status text, which MarcaBus references through its
 * id_estado_marca foreign key. A named query selects one row by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "estado_marca")
@NamedQuery(name = "EstadoMarcaBus.findByIdEstadoMarca", query = "SELECT c FROM EstadoMarcaBus c WHERE c.idEstadoMarca = :idEstadoMarca")
public class EstadoMarcaBus implements Serializable {

    /**
     * Fixed version number for Java serialization. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The key is assigned by the application and must be set before persist.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_estado_marca")
    private Integer idEstadoMarca;
    @Column(name = "estado_marca")
    private String estadoMarca;

    public EstadoMarcaBus() {
    }

    public EstadoMarcaBus(Integer idEstadoMarca) {
        this.idEstadoMarca = idEstadoMarca;
    }

    public Integer getIdEstadoMarca() {
        return idEstadoMarca;
    }

    public void setIdEstadoMarca(Integer idEstadoMarca) {
        this.idEstadoMarca = idEstadoMarca;
    }

    public String getEstadoMarca() {
        return estadoMarca;
    }

    public void setEstadoMarca(String estadoMarca) {
        this.estadoMarca = estadoMarca;
    }
}
