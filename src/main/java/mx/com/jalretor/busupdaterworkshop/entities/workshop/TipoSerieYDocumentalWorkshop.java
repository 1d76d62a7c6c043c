/*
 * Maps the tipo_serie_y_documental table to an entity with a key and a type text; the fields have
 * getters but no setters, so only the persistence provider or the one-argument constructor fill
 * them.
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
 * The named query binds :idTipoSerieYDocumental to the key column and returns zero or one row,
 * since that column is the id.
 */
@Entity
@Table(name = "tipo_serie_y_documental")
@NamedQuery(name = "TipoSerieYDocumentalWorkshop.findByIdTipoSerieYDocumental", query = "SELECT c FROM TipoSerieYDocumentalWorkshop c WHERE c.idTipoSerieYDocumental = :idTipoSerieYDocumental")
public class TipoSerieYDocumentalWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_tipo_serie_y_documental")
    private Integer idTipoSerieYDocumental;
    @Column(name = "tipo_serie_y_documental")
    private String tipoSerieYDocumental;

    public TipoSerieYDocumentalWorkshop() {
    }

    public TipoSerieYDocumentalWorkshop(Integer idTipoSerieYDocumental) {
        this.idTipoSerieYDocumental = idTipoSerieYDocumental;
    }

    public Integer getIdTipoSerieYDocumental() {
        return idTipoSerieYDocumental;
    }

    public String getTipoSerieYDocumental() {
        return tipoSerieYDocumental;
    }
}
