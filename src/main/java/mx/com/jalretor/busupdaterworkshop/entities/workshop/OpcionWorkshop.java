/*
 * Represents table opcion: each row has an assigned integer key, a String column opcion and a
 * foreign key id_pregunta to PreguntaWorkshop, while RespuestaWorkshop in turn refers to rows here
 * by id_opcion.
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
@Table(name = "opcion")
@NamedQuery(name = "OpcionWorkshop.findByIdOpcion", query = "SELECT c FROM OpcionWorkshop c WHERE c.idOpcion = :idOpcion")
public class OpcionWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_opcion")
    private Integer idOpcion;
    /**
     * Many rows here may share one PreguntaWorkshop; the link is fetched eagerly by default and
     * may be null.
     */
    @JoinColumn(name = "id_pregunta", referencedColumnName = "id_pregunta")
    @ManyToOne
    private PreguntaWorkshop idPregunta;
    @Column(name = "opcion")
    private String opcion;

    public OpcionWorkshop() {
    }

    public OpcionWorkshop(Integer idOpcion) {
        this.idOpcion = idOpcion;
    }

    public Integer getIdOpcion() {
        return idOpcion;
    }

    public PreguntaWorkshop getIdPregunta() {
        return idPregunta;
    }

    public String getOpcion() {
        return opcion;
    }
}
