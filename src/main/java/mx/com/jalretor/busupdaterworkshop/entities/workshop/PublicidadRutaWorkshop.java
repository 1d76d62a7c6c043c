/*
 * Represents table publicidad_ruta, a link row pairing one PublicidadWorkshop with one
 * RutaWorkshop through id_publicidad and id_ruta. Unlike the Marca* link entities its key is not
 * generated and it has no date columns. It is read-only through getters.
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
@Table(name = "publicidad_ruta")
@NamedQuery(name = "PublicidadRutaWorkshop.findByIdPublicidadRuta", query = "SELECT c FROM PublicidadRutaWorkshop c WHERE c.idPublicidadRuta = :idPublicidadRuta")
public class PublicidadRutaWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_publicidad_ruta")
    private Integer idPublicidadRuta;
    @JoinColumn(name = "id_publicidad", referencedColumnName = "id_publicidad")
    @ManyToOne
    private PublicidadWorkshop idPublicidad;
    @JoinColumn(name = "id_ruta", referencedColumnName = "id_ruta")
    @ManyToOne
    private RutaWorkshop idRuta;

    public PublicidadRutaWorkshop() {
    }

    public PublicidadRutaWorkshop(Integer idPublicidadRuta) {
        this.idPublicidadRuta = idPublicidadRuta;
    }

    public Integer getIdPublicidadRuta() {
        return idPublicidadRuta;
    }

    public PublicidadWorkshop getIdPublicidad() {
        return idPublicidad;
    }

    public RutaWorkshop getIdRuta() {
        return idRuta;
    }
}
