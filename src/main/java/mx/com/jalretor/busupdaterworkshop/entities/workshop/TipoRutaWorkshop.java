/*
 * Maps the tipo_ruta table to an entity with an integer key and a route-type text, read through
 * getters; there are no setters, so values come from the persistence provider or the key
 * constructor.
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
 * The named query selects by primary key, so it yields at most one row.
 */
@Entity
@Table(name = "tipo_ruta")
@NamedQuery(name = "TipoRutaWorkshop.findByIdTipoRuta", query = "SELECT c FROM TipoRutaWorkshop c WHERE c.idTipoRuta = :idTipoRuta")
public class TipoRutaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_tipo_ruta")
    private Integer idTipoRuta;
    @Column(name = "tipo_ruta")
    private String tipoRuta;

    public TipoRutaWorkshop() {
    }

    public TipoRutaWorkshop(Integer idTipoRuta) {
        this.idTipoRuta = idTipoRuta;
    }

    public Integer getIdTipoRuta() {
        return idTipoRuta;
    }

    public String getTipoRuta() {
        return tipoRuta;
    }
}
