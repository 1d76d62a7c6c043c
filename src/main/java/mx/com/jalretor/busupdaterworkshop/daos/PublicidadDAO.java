package mx.com.jalretor.busupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.busupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.busupdaterworkshop.entities.bus.PublicidadBus;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.ImpactoPublicidadWorkshop;
import mx.com.jalretor.busupdaterworkshop.entities.workshop.PublicidadWorkshop;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

/**
 * Copies every workshop ad (read through manager2) into the bus database (written through
 * manager), and sends the bus's ad impacts back to the workshop. All working lists are instance
 * fields, so one instance serves one comparison.
 */
public class PublicidadDAO implements IPublicidadDAO {
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();

    List<PublicidadBus> publicidadesBusList = new ArrayList<>();
    List<PublicidadWorkshop> publicidadesWorkshopList = new ArrayList<>();

    /**
     * removeAll changes the list it is called on. The Temp2 lists keep an untouched copy of the
     * same ids so that the opposite difference can still be taken.
     */
    List<Integer> publicidadesBusIdListTemp = new ArrayList<>();
    List<Integer> publicidadesWorkshopIdListTemp = new ArrayList<>();

    List<Integer> publicidadesBusIdListTemp2 = new ArrayList<>();
    List<Integer> publicidadesWorkshopIdListTemp2 = new ArrayList<>();

    List<Integer> publicidadesBusIdList = new ArrayList<>();
    List<Integer> publicidadesWorkshopIdList = new ArrayList<>();

    List<PublicidadWorkshop> publicidadesWorkshopNeededList = new ArrayList<>();
    List<PublicidadBus> publicidadesBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM PublicidadBus c";
    String jpql3 = "SELECT c FROM PublicidadWorkshop c";
    String jpql4 = "SELECT c FROM PublicidadBus c WHERE c.impactosPublicidad > 0";

    /**
     * The comparison runs here, so the download and delete lists show both databases as they stood
     * when this object was built, and uploadImpactosPublicidad has the bus it needs.
     */
    public PublicidadDAO() {
        comparePublicidades();
    }

//    METODO PARA COMPARAR LAS PUBLICIDADES DEL TALLER Y EL AUTOBUS
    @Override
    public void comparePublicidades() {
        System.out.println("Comparando Publicidades");
        downloadWindow.getLblDescargando().setText("Comparando Publicidades...");

        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<PublicidadBus> query2 = manager.createQuery(jpql2, PublicidadBus.class);
        TypedQuery<PublicidadWorkshop> query3 = manager2.createQuery(jpql3, PublicidadWorkshop.class);

        // getSingleResult expects exactly one AutobusLocalBus row and throws otherwise.
        autobusLocalBus = query.getSingleResult();

        publicidadesBusList = query2.getResultList();
        publicidadesWorkshopList = query3.getResultList();

        publicidadesBusList.forEach((publicidadBus) -> {
            publicidadesBusIdListTemp.add(publicidadBus.getIdPublicidad());
            publicidadesBusIdListTemp2.add(publicidadBus.getIdPublicidad());
        });

        publicidadesWorkshopList.forEach((publicidadWorkshop) -> {
            publicidadesWorkshopIdListTemp.add(publicidadWorkshop.getIdPublicidad());
            publicidadesWorkshopIdListTemp2.add(publicidadWorkshop.getIdPublicidad());
        });

        // Bus ids minus workshop ids: the ads to delete from the bus.
        publicidadesBusIdListTemp.removeAll(publicidadesWorkshopIdListTemp);
        // Workshop ids minus bus ids: the ads to download. It uses the Temp2 copy, because the
        // line above has already cut the bus Temp list.
        publicidadesWorkshopIdListTemp2.removeAll(publicidadesBusIdListTemp2);

        publicidadesBusIdList = publicidadesBusIdListTemp;
        publicidadesWorkshopIdList = publicidadesWorkshopIdListTemp2;
    }

//    METODO QUE DEVUELVE LA LISTA DE LAS PUBLICIDADES A DESCARGAR DEL TALLER
    @Override
    public List<PublicidadWorkshop> getPublicidadesToDownload() {
        if (publicidadesWorkshopIdList.isEmpty()) {
            System.out.println("------ Todas las Publicidades están actualizadas -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Publicidades...");
            for (Integer publicidadWorkshopId : publicidadesWorkshopIdList) {
                TypedQuery<PublicidadWorkshop> namedQuery = manager2
                        .createNamedQuery("PublicidadWorkshop.findByIdPublicidad", PublicidadWorkshop.class);
                namedQuery.setParameter("idPublicidad", publicidadWorkshopId);

                publicidadesWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return publicidadesWorkshopNeededList;
    }

//    METODO QUE DEVUELVE LA LISTA DE LAS PUBLICIDADES A ELIMINAR DEL AUTOBUS
    @Override
    public List<PublicidadBus> getPublicidadesToDelete() {
        if (publicidadesBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Publicidades del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Publicidades...");
            for (Integer publicidadBusId : publicidadesBusIdList) {
                TypedQuery<PublicidadBus> namedQuery = manager
                        .createNamedQuery("PublicidadBus.findByIdPublicidad", PublicidadBus.class);
                namedQuery.setParameter("idPublicidad", publicidadBusId);

                publicidadesBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return publicidadesBusToDeleteList;
    }

//    METODO PARA CREAR UNA NUEVA PUBLICIDAD EN EL AUTOBUS
    @Override
    public PublicidadBus addNewPublicidad(PublicidadWorkshop publicidadWorkshop) {
        PublicidadBus publicidadBus = new PublicidadBus();
        try {
            publicidadBus.setIdPublicidad(publicidadWorkshop.getIdPublicidad());
            publicidadBus.setNombrePublicidad(publicidadWorkshop.getNombrePublicidad());
            publicidadBus.setNombreArchivoPublicidad(publicidadWorkshop.getNombreArchivoPublicidad());
            // The first 13 characters of the workshop location are replaced with "/home/autobus/".
            publicidadBus.setLocacionArchivoPublicidad(
                    "/home/autobus/" + publicidadWorkshop.getLocacionArchivoPublicidad().substring(13));
            publicidadBus.setFechaAltaPublicidad(publicidadWorkshop.getFechaAltaPublicidad());
            publicidadBus.setFechaInicioPublicidad(publicidadWorkshop.getFechaInicioPublicidad());
            publicidadBus.setFechaFinPublicidad(publicidadWorkshop.getFechaFinPublicidad());
            publicidadBus.setImpactosPublicidad(0);

            manager.getTransaction().begin();
            manager.persist(publicidadBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva Publicidad en el autobús");
            ex.printStackTrace();
        }
        // The entity is returned even if persisting failed.
        return publicidadBus;
    }

//    METODO PARA ELIMINAR UNA PUBLICIDAD EN EL AUTOBUS
    @Override
    public String deleteOldPublicidad(PublicidadBus publicidadBus) {
        String publicidad = null;
        try {
            // The name is read before removal so it can be returned.
            publicidad = publicidadBus.getNombrePublicidad();
            manager.getTransaction().begin();
            manager.remove(manager.merge(publicidadBus));
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando una Publicidad sobrante en el autobús");
            ex.printStackTrace();
        }
        return publicidad;
    }

//    METODO PARA MODIFICAR LAS PUBLICIDADES EN EL AUTOBUS
    @Override
    public List<PublicidadBus> updatePublicidades() {
        if (publicidadesWorkshopList.isEmpty()) {
            System.out.println("------ No hay Publicidades en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Publicidades...");
            PublicidadBus publicidadBusTemp;
            PublicidadBus publicidadBus;
            for (PublicidadWorkshop publicidadWorkshop : publicidadesWorkshopList) {
                try {
                    // New ads have to be added first; one whose insert failed is skipped.
                    publicidadBusTemp = manager.find(PublicidadBus.class, publicidadWorkshop.getIdPublicidad());
                    if (publicidadBusTemp == null) {
                        continue;
                    }
                    publicidadBus = new PublicidadBus();
                    publicidadBus.setIdPublicidad(publicidadWorkshop.getIdPublicidad());
                    publicidadBus.setNombrePublicidad(publicidadWorkshop.getNombrePublicidad());
                    publicidadBus.setNombreArchivoPublicidad(publicidadWorkshop.getNombreArchivoPublicidad());
                    // The file location is kept from the bus row.
                    publicidadBus.setLocacionArchivoPublicidad(publicidadBusTemp.getLocacionArchivoPublicidad());
                    publicidadBus.setFechaAltaPublicidad(publicidadWorkshop.getFechaAltaPublicidad());
                    publicidadBus.setFechaInicioPublicidad(publicidadWorkshop.getFechaInicioPublicidad());
                    publicidadBus.setFechaFinPublicidad(publicidadWorkshop.getFechaFinPublicidad());
                    // Impacts are reset, so uploadImpactosPublicidad has to run first.
                    publicidadBus.setImpactosPublicidad(0);

                    manager.getTransaction().begin();
                    manager.merge(publicidadBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una Publicidad en el autobús");
                    ex.printStackTrace();
                }
            }
        }
        // This returns the bus list read during the comparison, not the merged results.
        return publicidadesBusList;
    }

//    METODO PARA SUBIR AL TALLER LOS IMPACTOS DE LAS PUBLICIDADES
    @Override
    public List<PublicidadBus> uploadImpactosPublicidad() {
        downloadWindow.getLblDescargando().setText("Insertando Impactos de Publicidades...");

        TypedQuery<PublicidadBus> query = manager.createQuery(jpql4, PublicidadBus.class);

        List<PublicidadBus> publicidadesBusImpactsToUpload = query.getResultList();

        for (PublicidadBus publicidadBus : publicidadesBusImpactsToUpload) {
            try {
                ImpactoPublicidadWorkshop impactoPublicidadWorkshop = new ImpactoPublicidadWorkshop();
                PublicidadWorkshop publicidadWorkshop = new PublicidadWorkshop(publicidadBus.getIdPublicidad());
                impactoPublicidadWorkshop.setIdPublicidad(publicidadWorkshop);
                AutobusWorkshop autobusWorkshop = new AutobusWorkshop(autobusLocalBus.getIdAutobus().getIdAutobus());
                impactoPublicidadWorkshop.setIdAutobus(autobusWorkshop);
                int impactos = publicidadBus.getImpactosPublicidad();
                impactoPublicidadWorkshop.setImpactosPublicidad(impactos);
                Date actualDate = new Date();
                impactoPublicidadWorkshop.setFechaImpactoPublicidad(actualDate);

                // The workshop insert commits before the bus counter is reset.
                manager2.getTransaction().begin();
                manager2.persist(impactoPublicidadWorkshop);
                manager2.getTransaction().commit();

                publicidadBus.setImpactosPublicidad(0);
                manager.getTransaction().begin();
                manager.merge(publicidadBus);
                manager.getTransaction().commit();
            } catch (PersistenceException ex) {
                System.out.println("Ha ocurrido una excepcion sql actualizando los impactos de una Publicidad en el taller");
                ex.printStackTrace();
            }
        }

        return publicidadesBusImpactsToUpload;
    }

}
