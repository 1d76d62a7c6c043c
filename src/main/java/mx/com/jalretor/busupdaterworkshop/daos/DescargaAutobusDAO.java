/*
 * Records the outcome of a download as a row on the workshop side, then ends the JVM.
 * addNewDescargaAutobus reads the single AutobusLocalBus row through manager and takes its bus id.
 * It maps the tipo text to a state id and persists a DescargaAutobusWorkshop stamped with the
 * current time through manager2, in its own transaction. The exit code is 0 only when that commit
 * returns.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.DescargaAutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoDescargaAutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.functions.Language;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;
import mx.com.jalretor.busupdaterworkshop.views.MessageDialog;

public class DescargaAutobusDAO implements IDescargaAutobusDAO {
    
    Language language = Language.getLocalLanguage();    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    /**
     * Both EntityManagers come from the shared JPAConnection instance when this object is built:
     * manager serves the bus-side entity read here, manager2 the workshop-side entity written
     * here.
     */
    JPAConnection jpa = JPAConnection.returnJPAConnection();    
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    
    String jpql = "SELECT c FROM AutobusLocalBus c";

    MessageDialog messageDialog = null;
    
    public DescargaAutobusDAO() {    
        
    }
    
    @Override
    public void addNewDescargaAutobus(String tipo) {

            // The label is set before any query, so the window shows this step even if the lookup
            // below fails.
            downloadWindow.getLblDescargando().setText(language.getProperty("registeringDownload") + "...");

            TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);

            // getSingleResult throws when the table holds zero or several rows; this call sits
            // outside the try, so such an exception leaves the method without reaching
            // System.exit.
            autobusLocalBus = query.getSingleResult();

            // Starts at 1 and becomes 0 only after the commit, so any failure inside the try
            // leaves the exit code at 1.
            int status = 1;
            try {

                DescargaAutobusWorkshop descargaAutobusWorkshop = new DescargaAutobusWorkshop();
                descargaAutobusWorkshop.setIdDescargaAutobus(0);

                // The workshop-side bus is built from the local bus row's id, which ties the
                // record to the bus that ran the download.
                AutobusWorkshop autobusWorkshop = new AutobusWorkshop(autobusLocalBus.getIdAutobus().getIdAutobus());
                descargaAutobusWorkshop.setIdAutobus(autobusWorkshop);

                EstadoDescargaAutobusWorkshop estadoDescargaAutobusWorkshop = null;

                // Only "exito", "problema" and "cancelado" set a state (ids 1, 2 and 3), and any
                // other value passes null to the setter. A null tipo throws NullPointerException,
                // which the catch does not handle, but the finally still exits with status 1.
                switch(tipo) {
                    
                    case "exito":
                        estadoDescargaAutobusWorkshop = new EstadoDescargaAutobusWorkshop(1); 
                        break;
                    case "problema":
                        estadoDescargaAutobusWorkshop = new EstadoDescargaAutobusWorkshop(2);
                        break;
                    case "cancelado":
                        estadoDescargaAutobusWorkshop = new EstadoDescargaAutobusWorkshop(3);
                        break;
                    
                }

                descargaAutobusWorkshop.setIdEstadoDescargaAutobus(estadoDescargaAutobusWorkshop);
                
                Date actualDate = new Date();                
                
                descargaAutobusWorkshop.setFechaDescargaAutobus(actualDate);

                manager2.getTransaction().begin();

                manager2.persist(descargaAutobusWorkshop);

                manager2.getTransaction().commit();

                status = 0;
            }catch(PersistenceException ex) {

                System.out.println("Ha ocurrido una excepcion sql actualizando una Descarga del autobús en el taller");

                ex.printStackTrace();

            }finally {

                // Ends the JVM on success (status 0) and on a failure to record (status 1) alike,
                // so this call must be the last step of the run.
                System.exit(status);

            }

        
        
    }
    
}
