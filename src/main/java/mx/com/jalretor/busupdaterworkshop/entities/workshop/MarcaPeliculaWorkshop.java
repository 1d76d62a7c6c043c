/*
 * Represents table marca_pelicula: each row joins a MarcaWorkshop and a PeliculaWorkshop by the
 * id_marca and id_pelicula foreign keys and keeps two TIMESTAMP values. This class owns that link,
 * and PeliculaWorkshop's marcaPeliculaWorkshopList is the inverse side that names the
 * peliculaWorkshop field here in its mappedBy. Only getters exist, so the provider sets the
 * fields.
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
@Table(name = "marca_pelicula")
@NamedQuery(name = "MarcaPeliculaWorkshop.findByIdMarcaPelicula", query = "SELECT c FROM MarcaPeliculaWorkshop c WHERE c.idMarcaPelicula = :idMarcaPelicula")
public class MarcaPeliculaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_marca_pelicula")
    private Integer idMarcaPelicula;
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop marcaWorkshop;
    /**
     * Owning side of the relation: this field, not the list in PeliculaWorkshop, decides what goes
     * into id_pelicula, and renaming it means updating that mappedBy string.
     */
    @JoinColumn(name = "id_pelicula", referencedColumnName = "id_pelicula")
    @ManyToOne
    private PeliculaWorkshop peliculaWorkshop;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_pelicula")
    private Date fechaInicioPelicula;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_pelicula")
    private Date fechaFinPelicula;

    public MarcaPeliculaWorkshop() {
    }

    public MarcaPeliculaWorkshop(Integer idMarcaPelicula) {
        this.idMarcaPelicula = idMarcaPelicula;
    }

    public MarcaWorkshop getMarcaWorkshop() {
        return marcaWorkshop;
    }

    public PeliculaWorkshop getPeliculaWorkshop() {
        return peliculaWorkshop;
    }

    /**
     * Returns the stored Date object itself, so mutating the result mutates this entity's state.
     */
    public Date getFechaInicioPelicula() {
        return fechaInicioPelicula;
    }

    public Date getFechaFinPelicula() {
        return fechaFinPelicula;
    }
}
