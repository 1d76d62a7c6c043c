package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.GeneroCancionBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.GeneroCancionWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Copies GeneroCancion rows from the workshop database (manager2) into the bus database (manager),
 * matching by IdGeneroCancion. Here the get methods only collect rows. The caller inserts or
 * deletes each one through addNewGeneroCancion and deleteOldGeneroCancion.
 */
public class GeneroCancionDAO implements IGeneroCancionDAO {
    // Incovación a la ventana principal
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    // Invocación a la conexión
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    // Creando un manager de autobus
    EntityManager manager = jpa.getManager();
    // Creando un manager de taller
    EntityManager manager2 = jpa.getManager2();
    // Creando List de GeneroCancionBus
    List<GeneroCancionBus> generosCancionBusList = new ArrayList<>();
    // Lista para obtener los GeneroCancionWorkshop
    List<GeneroCancionWorkshop> generosCancionWorkshopList = new ArrayList<>();
    // Lisa temporal para igualar las listas de la comparacion
    List<Integer> generosCancionBusIdListTemp = new ArrayList<>();
    /**
     * Each side has two copies of its ids because removeAll changes the list in place. Each
     * difference has to start from a full set of ids.
     */
    List<Integer> generosCancionWorkshopIdListTemp = new ArrayList<>();
    // Lisa temporal para igualar las listas de la comparacion
    List<Integer> generosCancionBusIdListTemp2 = new ArrayList<>();
    List<Integer> generosCancionWorkshopIdListTemp2 = new ArrayList<>();
    // Listas globales para acceder a ellas fuera del metodo
    List<Integer> generosCancionBusIdList = new ArrayList<>();
    /**
     * After the comparison these hold the ids found only in the bus (to delete) and only in the
     * workshop (to insert).
     */
    List<Integer> generosCancionWorkshopIdList = new ArrayList<>();
    // Lista con los GeneroCancion que ocupan ser insertados en el autobus
    List<GeneroCancionWorkshop> generosCancionWorkshopNeededList = new ArrayList<>();
    // Lista con los GeneroCancion a eliminar en el autobus
    List<GeneroCancionBus> generosCancionBusToDeleteList = new ArrayList<>();
    // Consulta en Autobus
    String jpql = "SELECT c FROM GeneroCancionBus c";
    // Consulta en Taller
    String jpql2 = "SELECT c FROM GeneroCancionWorkshop c";

    // Constructor
    public GeneroCancionDAO(){
        // Creating an instance queries both databases and updates the window label, so the lists
        // are ready before any get method is called.
        compareGenerosCancion();
    }

    /**
     * Metodo: compareGenerosCancion
     * Compara las Id de Generos Cancion en Taller y Autobus y los almacena en listas globales
     */
    @Override
    public void compareGenerosCancion() {
        // Mensaje informativo
        System.out.println("Comparando Generos Cancion");
        // Cambiando el texto informativo de la ventana
        downloadWindow.getLblDescargando().setText("Comparando Generos Cancion...");
        // Creando un query desde el manager de Autobús (Linea de descanso)
        TypedQuery<GeneroCancionBus> query = manager.createQuery(jpql, GeneroCancionBus.class);
        // Creando un query desde el manager de Taller (Linea de descanso)
        TypedQuery<GeneroCancionWorkshop> query2 = manager2.createQuery(jpql2, GeneroCancionWorkshop.class);
        // Obteniendo una lista desde la conexión de autobus a partir del jpql (Linea de descanso)
        generosCancionBusList = query.getResultList();
        // Obteniendo una lista desde la conexión de taller a partir del jpql (Linea de descanso)
        generosCancionWorkshopList = query2.getResultList();
        // Agregando el IdGeneroCancion del autobus con una lista temporal
        generosCancionBusList.forEach(generoCancionBus -> {
            generosCancionBusIdListTemp.add(generoCancionBus.getIdGeneroCancion());
            generosCancionBusIdListTemp2.add(generoCancionBus.getIdGeneroCancion());
        });
        // Agragando el IdGeneroCancion del taller con una lista temporal
        generosCancionWorkshopList.forEach(generoCancionWorkshop -> {
            generosCancionWorkshopIdListTemp.add(generoCancionWorkshop.getIdGeneroCancion());
            generosCancionWorkshopIdListTemp2.add(generoCancionWorkshop.getIdGeneroCancion());
        });
        // Eliminando los datos sobrantes de IdGeneroCancion autobus (Linea de respiro)
        generosCancionBusIdListTemp.removeAll(generosCancionWorkshopIdListTemp);
        // Eliminando los datos faltantes de IdGeneroCancion taller (Linea de respiro)
        generosCancionWorkshopIdListTemp2.removeAll(generosCancionBusIdListTemp2);
        // Para poder obetener lo datos fuera del view / controller
        generosCancionBusIdList = generosCancionBusIdListTemp;
        // Example: bus ids [5, 6] and workshop ids [6, 7] give [5] to delete and [7] to insert.
        // These fields refer to the temp lists themselves, not to copies.
        generosCancionWorkshopIdList = generosCancionWorkshopIdListTemp2;
    }

    /**
     * Metodo: getGenerosCancionToDownload
     * Obtiene la lista de GeneroCancionWorkshop para insertarla en Autobús.
     */
    @Override
    public List<GeneroCancionWorkshop> getGenerosCancionToDownload() {
        // Preguntamos si ha cambiado el GeneroCancion de taller
        if(generosCancionWorkshopIdList.isEmpty()){
            System.out.println("------ Todos los Generos Cancion están actualizados -------");
        }else {
            // Cambiando el texto informativo de la ventana
            downloadWindow.getLblDescargando().setText("Insertando Generos Cancion...");
            // Para cada IdGeneroCancioWorkshop entonces
            for (Integer generoCancionWorkshopId : generosCancionWorkshopIdList) {
                // Creando un named query especifico donde se busca por IdGeneroCancion
                TypedQuery<GeneroCancionWorkshop> namedQuery = manager2.createNamedQuery("GeneroCancionWorkshop.findByIdGeneroCancion", GeneroCancionWorkshop.class);
                // Seteamos del parametro
                namedQuery.setParameter("idGeneroCancion", generoCancionWorkshopId);
                // Agregamos el resultado a la lista de GeneroCancionWorkshop
                generosCancionWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        // Return
        return generosCancionWorkshopNeededList;
    }

    /**
     * Método: getGenerosCancionToDelete
     * Obtiene la lista de GeneroCancionBus para eliminarla del autobús.
     */
    @Override
    public List<GeneroCancionBus> getGenerosCancionToDelete() {
        // Preguntamos si ha cambiado el GeneroCancion
        if(generosCancionBusIdList.isEmpty()){
            System.out.println("------ No hay sobrantes en Generos Cancion del autobus -------");
        }else {
            // Cambiando el texto informativo de la ventana
            downloadWindow.getLblDescargando().setText("Eliminando Generos Cancion...");
            // Para cada IdGeneroCancionBus entonces
            for (Integer generoCancionBusId : generosCancionBusIdList) {
                // Creando un named query especifico donde se busca por IdGeneroCancion
                TypedQuery<GeneroCancionBus> namedQuery = manager.createNamedQuery("GeneroCancionBus.findByIdGeneroCancion", GeneroCancionBus.class);
                // Seteamos del parametro
                namedQuery.setParameter("idGeneroCancion", generoCancionBusId);
                // Agregamos el resultado a la lista de generosCancionBusToDeleteList  que luego usaremos para eliminar
                generosCancionBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        // Return
        return generosCancionBusToDeleteList;
    }

    /**
     * Método: addNewGeneroCancion
     * Agrega un nuevo Genero Cancion en autobus a partir del Genero Cancion de taller.
     * @param generoCancionWorkshop
     */
    @Override
    public GeneroCancionBus addNewGeneroCancion(GeneroCancionWorkshop generoCancionWorkshop) {
        // Creamos un nuevo GeneroCancionBus y lo llenamos con el GeneroCancionWorkshop
        GeneroCancionBus generoCancionBus = new GeneroCancionBus();
        // A null argument throws NullPointerException. The catch only handles
        // PersistenceException. A null cover location, or one shorter than 13 characters
        // (StringIndexOutOfBoundsException), escapes this method.
        try {
            // The bus row keeps the workshop id, so the next comparison sees it as present in both
            // databases.
            generoCancionBus.setIdGeneroCancion(generoCancionWorkshop.getIdGeneroCancion());
            generoCancionBus.setGeneroCancion(generoCancionWorkshop.getGeneroCancion());
            generoCancionBus.setNombreCarpetaGeneroCancion(generoCancionWorkshop.getNombreCarpetaGeneroCancion());
            generoCancionBus.setNombrePortadaGeneroCancion(generoCancionWorkshop.getNombrePortadaGeneroCancion());
            // Modificando la locación de la portada del genero en autobus. '/home/autobus/...'
            generoCancionBus.setLocacionPortadaGeneroCancion("/home/autobus/" + generoCancionWorkshop.getLocacionPortadaGeneroCancion().substring(13));

            // Creamos el nuevo objeto en autobus con el metodo persist
            manager.getTransaction().begin();
            // The object is returned with its fields set even when persist fails.
            manager.persist(generoCancionBus);
            manager.getTransaction().commit();
        }catch (PersistenceException ex){
            // Mensaje informativo
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Genero Cancion en el autobús");
            ex.printStackTrace();
        }
        // Return
        return generoCancionBus;
    }

    /**
     * Método: deleteOldGeneroCancion
     * Elimina un Genero Cancion sobrante en autobus.
     * @param generoCancionBus
     */
    @Override
    public String deleteOldGeneroCancion(GeneroCancionBus generoCancionBus) {
        // Creando variable para mostrar lo eliminado
        String tipo = null;
        // The argument comes from getGenerosCancionToDelete; merge re-attaches it to manager
        // if a failed commit has detached it. The name is read before
        // removal so it can still be returned once the row is gone.
        try {
            // Mensaje informativo
            tipo = generoCancionBus.getGeneroCancion();
            // Eliminando el objeto creado en el autobus con el metodo remove
            manager.getTransaction().begin();
            manager.remove(manager.merge(generoCancionBus));
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando un Genero Cancion sobrante en el autobús");
            ex.printStackTrace();
        }
        // Return
        return tipo;
    }

    /**
     * Método: updateGenerosCancion
     * Actualiza todos los registros de todos los Generos Cancion de taller al autobus.
     */
    @Override
    public List<GeneroCancionBus> updateGenerosCancion() {
        // Preguntamos si hay Generos Cancion en el taller
        if (generosCancionWorkshopList.isEmpty()) {
            System.out.println("------ No hay Generos Cancion en el taller -------");
        } else {
            // Cambiando el texto informativo de la ventana
            downloadWindow.getLblDescargando().setText("Actualizando Generos Cancion...");
            // Para cada generosCancionWorkshop entonces
            for (GeneroCancionWorkshop generoCancionWorkshop : generosCancionWorkshopList) {
                // New genres have to be inserted before this runs. A genre still missing on the
                // bus, such as one whose insert failed, is skipped.
                try {
                    // <----------------- LOCACION PORTADA ---------------------------->
                    // Obteniendo el objeto GeneroCancionBus a partir del metodo find
                    GeneroCancionBus generoCancionBusTemp = manager.find(GeneroCancionBus.class, generoCancionWorkshop.getIdGeneroCancion());
                    if (generoCancionBusTemp == null) {
                        continue;
                    }
                    // Creamos un nuevo GeneroCancionBus y lo llenamos con el generoCancionWorkshop
                    GeneroCancionBus generoCancionBus = new GeneroCancionBus();
                    generoCancionBus.setIdGeneroCancion(generoCancionWorkshop.getIdGeneroCancion());
                    generoCancionBus.setGeneroCancion(generoCancionWorkshop.getGeneroCancion());
                    generoCancionBus.setNombreCarpetaGeneroCancion(generoCancionWorkshop.getNombreCarpetaGeneroCancion());
                    generoCancionBus.setNombrePortadaGeneroCancion(generoCancionWorkshop.getNombrePortadaGeneroCancion());
                    // Aquí usamos los datos que obtuvimos del generoCancionBusTemp obtenido desde el find
                    generoCancionBus.setLocacionPortadaGeneroCancion(generoCancionBusTemp.getLocacionPortadaGeneroCancion());

                    // Reemplazamos el objeto en autobus con el metodo merge
                    manager.getTransaction().begin();
                    // The cover location is kept from the existing bus row, because insertion
                    // rewrote it to start with /home/autobus/. For a 20-character workshop
                    // location, the bus value is "/home/autobus/" followed by its last 7
                    // characters. merge copies this state onto the instance find already loaded.
                    manager.merge(generoCancionBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Genero Cancion en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // Return
        return generosCancionBusList;
    }
}
