/*
 * Synchronises brand levels from the workshop database into the bus database. Construction runs
 * the comparison once. It reads every NivelMarcaBus through manager and every NivelMarcaWorkshop
 * through manager2, then keeps two id differences in fields: ids present only on the bus and ids
 * present only in the workshop. addNewNivelesMarca inserts the workshop-only rows,
 * deleteOldNivelesMarca removes the bus-only rows and updateNivelesMarca merges every workshop
 * row. All three use the lists computed at construction and write through manager, one transaction
 * per row.
 */
package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.NivelMarcaBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.NivelMarcaWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class NivelMarcaDAO implements INivelMarcaDAO {
    /**
     * Each phase writes its progress text to this window's getLblDescargando() label before
     * working.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager serves every NivelMarcaBus query and write; manager2 is only used to read
     * NivelMarcaWorkshop rows.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    List<NivelMarcaBus> nivelesMarcaBusList = new ArrayList<>();
    List<NivelMarcaWorkshop> nivelesMarcaWorkshopList = new ArrayList<>();
    /**
     * Each side's ids are kept twice because removeAll changes its target: one copy loses the
     * other side's ids while the other copy stays whole to serve as the argument.
     */
    List<Integer> nivelesMarcaBusIdListTemp = new ArrayList<>();
    List<Integer> nivelesMarcaWorkshopIdListTemp = new ArrayList<>();
    List<Integer> nivelesMarcaBusIdListTemp2 = new ArrayList<>();
    List<Integer> nivelesMarcaWorkshopIdListTemp2 = new ArrayList<>();
    /**
     * Bus-only ids (to delete) and workshop-only ids (to insert), both filled by
     * compareNivelesMarca.
     */
    List<Integer> nivelesMarcaBusIdList = new ArrayList<>();
    List<Integer> nivelesMarcaWorkshopIdList = new ArrayList<>();
    List<NivelMarcaWorkshop> nivelesMarcaWorkshopNeededList = new ArrayList<>();
    List<NivelMarcaBus> nivelesMarcaBusToDeleteList = new ArrayList<>();
    String jpql = "SELECT c FROM NivelMarcaBus c";
    String jpql2 = "SELECT c FROM NivelMarcaWorkshop c";

    public NivelMarcaDAO() {
        // Field initializers have already obtained both managers when this runs; the other methods
        // only read the lists it leaves and never compare again.
        compareNivelesMarca();
    }
    
    /**
     * Lee las tablas de niveles de marca en ambas BDs y realiza una comparación para 
     * determinar que datos deberían estar en la BD del autobus
     */
    @Override
    public void compareNivelesMarca() {
        System.out.println("Comparando Niveles Marca");
        downloadWindow.getLblDescargando().setText("Comparando Niveles Marcas...");
        TypedQuery<NivelMarcaBus> query = manager.createQuery(jpql, NivelMarcaBus.class);
        TypedQuery<NivelMarcaWorkshop> query2 = manager2.createQuery(jpql2, NivelMarcaWorkshop.class);
        nivelesMarcaBusList = query.getResultList();
        nivelesMarcaWorkshopList = query2.getResultList();
        
        nivelesMarcaBusList.forEach((nivelMarcaBus) -> {
            nivelesMarcaBusIdListTemp.add(nivelMarcaBus.getIdNivelMarca());
            nivelesMarcaBusIdListTemp2.add(nivelMarcaBus.getIdNivelMarca());
        });
        nivelesMarcaWorkshopList.forEach((nivelMarcaWorkshop) -> {
            nivelesMarcaWorkshopIdListTemp.add(nivelMarcaWorkshop.getIdNivelMarca());
            nivelesMarcaWorkshopIdListTemp2.add(nivelMarcaWorkshop.getIdNivelMarca());
        });
        // removeAll drops every occurrence of a matching id; e.g. bus ids [1,2,3] against workshop
        // ids [2,3,4] leave [1] here and [4] in the workshop copy on the next line.
        nivelesMarcaBusIdListTemp.removeAll(nivelesMarcaWorkshopIdListTemp);
        nivelesMarcaWorkshopIdListTemp2.removeAll(nivelesMarcaBusIdListTemp2);
        
        // These fields now refer to the Temp lists themselves rather than to copies.
        nivelesMarcaBusIdList = nivelesMarcaBusIdListTemp;
        nivelesMarcaWorkshopIdList = nivelesMarcaWorkshopIdListTemp2;
    }

    @Override
    public List<NivelMarcaWorkshop> addNewNivelesMarca() {
        // Empty when every workshop id already exists on the bus; nothing is written and the
        // needed list is returned as it stands.
        if (nivelesMarcaWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Niveles Marca están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Niveles Marcas...");
            for (Integer nivelMarcaWorkshopId : nivelesMarcaWorkshopIdList) {
                // Each id is looked up again by named query. getSingleResult throws unless exactly
                // one row matches, and because the lookup is outside the try, that exception
                // leaves the method.
                TypedQuery<NivelMarcaWorkshop> namedQuery = manager2.createNamedQuery("NivelMarcaWorkshop.findByIdNivelMarca", NivelMarcaWorkshop.class);
                namedQuery.setParameter("idNivelMarca", nivelMarcaWorkshopId);
                nivelesMarcaWorkshopNeededList.add(namedQuery.getSingleResult());
            }
            if (nivelesMarcaWorkshopNeededList != null) {

                for (NivelMarcaWorkshop nivelMarcaWorkshop : nivelesMarcaWorkshopNeededList) {
                    try {
                        // A new bus entity copies the workshop id and name so the bus row keeps
                        // the workshop's key; each row commits alone, so a PersistenceException is
                        // printed and the loop goes on to the next row.
                        NivelMarcaBus nivelMarcaBus = new NivelMarcaBus();
                        nivelMarcaBus.setIdNivelMarca(nivelMarcaWorkshop.getIdNivelMarca());
                        nivelMarcaBus.setNivelMarca(nivelMarcaWorkshop.getNivelMarca());
                        manager.getTransaction().begin();
                        manager.persist(nivelMarcaBus);
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Nivel Marca en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        return nivelesMarcaWorkshopNeededList;
    }

    @Override
    public List<NivelMarcaBus> deleteOldNivelesMarca() {
        if (nivelesMarcaBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Niveles Marca del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Niveles Marcas...");

            for (Integer nivelMarcaBusId : nivelesMarcaBusIdList) {
                TypedQuery<NivelMarcaBus> namedQuery = manager.createNamedQuery("NivelMarcaBus.findByIdNivelMarca", NivelMarcaBus.class);
                namedQuery.setParameter("idNivelMarca", nivelMarcaBusId);
                // Loaded through manager; merge re-attaches it for remove if a failed commit has
                // detached it.
                nivelesMarcaBusToDeleteList.add(namedQuery.getSingleResult());
            }
            if (nivelesMarcaBusToDeleteList != null) {

                for (NivelMarcaBus nivelMarcaBus : nivelesMarcaBusToDeleteList) {
                    try {
                        // merge hands back the managed instance and remove acts on that instance;
                        // committing per row means one failed delete leaves earlier deletes in
                        // place.
                        manager.getTransaction().begin();
                        manager.remove(manager.merge(nivelMarcaBus));
                        manager.getTransaction().commit();
                    } catch (PersistenceException ex) {
                        System.out.println("Ha ocurrido una excepcion sql eliminando un Nivel Marca sobrante en el autobús");
                        ex.printStackTrace();
                    }
                }
            }
        }
        return nivelesMarcaBusToDeleteList;
    }

    /**
     * Copia (merge) en el autobus todos los niveles de marca del taller
     * @return los niveles de marca del autobus leídos en la comparación
     */
    @Override
    public List<NivelMarcaBus> updateNivelesMarca() {
        if (nivelesMarcaWorkshopList.isEmpty()) {
            System.out.println("------ No hay Nivels Marca en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Niveles Marcas...");

            for (NivelMarcaWorkshop nivelMarcaWorkshop : nivelesMarcaWorkshopList) {
                try {
                    // merge inserts when no bus row has this id and otherwise overwrites the name,
                    // so this pass also reaches rows that addNewNivelesMarca may have inserted.
                    NivelMarcaBus nivelMarcaBus = new NivelMarcaBus();
                    nivelMarcaBus.setIdNivelMarca(nivelMarcaWorkshop.getIdNivelMarca());
                    nivelMarcaBus.setNivelMarca(nivelMarcaWorkshop.getNivelMarca());
                    manager.getTransaction().begin();
                    manager.merge(nivelMarcaBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Nivel Marca en el autobús");
                    ex.printStackTrace();
                    
                }
            }
        }
        // The list returned here was read at construction, so it does not show the merges just
        // made.
        return nivelesMarcaBusList;
    }
}
