/*
 * Maps each row of table marca_cancion to an object that ties one MarcaWorkshop to one
 * CancionWorkshop through the id_marca and id_cancion foreign keys and carries two TIMESTAMP
 * columns. Every property has only a getter, so values reach the fields solely through the JPA
 * provider when it loads a row. Lookups by key go through the named query declared on the class.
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

/**
 * The named query binds the parameter idMarcaCancion against the primary key field, so it yields
 * at most one row.
 */
@Entity
@Table(name = "marca_cancion")
@NamedQuery(name = "MarcaCancionWorkshop.findByIdMarcaCancion", query = "SELECT c FROM MarcaCancionWorkshop c WHERE c.idMarcaCancion = :idMarcaCancion")
public class MarcaCancionWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database fills this key on insert (IDENTITY), so a newly built instance holds null here
     * until its row is written.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_marca_cancion")
    private Integer idMarcaCancion;
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop marcaWorkshop;
    @JoinColumn(name = "id_cancion", referencedColumnName = "id_cancion")
    @ManyToOne
    private CancionWorkshop cancionWorkshop;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_cancion")
    private Date fechaInicioCancion;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_cancion")
    private Date fechaFinCancion;

    public MarcaCancionWorkshop() {
    }

    /**
     * Builds an instance carrying only its key, with both associations and both dates left null.
     */
    public MarcaCancionWorkshop(Integer idMarcaCancion) {
        this.idMarcaCancion = idMarcaCancion;
    }

    public MarcaWorkshop getMarcaWorkshop() {
        return marcaWorkshop;
    }

    public CancionWorkshop getCancionWorkshop() {
        return cancionWorkshop;
    }

    public Date getFechaInicioCancion() {
        return fechaInicioCancion;
    }

    public Date getFechaFinCancion() {
        return fechaFinCancion;
    }
}
