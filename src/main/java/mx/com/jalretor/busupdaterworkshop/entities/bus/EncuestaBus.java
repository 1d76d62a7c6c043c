/*
 * Maps rows of the encuesta table: a survey's key, name and registration timestamp, plus a
 * many-to-one link to the MarcaBus row named by its id_marca column. A named query finds one
 * survey by key and returns zero or one result, since the key is the primary key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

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
@NamedQuery(name = "EncuestaBus.findByIdEncuesta", query = "SELECT c FROM EncuestaBus c WHERE c.idEncuesta = :idEncuesta")
public class EncuestaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_encuesta")
    private Integer idEncuesta;
    /**
     * Only a setter is declared for this link. The provider fills it on load through field access,
     * and by the JPA default for many-to-one it fetches the referenced MarcaBus eagerly.
     */
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaBus idMarca;
    @Column(name = "nombre_encuesta")
    private String nombreEncuesta;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_encuesta")
    private Date fechaAltaEncuesta;

    public EncuestaBus() {
    }

    public EncuestaBus(Integer idEncuesta) {
        this.idEncuesta = idEncuesta;
    }

    public Integer getIdEncuesta() {
        return idEncuesta;
    }

    public void setIdEncuesta(Integer idEncuesta) {
        this.idEncuesta = idEncuesta;
    }

    public void setIdMarca(MarcaBus idMarca) {
        this.idMarca = idMarca;
    }

    public String getNombreEncuesta() {
        return nombreEncuesta;
    }

    public void setNombreEncuesta(String nombreEncuesta) {
        this.nombreEncuesta = nombreEncuesta;
    }

    public void setFechaAltaEncuesta(Date fechaAltaEncuesta) {
        this.fechaAltaEncuesta = fechaAltaEncuesta;
    }
}
