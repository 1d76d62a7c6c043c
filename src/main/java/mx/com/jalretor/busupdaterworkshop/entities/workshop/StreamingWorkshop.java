/*
 * Maps the streaming table to an entity with a key and a name; with no getters, the fields are
 * reached through the persistence provider.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "streaming")
@NamedQuery(name = "StreamingWorkshop.findByIdStreaming", query = "SELECT c FROM StreamingWorkshop c WHERE c.idStreaming = :idStreaming")
public class StreamingWorkshop implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "id_streaming")
    private Integer idStreaming;
    @Column(name = "nombre_streaming")
    private String nombreStreaming;

    public StreamingWorkshop() {
    }

    /**
     * Builds an instance that holds only the key, with the name left null.
     */
    public StreamingWorkshop(Integer idStreaming) {
        this.idStreaming = idStreaming;
    }
}
