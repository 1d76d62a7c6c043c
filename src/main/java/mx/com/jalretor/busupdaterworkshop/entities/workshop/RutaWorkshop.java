/*
 * Represents table ruta with an assigned integer key, foreign keys to MarcaWorkshop and
 * TipoRutaWorkshop, two String columns and an Integer column. PublicidadRutaWorkshop links rows
 * here to PublicidadWorkshop rows. Access is through getters only.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "ruta")
@NamedQuery(name = "RutaWorkshop.findByIdRuta", query = "SELECT c FROM RutaWorkshop c WHERE c.idRuta = :idRuta")
public class RutaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_ruta")
    private Integer idRuta;
    /**
     * Field type is MarcaWorkshop despite the id prefix in its name; the getter returns the whole
     * related entity, loaded eagerly by default.
     */
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop idMarca;
    @JoinColumn(name = "id_tipo_ruta", referencedColumnName = "id_tipo_ruta")
    @ManyToOne
    private TipoRutaWorkshop idTipoRuta;
    @Column(name = "origen")
    private String origen;
    @Column(name = "destino")
    private String destino;
    /**
     * Integer, so a null column stays null and callers must handle that before unboxing.
     */
    @Column(name = "duracion_ruta")
    private Integer duracionRuta;

    public RutaWorkshop() {
    }

    public RutaWorkshop(Integer idRuta) {
        this.idRuta = idRuta;
    }

    public Integer getIdRuta() {
        return idRuta;
    }

    public MarcaWorkshop getIdMarca() {
        return idMarca;
    }

    public TipoRutaWorkshop getIdTipoRuta() {
        return idTipoRuta;
    }

    public String getOrigen() {
        return origen;
    }

    public String getDestino() {
        return destino;
    }

    public Integer getDuracionRuta() {
        return duracionRuta;
    }
}
