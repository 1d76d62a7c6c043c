/*
 * Builds the one progress window for downloads: a status label, a 0 to 100 progress bar with a
 * percentage label, a list of downloaded files and a cancel button. Other classes get the window
 * through returnDownloadWindow and drive it by changing the components the getters hand back, so
 * the window itself holds no download logic.
 */
package mx.com.jalretor.busupdaterworkshop.views;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import mx.com.jalretor.busupdaterworkshop.functions.Language;

//Ventana que muestra el avance de la descarga: lo que se esta haciendo, el porcentaje del archivo actual
//y la lista de archivos descargados. Hay una sola instancia para toda la aplicacion.
public class DownloadWindow extends JFrame {
    /**
     * Created lazily on first request and kept for the life of the class.
     */
    private static DownloadWindow downloadWindow = null;
    private static final long serialVersionUID = 1L;
    /**
     * Declared before the label and button fields, so it is already set when their initializers
     * read texts from it.
     */
    private final Language language = Language.getLocalLanguage();
    private final JLabel lblDescargando = new JLabel(language.getProperty("preparingDownload"));
    private final JLabel lblPorcentaje = new JLabel("0%");
    private final JProgressBar prbBarraDescarga = new JProgressBar(0, 100);
    private final DefaultListModel<String> downloadListModel = new DefaultListModel<>();
    private final JButton btnCancelarDescarga = new JButton(language.getProperty("cancelDownload"));

    private DownloadWindow(){
        setTitle(language.getProperty("downloadWindowTitle"));
        //Se cierra solo con el boton de cancelar
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        
        // Three rows for the status text, the bar and the percentage, with 5-pixel gaps.
        JPanel pnlEstado = new JPanel(new GridLayout(3, 1, 5, 5));
        pnlEstado.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        // Hidden at start; the percentage shows only once a caller makes it visible.
        lblPorcentaje.setVisible(false);
        pnlEstado.add(lblDescargando);
        pnlEstado.add(prbBarraDescarga);
        pnlEstado.add(lblPorcentaje);
        
        JScrollPane scrDescargados = new JScrollPane(new JList<>(downloadListModel));
        scrDescargados.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10),
                BorderFactory.createTitledBorder(language.getProperty("downloadedFiles"))));
        
        JPanel pnlBoton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Starts disabled until a caller enables it through getBtnCancelarDescarga.
        btnCancelarDescarga.setEnabled(false);
        pnlBoton.add(btnCancelarDescarga);
        
        add(pnlEstado, BorderLayout.NORTH);
        add(scrDescargados, BorderLayout.CENTER);
        add(pnlBoton, BorderLayout.SOUTH);
        setSize(500, 350);
        // Passing null centers the window on the screen.
        setLocationRelativeTo(null);
    }

    //Metodo que se manda llamar desde otras clases para obtener la unica instancia de la ventana
    public static synchronized DownloadWindow returnDownloadWindow(){
        // synchronized makes the check and the creation one step, so two threads cannot each build
        // a window.
        if(downloadWindow == null){
            downloadWindow = new DownloadWindow();
        }
        return downloadWindow;
    }

    public JLabel getLblDescargando(){
        return lblDescargando;
    }

    public JLabel getLblPorcentaje(){
        return lblPorcentaje;
    }

    public JProgressBar getPrbBarraDescarga(){
        return prbBarraDescarga;
    }

    public DefaultListModel<String> getDownloadListModel(){
        return downloadListModel;
    }

    public JButton getBtnCancelarDescarga(){
        return btnCancelarDescarga;
    }
}
