/*
 * Declares the JPA static metamodel for VersionStreamingWorkshop. The persistence provider fills
 * these static fields when it starts, and typed Criteria queries use them to refer to the entity's
 * attributes and associations without string names.
 */
package mx.com.jalretor.busupdaterworkshop.entities.workshop;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(VersionStreamingWorkshop.class)
public class VersionStreamingWorkshop_ { 

    public static volatile SingularAttribute<VersionStreamingWorkshop, String> notaVersionStreaming;
    public static volatile SingularAttribute<VersionStreamingWorkshop, Date> fechaAltaVersionStreaming;
    public static volatile ListAttribute<VersionStreamingWorkshop, MarcaWorkshop> marcaWorkshopList;
    /**
     * Typed by StreamingWorkshop rather than an id number, so a query path through it reaches the
     * associated entity; marcaWorkshopList does the same for a list of MarcaWorkshop.
     */
    public static volatile SingularAttribute<VersionStreamingWorkshop, StreamingWorkshop> idStreaming;
    public static volatile SingularAttribute<VersionStreamingWorkshop, String> rutaVersionStreaming;
    public static volatile SingularAttribute<VersionStreamingWorkshop, String> nombreArchivoVersionStreaming;
    public static volatile SingularAttribute<VersionStreamingWorkshop, Integer> idVersionStreaming;
    public static volatile SingularAttribute<VersionStreamingWorkshop, String> versionStreaming;

}
