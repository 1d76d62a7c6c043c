/*
 * Represents table nivel_marca, a row of an integer key and the String column nivel_marca, which
 * MarcaWorkshop reads through its id_nivel_marca foreign key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "nivel_marca")
@NamedQuery(name = "NivelMarcaWorkshop.findByIdNivelMarca", query = "SELECT c FROM NivelMarcaWorkshop c WHERE c.idNivelMarca = :idNivelMarca")
public class NivelMarcaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Key is not generated; it must be set before persisting, either by the Integer constructor or
     * by the loaded row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_nivel_marca")
    private Integer idNivelMarca;
    @Column(name = "nivel_marca")
    private String nivelMarca;

    public NivelMarcaWorkshop() {
    }

    public NivelMarcaWorkshop(Integer idNivelMarca) {
        this.idNivelMarca = idNivelMarca;
    }

    public Integer getIdNivelMarca() {
        return idNivelMarca;
    }

    public String getNivelMarca() {
        return nivelMarca;
    }
}
