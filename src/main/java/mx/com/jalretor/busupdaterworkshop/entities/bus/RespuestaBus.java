/*
 * Maps table respuesta, where each row has a database-generated key, points to one OpcionBus
 * through id_opcion and carries a timestamp. The fields are read-only from outside, and the
 * provider fills them when loading, for example via the named lookup by key.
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
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "respuesta")
@NamedQuery(name = "RespuestaBus.findByIdRespuesta", query = "SELECT c FROM RespuestaBus c WHERE c.idRespuesta = :idRespuesta")
public class RespuestaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database generates the key on insert, so it stays null on a new instance until that
     * insert happens.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_respuesta")
    private Integer idRespuesta;
    @JoinColumn(name = "id_opcion", referencedColumnName = "id_opcion")
    @ManyToOne
    private OpcionBus idOpcion;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_respuesta")
    private Date fechaRespuesta;

    public RespuestaBus() {
    }

    public RespuestaBus(Integer idRespuesta) {
        this.idRespuesta = idRespuesta;
    }

    /**
     * The link is many-to-one with the default eager fetch, so the OpcionBus is loaded together
     * with this row and is null when id_opcion is NULL.
     */
    public OpcionBus getIdOpcion() {
        return idOpcion;
    }

    public Date getFechaRespuesta() {
        return fechaRespuesta;
    }
}
