/*
 * Represents table pelicula with an assigned integer key, a foreign key to GeneroPeliculaWorkshop,
 * five String columns, a large-object text column, an Integer column and a TIMESTAMP. It is the
 * inverse side of the MarcaPeliculaWorkshop link: marcaPeliculaWorkshopList holds the link rows
 * whose id_pelicula points here. With getters only, all state comes from the JPA provider loading
 * rows.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "pelicula")
@NamedQuery(name = "PeliculaWorkshop.findByIdPelicula", query = "SELECT c FROM PeliculaWorkshop c WHERE c.idPelicula = :idPelicula")
public class PeliculaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_pelicula")
    private Integer idPelicula;
    @JoinColumn(name = "id_genero_pelicula", referencedColumnName = "id_genero_pelicula")
    @ManyToOne
    private GeneroPeliculaWorkshop idGeneroPelicula;
    @Column(name = "titulo_pelicula")
    private String tituloPelicula;
    @Column(name = "nombre_archivo_pelicula")
    private String nombreArchivoPelicula;
    @Column(name = "nombre_portada_pelicula")
    private String nombrePortadaPelicula;
    @Column(name = "locacion_archivo_pelicula")
    private String locacionArchivoPelicula;
    @Column(name = "locacion_portada_pelicula")
    private String locacionPortadaPelicula;
    @Lob
    @Column(name = "sinopsis_pelicula")
    private String sinopsisPelicula;
    /**
     * Declared as Integer, so a null duracion_pelicula column stays null here and callers must
     * check before unboxing.
     */
    @Column(name = "duracion_pelicula")
    private Integer duracionPelicula;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_pelicula")
    private Date fechaAltaPelicula;
    @OneToMany(mappedBy = "peliculaWorkshop")
    private List<MarcaPeliculaWorkshop> marcaPeliculaWorkshopList;

    public PeliculaWorkshop() {
    }

    public PeliculaWorkshop(Integer idPelicula) {
        this.idPelicula = idPelicula;
    }

    public Integer getIdPelicula() {
        return idPelicula;
    }

    public GeneroPeliculaWorkshop getIdGeneroPelicula() {
        return idGeneroPelicula;
    }

    public String getTituloPelicula() {
        return tituloPelicula;
    }

    public String getNombreArchivoPelicula() {
        return nombreArchivoPelicula;
    }

    public String getNombrePortadaPelicula() {
        return nombrePortadaPelicula;
    }

    public String getLocacionArchivoPelicula() {
        return locacionArchivoPelicula;
    }

    public String getLocacionPortadaPelicula() {
        return locacionPortadaPelicula;
    }

    public String getSinopsisPelicula() {
        return sinopsisPelicula;
    }

    public Integer getDuracionPelicula() {
        return duracionPelicula;
    }

    public Date getFechaAltaPelicula() {
        return fechaAltaPelicula;
    }

    /**
     * Returns the managed list itself; adding to it does not by itself write id_pelicula, since
     * only the owning side is persisted, and it is null on an instance built with a constructor.
     */
    public List<MarcaPeliculaWorkshop> getMarcaPeliculaWorkshopList() {
        return marcaPeliculaWorkshopList;
    }
}
