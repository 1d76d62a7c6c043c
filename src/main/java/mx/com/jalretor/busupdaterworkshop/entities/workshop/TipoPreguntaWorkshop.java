/*
 * Maps the tipo_pregunta table to an entity holding a key and a question-type text; nothing sets
 * either field except the persistence provider and the constructor that takes the key.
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
 * The named query returns the row whose id_tipo_pregunta matches :idTipoPregunta.
 */
@Entity
@Table(name = "tipo_pregunta")
@NamedQuery(name = "TipoPreguntaWorkshop.findByIdTipoPregunta", query = "SELECT c FROM TipoPreguntaWorkshop c WHERE c.idTipoPregunta = :idTipoPregunta")
public class TipoPreguntaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_tipo_pregunta")
    private Integer idTipoPregunta;
    @Column(name = "tipo_pregunta")
    private String tipoPregunta;

    public TipoPreguntaWorkshop() {
    }

    /**
     * Builds an instance carrying only the key, with tipoPregunta left null.
     */
    public TipoPreguntaWorkshop(Integer idTipoPregunta) {
        this.idTipoPregunta = idTipoPregunta;
    }

    public Integer getIdTipoPregunta() {
        return idTipoPregunta;
    }

    public String getTipoPregunta() {
        return tipoPregunta;
    }
}
