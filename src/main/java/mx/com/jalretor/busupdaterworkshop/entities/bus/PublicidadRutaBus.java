/*
 * Maps table publicidad_ruta, whose rows pair one PublicidadBus with one RutaBus through the
 * id_publicidad and id_ruta foreign keys. Each row has its own hand-assigned key, and a named
 * query looks a row up by that key.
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
@Table(name = "publicidad_ruta")
@NamedQuery(name = "PublicidadRutaBus.findByIdPublicidadRuta", query = "SELECT c FROM PublicidadRutaBus c WHERE c.idPublicidadRuta = :idPublicidadRuta")
public class PublicidadRutaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_publicidad_ruta")
    private Integer idPublicidadRuta;
    /**
     * Both links are many-to-one, so several rows may point at the same PublicidadBus or RutaBus.
     * No uniqueness of a pair is declared in this mapping.
     */
    @JoinColumn(name = "id_publicidad", referencedColumnName = "id_publicidad")
    @ManyToOne
    private PublicidadBus idPublicidad;
    @JoinColumn(name = "id_ruta", referencedColumnName = "id_ruta")
    @ManyToOne
    private RutaBus idRuta;

    public PublicidadRutaBus() {
    }

    public PublicidadRutaBus(Integer idPublicidadRuta) {
        this.idPublicidadRuta = idPublicidadRuta;
    }

    public Integer getIdPublicidadRuta() {
        return idPublicidadRuta;
    }

    public void setIdPublicidadRuta(Integer idPublicidadRuta) {
        this.idPublicidadRuta = idPublicidadRuta;
    }

    /**
     * Only setters are exposed for the links, and JPA reads the fields directly when writing the
     * row.
     */
    public void setIdPublicidad(PublicidadBus idPublicidad) {
        this.idPublicidad = idPublicidad;
    }

    public void setIdRuta(RutaBus idRuta) {
        this.idRuta = idRuta;
    }
}
