/*
 * Maps table ruta through JPA with a hand-assigned key, links to MarcaBus and TipoRutaBus, origen
 * and destino text columns and an integer duracion_ruta column. PublicidadRutaBus and
 * RutaActualBus point at it through id_ruta, so its key must match the values stored there. A
 * named query returns the row with a given key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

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
@NamedQuery(name = "RutaBus.findByIdRuta", query = "SELECT c FROM RutaBus c WHERE c.idRuta = :idRuta")
public class RutaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the key comes from the constructor or setIdRuta and must be set
     * before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_ruta")
    private Integer idRuta;
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaBus idMarca;
    @JoinColumn(name = "id_tipo_ruta", referencedColumnName = "id_tipo_ruta")
    @ManyToOne
    private TipoRutaBus idTipoRuta;
    @Column(name = "origen")
    private String origen;
    @Column(name = "destino")
    private String destino;
    /**
     * This is a boxed Integer, so a NULL column maps to null rather than zero. Only a setter is
     * exposed, and field access still stores the value.
     */
    @Column(name = "duracion_ruta")
    private Integer duracionRuta;

    public RutaBus() {
    }

    public RutaBus(Integer idRuta) {
        this.idRuta = idRuta;
    }

    public Integer getIdRuta() {
        return idRuta;
    }

    public void setIdRuta(Integer idRuta) {
        this.idRuta = idRuta;
    }

    public void setIdMarca(MarcaBus idMarca) {
        this.idMarca = idMarca;
    }

    public void setIdTipoRuta(TipoRutaBus idTipoRuta) {
        this.idTipoRuta = idTipoRuta;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public String getDestino() {
        return destino;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public void setDuracionRuta(Integer duracionRuta) {
        this.duracionRuta = duracionRuta;
    }
}
