/*
 * Represents table pregunta with an assigned integer key, the String column pregunta and foreign
 * keys to EncuestaWorkshop and TipoPreguntaWorkshop. OpcionWorkshop and RespuestaAbiertaWorkshop
 * point back here through id_pregunta. Every accessor is a getter, so state comes only from loaded
 * rows or the Integer constructor.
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

@Entity
@Table(name = "pregunta")
@NamedQuery(name = "PreguntaWorkshop.findByIdPregunta", query = "SELECT c FROM PreguntaWorkshop c WHERE c.idPregunta = :idPregunta")
public class PreguntaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_pregunta")
    private Integer idPregunta;
    @JoinColumn(name = "id_encuesta", referencedColumnName = "id_encuesta")
    @ManyToOne
    private EncuestaWorkshop idEncuesta;
    @JoinColumn(name = "id_tipo_pregunta", referencedColumnName = "id_tipo_pregunta")
    @ManyToOne
    private TipoPreguntaWorkshop idTipoPregunta;
    @Column(name = "pregunta")
    private String pregunta;

    public PreguntaWorkshop() {
    }

    public PreguntaWorkshop(Integer idPregunta) {
        this.idPregunta = idPregunta;
    }

    public Integer getIdPregunta() {
        return idPregunta;
    }

    public EncuestaWorkshop getIdEncuesta() {
        return idEncuesta;
    }

    public TipoPreguntaWorkshop getIdTipoPregunta() {
        return idTipoPregunta;
    }

    public String getPregunta() {
        return pregunta;
    }
}
