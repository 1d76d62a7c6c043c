/*
 * Represents table serie_y_documental with an assigned integer key, foreign keys to
 * TipoSerieYDocumentalWorkshop and GeneroSerieYDocumentalWorkshop, four String columns, a
 * large-object text column and a TIMESTAMP. It is the inverse side of the
 * MarcaSerieYDocumentalWorkshop link, whose serieYDocumentalWorkshop field owns the
 * id_serie_y_documental column. Unlike PeliculaWorkshop it has no duration column and keeps
 * nombre_carpeta instead of an archivo name and location. All state is read through getters after
 * the JPA provider loads it.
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
@Table(name = "serie_y_documental")
@NamedQuery(name = "SerieYDocumentalWorkshop.findByIdSerieYDocumental", query = "SELECT c FROM SerieYDocumentalWorkshop c WHERE c.idSerieYDocumental = :idSerieYDocumental")
public class SerieYDocumentalWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Not generated: the value is the row's key or the one passed to the Integer constructor.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_serie_y_documental")
    private Integer idSerieYDocumental;
    @JoinColumn(name = "id_tipo_serie_y_documental", referencedColumnName = "id_tipo_serie_y_documental")
    @ManyToOne
    private TipoSerieYDocumentalWorkshop idTipoSerieYDocumental;
    @JoinColumn(name = "id_genero_serie_y_documental", referencedColumnName = "id_genero_serie_y_documental")
    @ManyToOne
    private GeneroSerieYDocumentalWorkshop idGeneroSerieYDocumental;
    @Column(name = "titulo_serie_y_documental")
    private String tituloSerieYDocumental;
    @Column(name = "nombre_carpeta_serie_y_documental")
    private String nombreCarpetaSerieYDocumental;
    @Column(name = "nombre_portada_serie_y_documental")
    private String nombrePortadaSerieYDocumental;
    @Column(name = "locacion_portada_serie_y_documental")
    private String locacionPortadaSerieYDocumental;
    /**
     * Large-object mapping for the sinopsis text, so it is not bound to the default String column
     * length of 255.
     */
    @Lob
    @Column(name = "sinopsis_serie_y_documental")
    private String sinopsisSerieYDocumental;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_serie_y_documental")
    private Date fechaAltaSerieYDocumental;
    /**
     * Inverse side, loaded lazily by default: contents are fetched on first access, and edits to
     * the list are not written, since MarcaSerieYDocumentalWorkshop owns the join column.
     */
    @OneToMany(mappedBy = "serieYDocumentalWorkshop")
    private List<MarcaSerieYDocumentalWorkshop> marcaSerieYDocumentalWorkshopList;

    public SerieYDocumentalWorkshop() {
    }

    public SerieYDocumentalWorkshop(Integer idSerieYDocumental) {
        this.idSerieYDocumental = idSerieYDocumental;
    }

    public Integer getIdSerieYDocumental() {
        return idSerieYDocumental;
    }

    public TipoSerieYDocumentalWorkshop getIdTipoSerieYDocumental() {
        return idTipoSerieYDocumental;
    }

    public GeneroSerieYDocumentalWorkshop getIdGeneroSerieYDocumental() {
        return idGeneroSerieYDocumental;
    }

    public String getTituloSerieYDocumental() {
        return tituloSerieYDocumental;
    }

    public String getNombreCarpetaSerieYDocumental() {
        return nombreCarpetaSerieYDocumental;
    }

    public String getNombrePortadaSerieYDocumental() {
        return nombrePortadaSerieYDocumental;
    }

    public String getLocacionPortadaSerieYDocumental() {
        return locacionPortadaSerieYDocumental;
    }

    public String getSinopsisSerieYDocumental() {
        return sinopsisSerieYDocumental;
    }

    public Date getFechaAltaSerieYDocumental() {
        return fechaAltaSerieYDocumental;
    }

    /**
     * Returns the managed list itself; it is null on an instance built with a constructor rather
     * than loaded.
     */
    public List<MarcaSerieYDocumentalWorkshop> getMarcaSerieYDocumentalWorkshopList() {
        return marcaSerieYDocumentalWorkshopList;
    }
}
