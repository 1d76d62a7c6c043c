/*
 * Represents table marca_serie_y_documental, joining one MarcaWorkshop and one
 * SerieYDocumentalWorkshop through id_marca and id_serie_y_documental, with two TIMESTAMP columns.
 * The serieYDocumentalWorkshop field is the owning side named by mappedBy in
 * SerieYDocumentalWorkshop's list, so that list mirrors rows written through this field. Getters
 * only: the JPA provider fills the fields.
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
 * The JPQL refers to the field idMarcaSerieYDocumental, not the column
 * id_marca_serie_y_documental, so renaming the field means editing this query.
 */
@Entity
@Table(name = "marca_serie_y_documental")
@NamedQuery(name = "MarcaSerieYDocumentalWorkshop.findByIdMarcaSerieYDocumental", query = "SELECT c FROM MarcaSerieYDocumentalWorkshop c WHERE c.idMarcaSerieYDocumental = :idMarcaSerieYDocumental")
public class MarcaSerieYDocumentalWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Database-generated identity key; it stays null on a new object until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_marca_serie_y_documental")
    private Integer idMarcaSerieYDocumental;
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop marcaWorkshop;
    /**
     * Renaming this field breaks the mappedBy string in SerieYDocumentalWorkshop, which refers to
     * it by name.
     */
    @JoinColumn(name = "id_serie_y_documental", referencedColumnName = "id_serie_y_documental")
    @ManyToOne
    private SerieYDocumentalWorkshop serieYDocumentalWorkshop;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_serie_y_documental")
    private Date fechaInicioSerieYDocumental;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_serie_y_documental")
    private Date fechaFinSerieYDocumental;

    public MarcaSerieYDocumentalWorkshop() {
    }

    public MarcaSerieYDocumentalWorkshop(Integer idMarcaSerieYDocumental) {
        this.idMarcaSerieYDocumental = idMarcaSerieYDocumental;
    }

    public MarcaWorkshop getMarcaWorkshop() {
        return marcaWorkshop;
    }

    public SerieYDocumentalWorkshop getSerieYDocumentalWorkshop() {
        return serieYDocumentalWorkshop;
    }

    public Date getFechaInicioSerieYDocumental() {
        return fechaInicioSerieYDocumental;
    }

    public Date getFechaFinSerieYDocumental() {
        return fechaFinSerieYDocumental;
    }
}
