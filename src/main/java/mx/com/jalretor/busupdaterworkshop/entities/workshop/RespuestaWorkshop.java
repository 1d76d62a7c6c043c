/*
 * Represents table respuesta, rows this code builds: the key is a database identity value and
 * setters supply an OpcionWorkshop, an AutobusWorkshop and a TIMESTAMP. PreguntaWorkshop is
 * reached only through OpcionWorkshop, which carries the id_pregunta foreign key. There are no
 * getters.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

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
@NamedQuery(name = "RespuestaWorkshop.findByIdRespuesta", query = "SELECT c FROM RespuestaWorkshop c WHERE c.idRespuesta = :idRespuesta")
public class RespuestaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY key assigned by the database on insert; null before that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_respuesta")
    private Integer idRespuesta;
    @JoinColumn(name = "id_opcion", referencedColumnName = "id_opcion")
    @ManyToOne
    private OpcionWorkshop idOpcion;
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_respuesta")
    private Date fechaRespuesta;

    public RespuestaWorkshop() {
    }

    public RespuestaWorkshop(Integer idRespuesta) {
        this.idRespuesta = idRespuesta;
    }

    /**
     * The given object's idOpcion is what lands in id_opcion on insert.
     */
    public void setIdOpcion(OpcionWorkshop idOpcion) {
        this.idOpcion = idOpcion;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setFechaRespuesta(Date fechaRespuesta) {
        this.fechaRespuesta = fechaRespuesta;
    }
}
