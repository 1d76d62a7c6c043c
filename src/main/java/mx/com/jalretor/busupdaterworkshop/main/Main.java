/*
 * Runs one full update pass from start to finish on the main thread. It sets the Swing look and
 * feel, prepares the download window and its cancel button, then calls the controllers one after
 * another. Most groups of calls first clear records, then download related lookup data, then add
 * or update the main records, with answer and ping uploads placed between groups. Ten of the calls
 * return a Boolean that goes into a list, and the outcome string uploaded at the end depends on
 * all of them. The process then ends through System.exit.
 */
package mx.com.jalretor.busupdaterworkshop.main;

import com.jtattoo.plaf.DecorationHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import mx.com.jalretor.busupdaterworkshop.controllers.AutobusController;
import mx.com.jalretor.busupdaterworkshop.controllers.CancionController;
import mx.com.jalretor.busupdaterworkshop.controllers.CapituloController;
import mx.com.jalretor.busupdaterworkshop.controllers.CategoriaServicioController;
import mx.com.jalretor.busupdaterworkshop.controllers.DescargaAutobusController;
import mx.com.jalretor.busupdaterworkshop.controllers.EmpleadoController;
import mx.com.jalretor.busupdaterworkshop.controllers.EncuestaController;
import mx.com.jalretor.busupdaterworkshop.controllers.EstadoAutobusController;
import mx.com.jalretor.busupdaterworkshop.controllers.EstadoBuspadController;
import mx.com.jalretor.busupdaterworkshop.controllers.EstadoMarcaController;
import mx.com.jalretor.busupdaterworkshop.controllers.EstadoServicioController;
import mx.com.jalretor.busupdaterworkshop.controllers.GeneroCancionController;
import mx.com.jalretor.busupdaterworkshop.controllers.GeneroPeliculaController;
import mx.com.jalretor.busupdaterworkshop.controllers.GeneroSerieYDocumentalController;
import mx.com.jalretor.busupdaterworkshop.controllers.LibroController;
import mx.com.jalretor.busupdaterworkshop.controllers.LogoController;
import mx.com.jalretor.busupdaterworkshop.controllers.MarcaController;
import mx.com.jalretor.busupdaterworkshop.controllers.NivelMarcaController;
import mx.com.jalretor.busupdaterworkshop.controllers.OpcionController;
import mx.com.jalretor.busupdaterworkshop.controllers.PeliculaController;
import mx.com.jalretor.busupdaterworkshop.controllers.PingController;
import mx.com.jalretor.busupdaterworkshop.controllers.PreguntaController;
import mx.com.jalretor.busupdaterworkshop.controllers.PublicidadController;
import mx.com.jalretor.busupdaterworkshop.controllers.PublicidadRutaController;
import mx.com.jalretor.busupdaterworkshop.controllers.RespuestaAbiertaController;
import mx.com.jalretor.busupdaterworkshop.controllers.RespuestaController;
import mx.com.jalretor.busupdaterworkshop.controllers.RutaController;
import mx.com.jalretor.busupdaterworkshop.controllers.SerieYDocumentalController;
import mx.com.jalretor.busupdaterworkshop.controllers.ServicioController;
import mx.com.jalretor.busupdaterworkshop.controllers.TipoEmpleadoController;
import mx.com.jalretor.busupdaterworkshop.controllers.TipoPreguntaController;
import mx.com.jalretor.busupdaterworkshop.controllers.TipoRutaController;
import mx.com.jalretor.busupdaterworkshop.controllers.TipoSerieYDocumentalController;
import mx.com.jalretor.busupdaterworkshop.functions.SendMail;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

public class Main {
    public static void main(String[] args) {
        // Holds only the results of the calls wrapped in flags.add; the return values of all other
        // calls are ignored and cannot change the outcome.
        List<Boolean> flags = new ArrayList<>();
        boolean pass = true;
        try {
            // If the look and feel class cannot be loaded or used, each exception is only printed
            // and the run goes on with the default look and feel.
            UIManager.setLookAndFeel( "com.jtattoo.plaf.graphite.GraphiteLookAndFeel" );
            DecorationHelper.decorateWindows(false);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (UnsupportedLookAndFeelException ex) {
            ex.printStackTrace();
        }
        MarcaController marcaController = new MarcaController();
        
        DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
        // The window is shown only when the first argument is exactly "Visible", so an argument of
        // "visible" or no argument leaves it hidden. Progress updates are still written to it
        // either way.
        if(args.length > 0 && args[0].equals("Visible")){
            downloadWindow.setVisible(true);
        }
        // Runs on the Swing event thread while main keeps going. It reports "cancelado" through a
        // separate DescargaAutobusController, and nothing in the listener itself stops the
        // sequence of calls below.
        downloadWindow.getBtnCancelarDescarga().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                DescargaAutobusController descargaAutobusController2 = new DescargaAutobusController();
                descargaAutobusController2.uploadDescargasAutobus("cancelado");
            }
            
        });
        EstadoMarcaController estadoMarcaController = new EstadoMarcaController();
        NivelMarcaController nivelMarcaController = new NivelMarcaController();
        RutaController rutaController = new RutaController();
        PublicidadController publicidadController = new PublicidadController();
        PublicidadRutaController publicidadRutaController = new PublicidadRutaController();
        TipoRutaController tipoRutaController = new TipoRutaController();
        RespuestaController respuestaController = new RespuestaController();
        RespuestaAbiertaController respuestaAbiertaController = new RespuestaAbiertaController();
        OpcionController opcionController = new OpcionController();
        PreguntaController preguntaController = new PreguntaController();
        TipoPreguntaController tipoPreguntaController = new TipoPreguntaController();
        EncuestaController encuestaController = new EncuestaController();
        EmpleadoController empleadoController = new EmpleadoController();
        TipoEmpleadoController tipoEmpleadoController = new TipoEmpleadoController();
        PeliculaController peliculaController = new PeliculaController();
        GeneroPeliculaController generoPeliculaController = new GeneroPeliculaController();
        CancionController cancionController = new CancionController();
        GeneroCancionController generoCancionController = new GeneroCancionController();
        LibroController libroController = new LibroController();
        CapituloController capituloController = new CapituloController();
        SerieYDocumentalController serieYDocumentalController = new SerieYDocumentalController();
        TipoSerieYDocumentalController tipoSerieYDocumentalController = new TipoSerieYDocumentalController();
        GeneroSerieYDocumentalController generoSerieYDocumentalController = new GeneroSerieYDocumentalController();
        PingController pingController = new PingController();
        EstadoBuspadController estadoBuspadController = new EstadoBuspadController();
        AutobusController autobusController = new AutobusController();
        EstadoAutobusController estadoAutobusController = new EstadoAutobusController();
        CategoriaServicioController categoriaServicioController = new CategoriaServicioController();
        EstadoServicioController estadoServicioController = new EstadoServicioController();
        DescargaAutobusController descargaAutobusController = new DescargaAutobusController();
        ServicioController servicioController = new ServicioController();
        LogoController logoController = new LogoController();
        // The cancel button is enabled only once every controller has been built, just before the
        // first update call.
        downloadWindow.getBtnCancelarDescarga().setEnabled(true);
        // Each marca delete runs before the status and level lists are downloaded, and
        // addUpdateMarcas comes last in the group. The later groups follow the same delete,
        // download, addUpdate order, so keep the sequence when adding calls.
        marcaController.deleteMarcas();
        estadoMarcaController.downloadEstadosMarca();
        nivelMarcaController.downloadNivelesMarca();
        marcaController.addUpdateMarcas();
        rutaController.deleteRutas();
        publicidadController.deletePublicidades();
        publicidadRutaController.deletePublicidadesRutas();
        tipoRutaController.downloadTiposRuta();
        rutaController.addUpdateRutas();
        // Advertising is the only result recorded in this route group. The route and
        // route-advertising calls report nothing to the final outcome.
        flags.add(publicidadController.addUpdatePublicidades());
        publicidadRutaController.addUpdatePublicidadesRutas();
        // Both answer uploads run before the mail check. SendMail.sendMail builds its subject from
        // the bus set through setAutobusLocal, so that must have happened before this point.
        respuestaController.uploadRespuestas();
        respuestaAbiertaController.uploadRespuestasAbiertas();
        //Si existe alguna respuesta o algun problema respecto a los buspads se envia el correo
        //con los mensajes de respuestas, buspadsOffline o problemas del sistema
        if(SendMail.exists()){
            SendMail.sendMail();
        }
        // Options, questions and question types are cleared in that order. After the surveys
        // download, they are rebuilt in the reverse order: types, then questions, then options.
        opcionController.deleteOpciones();
        preguntaController.deletePreguntas();
        tipoPreguntaController.deleteTiposPregunta();
        encuestaController.downloadEncuestas();
        tipoPreguntaController.addUpdateTiposPregunta();
        preguntaController.addUpdatePreguntas();
        opcionController.addUpdateOpciones();
        empleadoController.deleteEmpleados();
        tipoEmpleadoController.downloadTiposEmpleado();
        empleadoController.addUpdateEmpleados();
        flags.add(logoController.downloadLogo());
        peliculaController.deletePeliculas();
        flags.add(generoPeliculaController.downloadGenerosPeliculas());
        flags.add(peliculaController.addUpdatePeliculas());
        cancionController.deleteCanciones();
        flags.add(generoCancionController.downloadGenerosCanciones());
        flags.add(cancionController.addUpdateCanciones());
        // Books have only a download call, with no delete step before it. The result still counts
        // toward the outcome.
        flags.add(libroController.downloadLibros());
        capituloController.deleteCapitulos();
        serieYDocumentalController.deleteSeriesYDocumentales();
        tipoSerieYDocumentalController.downloadTiposSerieYDocumental();
        flags.add(generoSerieYDocumentalController.downloadGenerosSerieYDocumental());
        flags.add(serieYDocumentalController.addUpdateSeriesYDocumentales());
        flags.add(capituloController.addUpdateCapitulos());
        // Pings are uploaded between the media groups and the buspad status download. This call
        // reports nothing to the outcome.
        pingController.uploadPings();
        estadoBuspadController.downloadEstadosBuspad();
        autobusController.deleteAutobuses();
        estadoAutobusController.downloadEstadosAutobus();
        autobusController.addUpdateAutobuses();
        servicioController.deleteServicios();
        categoriaServicioController.downloadCategoriasServicio();
        estadoServicioController.downloadEstadosServicio();
        servicioController.addUpdateServicios();
        // Any single false among the ten entries turns pass to false. For example, [true, false,
        // true, …] gives pass = false and leads to the "problema" report.
        for(Boolean flag : flags){
            if(flag == false){
                pass = false;
            }
        }
        // "exito" is sent only when all ten recorded calls returned true. Otherwise "problema" is
        // sent, but every call above has still been attempted.
        if(pass == true){
            descargaAutobusController.uploadDescargasAutobus("exito");
        }else{
            descargaAutobusController.uploadDescargasAutobus("problema");
        }
        
        // Exits with status 0 whatever the outcome. This also ends the Swing event thread, which
        // would otherwise keep the JVM alive while the window exists.
        System.exit(0);
    }
}
