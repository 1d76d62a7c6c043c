/*
 * Represents table marca_libro, where each row joins one MarcaWorkshop to one LibroWorkshop via
 * id_marca and id_libro and holds the TIMESTAMP columns fecha_inicio_libro and fecha_fin_libro.
 * With getters only, the fields are filled by the JPA provider reading a row, not by this code.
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

@Entity
@Table(name = "marca_libro")
@NamedQuery(name = "MarcaLibroWorkshop.findByIdMarcaLibro", query = "SELECT c FROM MarcaLibroWorkshop c WHERE c.idMarcaLibro = :idMarcaLibro")
public class MarcaLibroWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key generated by a database identity column; it is null on a new object until the
     * insert happens.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_marca_libro")
    private Integer idMarcaLibro;
    @JoinColumn(name = "id_marca", referencedColumnName = "id_marca")
    @ManyToOne
    private MarcaWorkshop marcaWorkshop;
    @JoinColumn(name = "id_libro", referencedColumnName = "id_libro")
    @ManyToOne
    private LibroWorkshop libroWorkshop;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_inicio_libro")
    private Date fechaInicioLibro;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_fin_libro")
    private Date fechaFinLibro;

    public MarcaLibroWorkshop() {
    }

    /**
     * Sets only the key, leaving both associations and both dates null.
     */
    public MarcaLibroWorkshop(Integer idMarcaLibro) {
        this.idMarcaLibro = idMarcaLibro;
    }

    public MarcaWorkshop getMarcaWorkshop() {
        return marcaWorkshop;
    }

    public LibroWorkshop getLibroWorkshop() {
        return libroWorkshop;
    }

    public Date getFechaInicioLibro() {
        return fechaInicioLibro;
    }

    public Date getFechaFinLibro() {
        return fechaFinLibro;
    }
}
