/*
 * Maps the version_streaming table to an entity for one version of a streaming record: its version
 * text, a long note, a path, a file name and the time it was added, linked to its
 * StreamingWorkshop and to the MarcaWorkshop rows that point back at it.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "version_streaming")
@NamedQuery(name = "VersionStreamingWorkshop.findByIdVersionStreaming", query = "SELECT c FROM VersionStreamingWorkshop c WHERE c.idVersionStreaming = :idVersionStreaming")
public class VersionStreamingWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_version_streaming")
    private Integer idVersionStreaming;
    @JoinColumn(name = "id_streaming", referencedColumnName = "id_streaming")
    @ManyToOne
    private StreamingWorkshop idStreaming;
    @Column(name = "version_streaming")
    private String versionStreaming;
    @Lob
    @Column(name = "nota_version_streaming")
    private String notaVersionStreaming;
    @Column(name = "ruta_version_streaming")
    private String rutaVersionStreaming;
    @Column(name = "nombre_archivo_version_streaming")
    private String nombreArchivoVersionStreaming;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "fecha_alta_version_streaming")
    private Date fechaAltaVersionStreaming;
    /**
     * This is the inverse side: MarcaWorkshop's idVersionStreaming field owns the foreign key, so
     * changing this list alone writes nothing to the database.
     */
    @OneToMany(mappedBy = "idVersionStreaming")
    private List<MarcaWorkshop> marcaWorkshopList;

    public VersionStreamingWorkshop() {
    }

    public VersionStreamingWorkshop(Integer idVersionStreaming) {
        this.idVersionStreaming = idVersionStreaming;
    }
}
