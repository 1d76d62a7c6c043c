/*
 * Reads survey rows from the encuesta table. Each survey has a manually assigned key, a name, a
 * creation timestamp and the brand it belongs to, loaded through the many-to-one link on id_marca.
 * The class has only getters, so data enters through the persistence provider or the id-only
 * constructor.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "encuesta")
@NamedQuery(name = "EncuestaWorkshop.findByIdEncuesta", query = "SELECT c FROM EncuestaWorkshop c WHERE c.idEncuesta = :idEncuesta")
public class EncuestaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_encuesta")
    private Integer idEncuesta;
    /**
     * Joins encuesta.id_marca to the brand's id_marca, and a NULL column makes getIdMarca return
     * null.
     */
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop idMarca;
    @Column(name = "nombre_encuesta")
    private String nombreEncuesta;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_encuesta")
    private Date fechaAltaEncuesta;

    public EncuestaWorkshop() {
    }

    public EncuestaWorkshop(Integer idEncuesta) {
        this.idEncuesta = idEncuesta;
    }

    public Integer getIdEncuesta() {
        return idEncuesta;
    }

    public MarcaWorkshop getIdMarca() {
        return idMarca;
    }

    public String getNombreEncuesta() {
        return nombreEncuesta;
    }

    public Date getFechaAltaEncuesta() {
        return fechaAltaEncuesta;
    }
}
