/*
 * Maps table capitulo. Each row has a key, a link to a SerieYDocumentalWorkshop, text columns for
 * titulo, file and portada names and their locations, a large sinopsis, an integer duracion and a
 * timestamp. All fields have getters and none have setters, so instances are read-only from
 * outside. The provider fills them, for example through the named query by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "capitulo")
@NamedQuery(name = "CapituloWorkshop.findByIdCapitulo", query = "SELECT c FROM CapituloWorkshop c WHERE c.idCapitulo = :idCapitulo")
public class CapituloWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the value comes from the stored row when the provider loads it.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_capitulo")
    private Integer idCapitulo;
    /**
     * The link is many-to-one, so many capitulo rows can share one SerieYDocumentalWorkshop. It is
     * eager by default, so it loads with the row and is null when the column is NULL.
     */
    @JoinColumn(name = "id_serie_y_documental", referencedColumnName = "id_serie_y_documental")
    @ManyToOne
    private SerieYDocumentalWorkshop idSerieYDocumental;
    @Column(name = "titulo_capitulo")
    private String tituloCapitulo;
    @Column(name = "nombre_archivo_capitulo")
    private String nombreArchivoCapitulo;
    @Column(name = "nombre_portada_capitulo")
    private String nombrePortadaCapitulo;
    @Column(name = "locacion_archivo_capitulo")
    private String locacionArchivoCapitulo;
    @Column(name = "locacion_portada_capitulo")
    private String locacionPortadaCapitulo;
    @Lob
    @Column(name = "sinopsis_capitulo")
    private String sinopsisCapitulo;
    /**
     * This is a boxed Integer, so getDuracionCapitulo returns null rather than zero for a NULL
     * column. The unit is not stated in this mapping.
     */
    @Column(name = "duracion_capitulo")
    private Integer duracionCapitulo;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_capitulo")
    private Date fechaAltaCapitulo;

    public CapituloWorkshop() {
    }

    public CapituloWorkshop(Integer idCapitulo) {
        this.idCapitulo = idCapitulo;
    }

    public Integer getIdCapitulo() {
        return idCapitulo;
    }

    public SerieYDocumentalWorkshop getIdSerieYDocumental() {
        return idSerieYDocumental;
    }

    public String getTituloCapitulo() {
        return tituloCapitulo;
    }

    public String getNombreArchivoCapitulo() {
        return nombreArchivoCapitulo;
    }

    public String getNombrePortadaCapitulo() {
        return nombrePortadaCapitulo;
    }

    public String getLocacionArchivoCapitulo() {
        return locacionArchivoCapitulo;
    }

    public String getLocacionPortadaCapitulo() {
        return locacionPortadaCapitulo;
    }

    public String getSinopsisCapitulo() {
        return sinopsisCapitulo;
    }

    public Integer getDuracionCapitulo() {
        return duracionCapitulo;
    }

    public Date getFechaAltaCapitulo() {
        return fechaAltaCapitulo;
    }
}
