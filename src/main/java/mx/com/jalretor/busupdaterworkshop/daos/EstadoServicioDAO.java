package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.EstadoServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.EstadoServicioWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Copies EstadoServicio rows from the workshop database (manager2) into the bus database
 * (manager), matching rows by IdEstadoServicio. Creating an instance already queries both
 * databases and changes the download window label.
 */
public class EstadoServicioDAO implements IEstadoServicioDAO {
    // Incovación a la ventana principal
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    // Invocación a la conexión
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    // Creando un manager de autobus
    EntityManager manager = jpa.getManager();
    // Creando un manager de taller
    EntityManager manager2 = jpa.getManager2();
    // Creando List de tipo EstadoServicioBus
    List<EstadoServicioBus> estadosServicioBusList = new ArrayList<>();
    // Lista para obtener los estados servicio de taller
    List<EstadoServicioWorkshop> estadosServicioWorkshopList = new ArrayList<>();
    // Lisa temporal para igualar las listas de la comparacion
    List<Integer> estadosServicioBusIdListTemp = new ArrayList<>();
    /**
     * Each side has two copies of its ids because removeAll changes the list it is called on. Each
     * difference has to start from a full set of ids.
     */
    List<Integer> estadosServicioWorkshopIdListTemp = new ArrayList<>();
    // Lisa temporal para igualar las listas de la comparacion
    List<Integer> estadosServicioBusIdListTemp2 = new ArrayList<>();
    List<Integer> estadosServicioWorkshopIdListTemp2 = new ArrayList<>();
    // Listas globales para acceder a ellas fuera del metodo
    List<Integer> estadosServicioBusIdList = new ArrayList<>();
    /**
     * After the comparison, estadosServicioBusIdList holds the ids found only in the bus (rows to
     * delete). estadosServicioWorkshopIdList holds the ids found only in the workshop (rows to
     * insert).
     */
    List<Integer> estadosServicioWorkshopIdList = new ArrayList<>();
    // Lista con los estados servicio que ocupan ser insertados en el autobus
    List<EstadoServicioWorkshop> estadosServicioWorkshopNeededList = new ArrayList<>();
    // Lista con los estados servicio a eliminar en el autobus
    List<EstadoServicioBus> estadosServicioBusToDeleteList = new ArrayList<>();
    // Consulta en Autobus
    String jpql = "SELECT c FROM EstadoServicioBus c";
    // Consulta en Taller
    String jpql2 = "SELECT c FROM EstadoServicioWorkshop c";

    // Constructor
    public EstadoServicioDAO(){
        // The comparison runs here so the id lists are filled before addNewEstadosServicio,
        // deleteOldEstadosServicio or updateEstadosServicio read them.
        compareEstadosServicio();
    }

    /**
     * Metodo: compareEstadosServicio
     * Compara las Id de Estados Servicio en Taller y Autobus
     */
    @Override
    public void compareEstadosServicio() {
        // Mensaje informativo
        System.out.println("Comparando Estados Servicio");
        // Cambiando el texto informativo de la ventana
        downloadWindow.getLblDescargando().setText("Comparando Estados Servicio...");
        // Creando un query desde el manager de Autobús (Linea de descanso)
        TypedQuery<EstadoServicioBus> query = manager.createQuery(jpql, EstadoServicioBus.class);
        // Creando un query desde el manager de Taller (Linea de descanso)
        TypedQuery<EstadoServicioWorkshop> query2 = manager2.createQuery(jpql2, EstadoServicioWorkshop.class);
        // Obteniendo una lista desde la conexión de autobus a partir del jpql (Linea de descanso)
        estadosServicioBusList = query.getResultList();
        // Obteniendo una lista desde la conexión de taller a partir del jpql (Linea de descanso)
        estadosServicioWorkshopList = query2.getResultList();
        // Agregando el IdEstadoServicio del autobus con una lista temporal
        estadosServicioBusList.forEach(estadoServicioBus -> {
            // The first copy loses the workshop ids. The second copy is only subtracted from the
            // workshop list.
            estadosServicioBusIdListTemp.add(estadoServicioBus.getIdEstadoServicio());
            estadosServicioBusIdListTemp2.add(estadoServicioBus.getIdEstadoServicio());
        });
        // Agragando el IdEstadoServicio del taller con una lista temporal
        estadosServicioWorkshopList.forEach(estadoServicioWorkshop -> {
            estadosServicioWorkshopIdListTemp.add(estadoServicioWorkshop.getIdEstadoServicio());
            estadosServicioWorkshopIdListTemp2.add(estadoServicioWorkshop.getIdEstadoServicio());
        });
        // Eliminando los datos sobrantes de IdEstadoServicio autobus (Linea de respiro)
        estadosServicioBusIdListTemp.removeAll(estadosServicioWorkshopIdListTemp);
        // Eliminando los datos faltantes de IdEstadoServicio taller (Linea de respiro)
        estadosServicioWorkshopIdListTemp2.removeAll(estadosServicioBusIdListTemp2);
        // Para poder obetener lo datos fuera del view / controller
        estadosServicioBusIdList = estadosServicioBusIdListTemp;
        // Example: bus ids [1, 2, 3] and workshop ids [2, 3, 4] give [1] to delete and [4] to
        // insert. removeAll drops every occurrence, so a repeated id disappears completely. These
        // fields now refer to the temp lists themselves, not to copies.
        estadosServicioWorkshopIdList = estadosServicioWorkshopIdListTemp2;
    }

    /**
     * Metodo: addNewEstadosServicio
     * Obtiene los Estados Servicio faltantes y los agrega al autobus
     */
    @Override
    public List<EstadoServicioWorkshop> addNewEstadosServicio() {
        // Preguntamos si faltan estados servicio en el autobus
        if(estadosServicioWorkshopIdList.isEmpty()){
            System.out.println("------ Todos los Estados Servicio están actualizados -------");
        }else{
            // Cambiando el texto informativo de la ventana
            downloadWindow.getLblDescargando().setText("Insertando Estados Servicio...");
            // Para cada IdEstadoServicioTaller entonces
            for(Integer estadoServicioWorkshopId : estadosServicioWorkshopIdList){
                // Creando un named query especifico donde se busca por IdEstadoServicio
                TypedQuery<EstadoServicioWorkshop> namedQuery = manager2.createNamedQuery("EstadoServicioWorkshop.findByIdEstadoServicio", EstadoServicioWorkshop.class);
                // Seteamos del parametro
                namedQuery.setParameter("idEstadoServicio", estadoServicioWorkshopId);
                // Agregamos el resultado a la lista de EstadoServicioWorkshop
                estadosServicioWorkshopNeededList.add(namedQuery.getSingleResult());
            }
            // Checamos si ya tenemos un EstadoServicioWorkshop
            if(estadosServicioWorkshopNeededList != null){
                // Para cada EstadoServicioWorkshop
                for(EstadoServicioWorkshop estadoServicioWorkshop : estadosServicioWorkshopNeededList){
                    // Each row gets its own transaction. A failed persist is logged, the loop goes
                    // on, and rows committed earlier stay. The returned list still holds rows
                    // whose persist failed. The getSingleResult calls above are outside any try,
                    // so an id matching no row or several rows throws out of the method before
                    // anything is inserted.
                    try {
                        // Creamos un nuevo EstadoServicioBus y lo llenamos con el EstadoServicioWorkshop
                        EstadoServicioBus estadoServicioBus = new EstadoServicioBus();
                        // The bus row keeps the workshop id, so the next comparison sees it as
                        // present in both databases.
                        estadoServicioBus.setIdEstadoServicio(estadoServicioWorkshop.getIdEstadoServicio());
                        estadoServicioBus.setEstadoServicio(estadoServicioWorkshop.getEstadoServicio());

                        // Creamos el nuevo objeto en autobus con el metodo persist
                        manager.getTransaction().begin();
                        manager.persist(estadoServicioBus);
                        manager.getTransaction().commit();
                    }catch (PersistenceException ex){
                        // Mensaje informativo
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Estado Servicio en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Return
        return estadosServicioWorkshopNeededList;
    }

    /**
     * Método: deleteOldEstadosServicio
     * Obtiene los EstadosServicio sobrantes y los elimina del autobus
     */
    @Override
    public List<EstadoServicioBus> deleteOldEstadosServicio() {
        // Preguntamos si sobran estados servicio en el autobus
        if(estadosServicioBusIdList.isEmpty()){
            System.out.println("------ No hay sobrantes en Estados Servicio del autobus -------");
        }else{
            // Cambiando el texto informativo de la ventana
            downloadWindow.getLblDescargando().setText("Eliminando Estados Servicio...");
            // Para cada IdEstadoServicioBus entonces
            for(Integer estadoServicioBusId : estadosServicioBusIdList){
                // Creando un named query especifico donde se busca por IdEstadoServicio
                TypedQuery<EstadoServicioBus> namedQuery = manager.createNamedQuery("EstadoServicioBus.findByIdEstadoServicio", EstadoServicioBus.class);
                // Seteamos del parametro
                namedQuery.setParameter("idEstadoServicio", estadoServicioBusId);
                // Agregamos el resultado a la lista de EstadoServicioBus
                estadosServicioBusToDeleteList.add(namedQuery.getSingleResult());
            }
            // Preguntamos si hay EstadoServicioBus para elminar
            if(estadosServicioBusToDeleteList != null){
                // Para cada EstadoServicioBus
                for(EstadoServicioBus estadoServicioBus : estadosServicioBusToDeleteList){
                    // remove only accepts entities managed by the same EntityManager; merge
                    // re-attaches these rows if a failed commit has detached them.
                    try {
                        // Eliminando el objeto creado en el autobus con el metodo remove
                        manager.getTransaction().begin();
                        manager.remove(manager.merge(estadoServicioBus));
                        manager.getTransaction().commit();
                    }catch (PersistenceException ex){
                        // Mensaje informativo
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Estado Servicio sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Return
        return estadosServicioBusToDeleteList;
    }


    /**
     * Método: updateEstadosServicio
     * Actualiza todos los registros de todos los Estado Servicio de taller al autobus.
     */
    @Override
    public List<EstadoServicioBus> updateEstadosServicio() {
        // Preguntamos si hay estados servicio en el taller
        if(estadosServicioWorkshopList.isEmpty()){
            System.out.println("------ No hay Estados Servicio en el taller -------");
        }else {
            // Cambiando el texto informativo de la ventana
            downloadWindow.getLblDescargando().setText("Actualizando Estados Servicio...");
            // Para cada estadoServicioWorkshop entonces
            for (EstadoServicioWorkshop estadoServicioWorkshop : estadosServicioWorkshopList) {
                // This loop covers every workshop row read during the comparison, including rows
                // just inserted. The method returns the bus rows from that same read, not the
                // merged results.
                try {
                    // Creamos un nuevo EstadoServicioBus y lo llenamos con el EstadoServicioWorkshop
                    EstadoServicioBus estadoServicioBus = new EstadoServicioBus();
                    estadoServicioBus.setIdEstadoServicio(estadoServicioWorkshop.getIdEstadoServicio());
                    estadoServicioBus.setEstadoServicio(estadoServicioWorkshop.getEstadoServicio());

                    // Reemplazamos el objeto en autobus con el metodo merge
                    manager.getTransaction().begin();
                    // merge copies this new object's state onto the bus row with the same id, or
                    // inserts it if no such row exists.
                    manager.merge(estadoServicioBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Estado Servicio en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Return
        return estadosServicioBusList;
    }
}
