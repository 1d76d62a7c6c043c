package mx.com.jalretor.busupdaterworkshop.connections;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

//Clase que mantiene una sola conexion a la base de datos del autobus (manager) y otra a la del taller (manager2)
public class JPAConnection {
    private static JPAConnection jpaConnection = null;
    private final EntityManager manager;
    private final EntityManager manager2;

    private JPAConnection() {
        manager = Persistence.createEntityManagerFactory("BusPU").createEntityManager();
        //El servidor del taller es un ajuste: -Dworkshop.host=...
        Map<String, String> properties = new HashMap<>();
        properties.put("javax.persistence.jdbc.url", "jdbc:mariadb://" + System.getProperty("workshop.host", "192.168.10.50") + ":3306/taller");
        manager2 = Persistence.createEntityManagerFactory("WorkshopPU", properties).createEntityManager();
    }

    public static synchronized JPAConnection returnJPAConnection() {
        if (jpaConnection == null) {
            jpaConnection = new JPAConnection();
        }
        return jpaConnection;
    }

    public EntityManager getManager() {
        return manager;
    }

    public EntityManager getManager2() {
        return manager2;
    }
}
