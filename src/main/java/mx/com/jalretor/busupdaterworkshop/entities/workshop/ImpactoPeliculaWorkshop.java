/*
 * Holds movie impact records in the impacto_pelicula table: a movie, a bus, the number of impacts
 * and a timestamp. Instances are built with the setters and then persisted, and the identity
 * column supplies the key.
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
@Table(name = "impacto_pelicula")
@NamedQuery(name = "ImpactoPeliculaWorkshop.findByIdImpactoPelicula", query = "SELECT c FROM ImpactoPeliculaWorkshop c WHERE c.idImpactoPelicula = :idImpactoPelicula")
public class ImpactoPeliculaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY, the provider has to run the insert to learn the key, so the id is not
     * available before the entity is flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_impacto_pelicula")
    private Integer idImpactoPelicula;
    /**
     * Both links are many-to-one, so many impact rows may point at the same movie and bus. No
     * uniqueness is declared across movie, bus and date.
     */
    @JoinColumn(name = "id_pelicula", referencedColumnName = "id_pelicula")
    @ManyToOne
    private PeliculaWorkshop idPelicula;
    @JoinColumn(name = "id_autobus", referencedColumnName = "id_autobus")
    @ManyToOne
    private AutobusWorkshop idAutobus;
    @Column(name = "impactos_pelicula")
    private Integer impactosPelicula;
    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_impacto_pelicula")
    private Date fechaImpactoPelicula;

    public ImpactoPeliculaWorkshop() {
    }

    public ImpactoPeliculaWorkshop(Integer idImpactoPelicula) {
        this.idImpactoPelicula = idImpactoPelicula;
    }

    public void setIdPelicula(PeliculaWorkshop idPelicula) {
        this.idPelicula = idPelicula;
    }

    public void setIdAutobus(AutobusWorkshop idAutobus) {
        this.idAutobus = idAutobus;
    }

    public void setImpactosPelicula(Integer impactosPelicula) {
        this.impactosPelicula = impactosPelicula;
    }

    public void setFechaImpactoPelicula(Date fechaImpactoPelicula) {
        this.fechaImpactoPelicula = fechaImpactoPelicula;
    }
}
