/*
 * Synchronises service categories from the workshop database into the bus database, using manager
 * for the bus side and manager2 for the workshop side. The constructor runs
 * compareCategoriasServicio, which loads every category on both sides and derives, by id, the
 * workshop categories missing on the bus and the bus categories absent from the workshop. The add
 * and delete methods then perform the writes themselves. updateCategoriasServicio afterwards
 * overwrites every bus category's name with the workshop's.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.CategoriaServicioBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.CategoriaServicioWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * All results live in fields filled by one comparison, so the add, delete and update methods use
 * whatever compareCategoriasServicio last produced.
 */
public class CategoriaServicioDAO implements ICategoriaServicioDAO {
    
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();

    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    List<CategoriaServicioBus> categoriasServicioBusList = new ArrayList<>();
    List<CategoriaServicioWorkshop> categoriasServicioWorkshopList = new ArrayList<>();
    /**
     * Each pair holds the same ids twice. One copy is trimmed by removeAll, and the other stays
     * whole as the argument of the opposite comparison.
     */
    List<Integer> categoriasServicioBusIdListTemp = new ArrayList<>();
    List<Integer> categoriasServicioWorkshopIdListTemp = new ArrayList<>();
    List<Integer> categoriasServicioBusIdListTemp2 = new ArrayList<>();
    List<Integer> categoriasServicioWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * After comparison these refer to the trimmed Temp lists: bus ids to delete and workshop ids
     * to insert.
     */
    List<Integer> categoriasServicioBusIdList = new ArrayList<>();
    List<Integer> categoriasServicioWorkshopIdList = new ArrayList<>();
    List<CategoriaServicioWorkshop> categoriasServicioWorkshopNeededList = new ArrayList<>();
    List<CategoriaServicioBus> categoriasServicioBusToDeleteList = new ArrayList<>();
    
    String jpql = "SELECT c FROM CategoriaServicioBus c";
    String jpql2 = "SELECT c FROM CategoriaServicioWorkshop c";

    /**
     * Comparison runs at construction, so the other methods can be called right away.
     */
    public CategoriaServicioDAO() {
        compareCategoriasServicio();
    }
    
    /**
     * The id lists are appended to and never cleared in this class, so a second call adds the same
     * ids again.
     */
    @Override
    public void compareCategoriasServicio() {
        
        System.out.println("Comparando Categorias Servicio");
        downloadWindow.getLblDescargando().setText("Comparando Categorias Servicio...");

        TypedQuery<CategoriaServicioBus> query = manager.createQuery(jpql, CategoriaServicioBus.class);
        TypedQuery<CategoriaServicioWorkshop> query2 = manager2.createQuery(jpql2, CategoriaServicioWorkshop.class);
        
        //Obtiene las Categorias Servicio del Bus
        categoriasServicioBusList = query.getResultList();

        //Obtiene las Categorias Servicio del Workshop
        categoriasServicioWorkshopList = query2.getResultList();

        //Se hacen los dos arrays copias de las listas (solo id) para poder comparar sin perder el array original
        //Esto se hace porque el metodo removeAll funciona de forma <<destructiva>> linea abajo
        categoriasServicioBusList.forEach(categoriaServicioBus -> {
            categoriasServicioBusIdListTemp.add(categoriaServicioBus.getIdCategoriaServicio());
            categoriasServicioBusIdListTemp2.add(categoriaServicioBus.getIdCategoriaServicio());
        });
        categoriasServicioWorkshopList.forEach(categoriaServicioWorkshop -> {
            categoriasServicioWorkshopIdListTemp.add(categoriaServicioWorkshop.getIdCategoriaServicio());
            categoriasServicioWorkshopIdListTemp2.add(categoriaServicioWorkshop.getIdCategoriaServicio());
        });

        //Se comparan los arrays temporales
        categoriasServicioBusIdListTemp.removeAll(categoriasServicioWorkshopIdListTemp);
        // Example: bus ids [5, 6] and workshop ids [6, 7] leave [5] to delete from the bus and [7]
        // to insert into it.
        categoriasServicioWorkshopIdListTemp2.removeAll(categoriasServicioBusIdListTemp2);

        //Se asignan los arrays temporales ya comparados a los principales
        categoriasServicioBusIdList = categoriasServicioBusIdListTemp;
        categoriasServicioWorkshopIdList = categoriasServicioWorkshopIdListTemp2;

    }
    
    /**
     * Fetches each missing workshop category, then inserts a copy with the same id and name. Each
     * insert has its own transaction, so a failure skips only that category. Returns the fetched
     * workshop entities, including any whose insert failed.
     */
    @Override
    public List<CategoriaServicioWorkshop> addNewCategoriasServicio() {

        if (categoriasServicioWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Categorias Servicio están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Categorias Servicio...");
            for (Integer categoriaServicioWorkshopId : categoriasServicioWorkshopIdList) {
                TypedQuery<CategoriaServicioWorkshop> namedQuery = manager2.createNamedQuery("CategoriaServicioWorkshop.findByIdCategoriaServicio", CategoriaServicioWorkshop.class);
                namedQuery.setParameter("idCategoriaServicio", categoriaServicioWorkshopId);
                // getSingleResult throws NoResultException if the category has left the workshop
                // since the comparison; this call is outside any try.
                categoriasServicioWorkshopNeededList.add(namedQuery.getSingleResult());
            }

            if (categoriasServicioWorkshopNeededList != null) {
                for (CategoriaServicioWorkshop categoriaServicioWorkshop : categoriasServicioWorkshopNeededList) {
                    try {

                        //Se obtienen los datos del taller
                        CategoriaServicioBus categoriaServicioBus = new CategoriaServicioBus();
                        
                        categoriaServicioBus.setIdCategoriaServicio(categoriaServicioWorkshop.getIdCategoriaServicio());
                        categoriaServicioBus.setNombreCategoriaServicio(categoriaServicioWorkshop.getNombreCategoriaServicio());
                        manager.getTransaction().begin();
                        manager.persist(categoriaServicioBus);
                        manager.getTransaction().commit();

                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando una nueva Categoría Servicio en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }

        return categoriasServicioWorkshopNeededList;

    }
    
    /**
     * Loads each surplus bus category and removes it, one transaction per row. Returns the loaded
     * entities whether or not their removal succeeded.
     */
    @Override
    public List<CategoriaServicioBus> deleteOldCategoriasServicio() {

        if (categoriasServicioBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Categorias Servicio del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Categorias Servicio...");
            for (Integer categoriaServicioBusId : categoriasServicioBusIdList) {
                TypedQuery<CategoriaServicioBus> namedQuery = manager.createNamedQuery("CategoriaServicioBus.findByIdCategoriaServicio", CategoriaServicioBus.class);
                namedQuery.setParameter("idCategoriaServicio", categoriaServicioBusId);
                categoriasServicioBusToDeleteList.add(namedQuery.getSingleResult());
            }
            
            if (categoriasServicioBusToDeleteList != null) {
                for (CategoriaServicioBus categoriaServicioBus : categoriasServicioBusToDeleteList) {
                    try {

                        manager.getTransaction().begin();
                        // remove needs a managed entity, so the row is passed through merge first.
                        manager.remove(manager.merge(categoriaServicioBus));
                        manager.getTransaction().commit();

                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando una Categorias Servicio sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }

        return categoriasServicioBusToDeleteList;

    }
    
    /**
     * Merges every workshop category, including ones just inserted, so each bus category's name
     * matches the workshop's. By JPA merge rules, a category the bus lacks is inserted. Returns
     * categoriasServicioBusList as read during the comparison, so it still lists deleted rows and
     * lacks added ones.
     */
    @Override
    public List<CategoriaServicioBus> updateCategoriasServicio() {

        if (categoriasServicioWorkshopList.isEmpty()) {
            System.out.println("------ No hay Categorias Servicio en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Categorias Servicio...");
            for (CategoriaServicioWorkshop categoriaServicioWorkshop : categoriasServicioWorkshopList) {
                try {
                    //Se obtienen los datos del taller y se actualizan los del autobús
                    CategoriaServicioBus categoriaServicioBus = new CategoriaServicioBus();
                    //Se actualizan los datos
                    categoriaServicioBus.setIdCategoriaServicio(categoriaServicioWorkshop.getIdCategoriaServicio());
                    categoriaServicioBus.setNombreCategoriaServicio(categoriaServicioWorkshop.getNombreCategoriaServicio());
                    manager.getTransaction().begin();
                    // Each merge commits on its own, so one failing category leaves the rest
                    // updated.
                    manager.merge(categoriaServicioBus);
                    manager.getTransaction().commit();

                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una Categorias Servicio en el autobús");
                    ex.printStackTrace();
                }
            } //Fin del for
        }

        return categoriasServicioBusList;
    }

    
}
