/*
 * Maps each row of table pregunta to an object through JPA. Each row links to an EncuestaBus and a
 * TipoPreguntaBus by foreign key and keeps the pregunta text column. The named query fetches one
 * row by its primary key. Because the mapping annotations sit on fields, the provider reads and
 * writes those fields directly rather than through the accessors.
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
@Table(name = "pregunta")
@NamedQuery(name = "PreguntaBus.findByIdPregunta", query = "SELECT c FROM PreguntaBus c WHERE c.idPregunta = :idPregunta")
public class PreguntaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the key must be set through the constructor or setIdPregunta
     * before the entity is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_pregunta")
    private Integer idPregunta;
    /**
     * This is the owning side of the link: the referenced entity's id_encuesta key is written to
     * this table's id_encuesta column.
     */
    @JoinColumn(name = "id_encuesta", referencedColumnName = "id_encuesta")
    @ManyToOne
    private EncuestaBus idEncuesta;
    @JoinColumn(name = "id_tipo_pregunta", referencedColumnName = "id_tipo_pregunta")
    @ManyToOne
    private TipoPreguntaBus idTipoPregunta;
    @Column(name = "pregunta")
    private String pregunta;

    public PreguntaBus() {
    }

    public PreguntaBus(Integer idPregunta) {
        this.idPregunta = idPregunta;
    }

    public Integer getIdPregunta() {
        return idPregunta;
    }

    public void setIdPregunta(Integer idPregunta) {
        this.idPregunta = idPregunta;
    }

    public void setIdEncuesta(EncuestaBus idEncuesta) {
        this.idEncuesta = idEncuesta;
    }

    public void setIdTipoPregunta(TipoPreguntaBus idTipoPregunta) {
        this.idTipoPregunta = idTipoPregunta;
    }

    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }
}
