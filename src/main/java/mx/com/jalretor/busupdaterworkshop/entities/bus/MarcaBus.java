/*
 * Maps the marca table, one row per brand: its key, name, folder name, a registration timestamp
 * and an expiry timestamp, plus many-to-one links to a NivelMarcaBus row and an EstadoMarcaBus
 * row. EmpleadoBus and EncuestaBus point at this table through their id_marca columns. A named
 * query loads one brand by key.
 */
package mx.com.jalretor.busupdaterworkshop.entities.bus;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "marca")
@NamedQuery(name = "MarcaBus.findByIdMarca", query = "SELECT c FROM MarcaBus c WHERE c.idMarca = :idMarca")
public class MarcaBus implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is assigned by the application.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_marca")
    private Integer idMarca;
    /**
     * Foreign key to nivel_marca. Null clears the link, and because no cascade is declared, the
     * referenced level must already be a persisted row when this brand is flushed.
     */
    @JoinColumn(name = "id_nivel_marca", referencedColumnName = "id_nivel_marca")
    @ManyToOne
    private NivelMarcaBus idNivelMarca;
    @JoinColumn(name = "id_estado_marca", referencedColumnName = "id_estado_marca")
    @ManyToOne
    private EstadoMarcaBus idEstadoMarca;
    @Column(name = "nombre_marca")
    private String nombreMarca;
    @Column(name = "nombre_carpeta_marca")
    private String nombreCarpetaMarca;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_marca")
    private Date fechaAltaMarca;
    /**
     * The expiry moment is stored with date and time. The class keeps it as given and makes no
     * comparison with the current time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_caducidad")
    private Date fechaCaducidad;

    public MarcaBus() {
    }

    public MarcaBus(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public void setIdNivelMarca(NivelMarcaBus idNivelMarca) {
        this.idNivelMarca = idNivelMarca;
    }

    public void setIdEstadoMarca(EstadoMarcaBus idEstadoMarca) {
        this.idEstadoMarca = idEstadoMarca;
    }

    public String getNombreMarca() {
        return nombreMarca;
    }

    public void setNombreMarca(String nombreMarca) {
        this.nombreMarca = nombreMarca;
    }

    public void setNombreCarpetaMarca(String nombreCarpetaMarca) {
        this.nombreCarpetaMarca = nombreCarpetaMarca;
    }

    public void setFechaAltaMarca(Date fechaAltaMarca) {
        this.fechaAltaMarca = fechaAltaMarca;
    }

    public void setFechaCaducidad(Date fechaCaducidad) {
        this.fechaCaducidad = fechaCaducidad;
    }
}
