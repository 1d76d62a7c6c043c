/*
 * Maps the opcion table, one row per option: its key, its text, and a many-to-one link to the
 * PreguntaBus row named by the id_pregunta column, so many options can share one PreguntaBus. A
 * named query loads one option by key.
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
@Table(name = "opcion")
@NamedQuery(name = "OpcionBus.findByIdOpcion", query = "SELECT c FROM OpcionBus c WHERE c.idOpcion = :idOpcion")
public class OpcionBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_opcion")
    private Integer idOpcion;
    /**
     * Read and written through accessors. By the JPA default the PreguntaBus is fetched eagerly
     * with the option, and setting null writes NULL to id_pregunta.
     */
    @JoinColumn(name = "id_pregunta", referencedColumnName = "id_pregunta")
    @ManyToOne
    private PreguntaBus idPregunta;
    @Column(name = "opcion")
    private String opcion;

    public OpcionBus() {
    }

    public OpcionBus(Integer idOpcion) {
        this.idOpcion = idOpcion;
    }

    public Integer getIdOpcion() {
        return idOpcion;
    }

    public void setIdOpcion(Integer idOpcion) {
        this.idOpcion = idOpcion;
    }

    public PreguntaBus getIdPregunta() {
        return idPregunta;
    }

    public void setIdPregunta(PreguntaBus idPregunta) {
        this.idPregunta = idPregunta;
    }

    public String getOpcion() {
        return opcion;
    }

    public void setOpcion(String opcion) {
        this.opcion = opcion;
    }
}
