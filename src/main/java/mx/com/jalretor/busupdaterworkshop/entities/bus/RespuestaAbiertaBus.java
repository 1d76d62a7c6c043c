/*
 * Maps table respuesta_abierta through JPA. Each row has a database-generated key, a link to a
 * PreguntaBus, a large text column and a timestamp. Only getters and constructors are public, so
 * outside this class the state can only be read. The provider fills the fields when it loads rows,
 * for example through the named query by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "respuesta_abierta")
@NamedQuery(name = "RespuestaAbiertaBus.findByIdRespuestaAbierta", query = "SELECT c FROM RespuestaAbiertaBus c WHERE c.idRespuestaAbierta = :idRespuestaAbierta")
public class RespuestaAbiertaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY means the database assigns the key on insert, so the value is null on a new
     * instance until its row has been inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_respuesta_abierta")
    private Integer idRespuestaAbierta;
    @JoinColumn(name = "id_pregunta", referencedColumnName = "id_pregunta")
    @ManyToOne
    private PreguntaBus idPregunta;
    @Lob
    @Column(name = "respuesta_abierta")
    private String respuestaAbierta;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_respuesta_abierta")
    private Date fechaRespuestaAbierta;

    public RespuestaAbiertaBus() {
    }

    public RespuestaAbiertaBus(Integer idRespuestaAbierta) {
        this.idRespuestaAbierta = idRespuestaAbierta;
    }

    public PreguntaBus getIdPregunta() {
        return idPregunta;
    }

    public String getRespuestaAbierta() {
        return respuestaAbierta;
    }

    public Date getFechaRespuestaAbierta() {
        return fechaRespuestaAbierta;
    }
}
