/*
 * Maps table ruta_actual, whose rows carry only a database-generated key and a many-to-one link to
 * a RutaBus through id_ruta. No accessors are exposed, so the fields are reached only by the JPA
 * provider, for example through the named lookup by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;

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

@Entity
@Table(name = "ruta_actual")
@NamedQuery(name = "RutaActualBus.findByIdRutaActual", query = "SELECT c FROM RutaActualBus c WHERE c.idRutaActual = :idRutaActual")
public class RutaActualBus implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ruta_actual")
    private Integer idRutaActual;
    /**
     * Several rows may reference the same RutaBus, since the join is many-to-one.
     */
    @JoinColumn(name = "id_ruta", referencedColumnName = "id_ruta")
    @ManyToOne
    private RutaBus idRuta;

    public RutaActualBus() {
    }

    public RutaActualBus(Integer idRutaActual) {
        this.idRutaActual = idRutaActual;
    }
}
