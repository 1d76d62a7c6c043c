/*
 * Maps a book from the libro table: its title, its file and cover names and their locations, a
 * long synopsis, a registration timestamp and the brand links that refer to the book. The fields
 * are read only through getters and filled by the provider, and the book key is assigned
 * explicitly rather than generated.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "libro")
@NamedQuery(name = "LibroWorkshop.findByIdLibro", query = "SELECT c FROM LibroWorkshop c WHERE c.idLibro = :idLibro")
public class LibroWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_libro")
    private Integer idLibro;
    @Column(name = "titulo_libro")
    private String tituloLibro;
    @Column(name = "nombre_archivo_libro")
    private String nombreArchivoLibro;
    @Column(name = "nombre_portada_libro")
    private String nombrePortadaLibro;
    @Column(name = "locacion_archivo_libro")
    private String locacionArchivoLibro;
    @Column(name = "locacion_portada_libro")
    private String locacionPortadaLibro;
    @Lob
    @Column(name = "sinopsis_libro")
    private String sinopsisLibro;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_libro")
    private Date fechaAltaLibro;
    /**
     * mappedBy makes this the inverse side, because the libroWorkshop field of MarcaLibroWorkshop
     * owns the foreign key, so changing this list alone does not change the database. A
     * one-to-many is loaded lazily by default, so reading it outside an open persistence context
     * may fail.
     */
    @OneToMany(mappedBy = "libroWorkshop")
    private List<MarcaLibroWorkshop> marcaLibroWorkshopList;

    public LibroWorkshop() {
    }

    public LibroWorkshop(Integer idLibro) {
        this.idLibro = idLibro;
    }

    public Integer getIdLibro() {
        return idLibro;
    }

    public String getTituloLibro() {
        return tituloLibro;
    }

    public String getNombreArchivoLibro() {
        return nombreArchivoLibro;
    }

    public String getNombrePortadaLibro() {
        return nombrePortadaLibro;
    }

    public String getLocacionArchivoLibro() {
        return locacionArchivoLibro;
    }

    public String getLocacionPortadaLibro() {
        return locacionPortadaLibro;
    }

    public String getSinopsisLibro() {
        return sinopsisLibro;
    }

    public Date getFechaAltaLibro() {
        return fechaAltaLibro;
    }

    public List<MarcaLibroWorkshop> getMarcaLibroWorkshopList() {
        return marcaLibroWorkshopList;
    }
}
