/*
 * Maps the genero_serie_y_documental table, which holds genres shared by series and documentaries.
 * Each row has an explicit key, a label, a folder name, a cover file name and a cover location.
 * The class is read-only from Java, so the provider fills the fields directly and callers use the
 * getters.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The named query binds idGeneroSerieYDocumental against the primary key, so it returns at most
 * one genre.
 */
@Entity
@Table(name = "genero_serie_y_documental")
@NamedQuery(name = "GeneroSerieYDocumentalWorkshop.findByIdGeneroSerieYDocumental", query = "SELECT c FROM GeneroSerieYDocumentalWorkshop c WHERE c.idGeneroSerieYDocumental = :idGeneroSerieYDocumental")
public class GeneroSerieYDocumentalWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key must be given explicitly, since no generator is declared.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_genero_serie_y_documental")
    private Integer idGeneroSerieYDocumental;
    @Column(name = "genero_serie_y_documental")
    private String generoSerieYDocumental;
    /**
     * The folder and cover columns are read as stored, and a NULL column makes its getter return
     * null.
     */
    @Column(name = "nombre_carpeta_genero_serie_y_documental")
    private String nombreCarpetaGeneroSerieYDocumental;
    @Column(name = "nombre_portada_genero_serie_y_documental")
    private String nombrePortadaGeneroSerieYDocumental;
    @Column(name = "locacion_portada_genero_serie_y_documental")
    private String locacionPortadaGeneroSerieYDocumental;

    public GeneroSerieYDocumentalWorkshop() {
    }

    public GeneroSerieYDocumentalWorkshop(Integer idGeneroSerieYDocumental) {
        this.idGeneroSerieYDocumental = idGeneroSerieYDocumental;
    }

    public Integer getIdGeneroSerieYDocumental() {
        return idGeneroSerieYDocumental;
    }

    public String getGeneroSerieYDocumental() {
        return generoSerieYDocumental;
    }

    public String getNombreCarpetaGeneroSerieYDocumental() {
        return nombreCarpetaGeneroSerieYDocumental;
    }

    public String getNombrePortadaGeneroSerieYDocumental() {
        return nombrePortadaGeneroSerieYDocumental;
    }

    public String getLocacionPortadaGeneroSerieYDocumental() {
        return locacionPortadaGeneroSerieYDocumental;
    }
}
