/*
 * Maps table tipo_ruta as a lookup of a hand-assigned key and a tipo_ruta text column. RutaBus
 * references these rows through id_tipo_ruta, and the named query fetches one row by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "tipo_ruta")
@NamedQuery(name = "TipoRutaBus.findByIdTipoRuta", query = "SELECT c FROM TipoRutaBus c WHERE c.idTipoRuta = :idTipoRuta")
public class TipoRutaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is supplied by the caller through the constructor or setIdTipoRuta, because JPA does
     * not generate it.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_tipo_ruta")
    private Integer idTipoRuta;
    /**
     * The text is stored as a plain column with no length set in this mapping.
     */
    @Column(name = "tipo_ruta")
    private String tipoRuta;

    public TipoRutaBus() {
    }

    public TipoRutaBus(Integer idTipoRuta) {
        this.idTipoRuta = idTipoRuta;
    }

    public Integer getIdTipoRuta() {
        return idTipoRuta;
    }

    public void setIdTipoRuta(Integer idTipoRuta) {
        this.idTipoRuta = idTipoRuta;
    }

    public String getTipoRuta() {
        return tipoRuta;
    }

    public void setTipoRuta(String tipoRuta) {
        this.tipoRuta = tipoRuta;
    }
}
