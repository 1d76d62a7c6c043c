/*
 * Finds the logo location of the marca the bus belongs to: it reads the bus's single local record
 * through the bus-side manager, then looks up that marca by id on the workshop side.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.MarcaWorkshop;

public class LogoDAO implements ILogoDAO {
    
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM MarcaWorkshop c WHERE c.idMarca = :idMarca";
    
    @Override
    public String getLocacionLogo() {
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<MarcaWorkshop> query2 = manager2.createQuery(jpql2, MarcaWorkshop.class);
        
        AutobusLocalBus autobusLocalBus = query.getSingleResult();
        
        // Both getSingleResult calls need exactly one row, so a missing bus record or marca throws
        // instead of giving null.
        query2.setParameter("idMarca", autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca());
        
        MarcaWorkshop marcaWorkshop = query2.getSingleResult();

        return marcaWorkshop.getLocacionLogoMarca();
    }
}
