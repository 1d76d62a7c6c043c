/*
 * Maps table cancion. Each row has a key, a link to GeneroCancionWorkshop, text columns for
 * titulo, artista, file and portada names and their locations, a timestamp and a collection of
 * MarcaCancionWorkshop rows. Every field has a getter and none has a setter, so outside code only
 * reads rows loaded by the provider, for example through the named query by key.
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
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "cancion")
@NamedQuery(name = "CancionWorkshop.findByIdCancion", query = "SELECT c FROM CancionWorkshop c WHERE c.idCancion = :idCancion")
public class CancionWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_cancion")
    private Integer idCancion;
    /**
     * The link is many-to-one and eagerly fetched by default, and it is null when
     * id_genero_cancion is NULL.
     */
    @JoinColumn(name = "id_genero_cancion", referencedColumnName = "id_genero_cancion")
    @ManyToOne
    private GeneroCancionWorkshop idGeneroCancion;
    @Column(name = "titulo_cancion")
    private String tituloCancion;
    @Column(name = "artista_cancion")
    private String artistaCancion;
    @Column(name = "nombre_archivo_cancion")
    private String nombreArchivoCancion;
    @Column(name = "nombre_portada_cancion")
    private String nombrePortadaCancion;
    @Column(name = "locacion_archivo_cancion")
    private String locacionArchivoCancion;
    @Column(name = "locacion_portada_cancion")
    private String locacionPortadaCancion;
    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_cancion")
    private Date fechaAltaCancion;
    /**
     * This is the inverse side of the relation: MarcaCancionWorkshop owns the foreign key through
     * its field named cancionWorkshop. Renaming that field breaks this mapping, and changes made
     * to this list alone are not written to the database. One-to-many defaults to lazy fetch, so
     * reading the list outside an open persistence context may fail.
     */
    @OneToMany(mappedBy = "cancionWorkshop")
    private List<MarcaCancionWorkshop> marcaCancionWorkshopList;

    public CancionWorkshop() {
    }

    public CancionWorkshop(Integer idCancion) {
        this.idCancion = idCancion;
    }

    public Integer getIdCancion() {
        return idCancion;
    }

    public GeneroCancionWorkshop getIdGeneroCancion() {
        return idGeneroCancion;
    }

    public String getTituloCancion() {
        return tituloCancion;
    }

    public String getArtistaCancion() {
        return artistaCancion;
    }

    public String getNombreArchivoCancion() {
        return nombreArchivoCancion;
    }

    public String getNombrePortadaCancion() {
        return nombrePortadaCancion;
    }

    public String getLocacionArchivoCancion() {
        return locacionArchivoCancion;
    }

    public String getLocacionPortadaCancion() {
        return locacionPortadaCancion;
    }

    public Date getFechaAltaCancion() {
        return fechaAltaCancion;
    }

    /**
     * Returns the field itself, which is the collection the provider set, not a copy.
     */
    public List<MarcaCancionWorkshop> getMarcaCancionWorkshopList() {
        return marcaCancionWorkshopList;
    }
}
