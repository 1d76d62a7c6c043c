package mx.com.jalretor.busupdaterworkshop.main;

import java.util.Arrays;

import javax.swing.JButton;

import mx.com.jalretor.busupdaterworkshop.functions.Language;
import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

//Runs Main in a child JVM; first argument: "Idioma" (print a label), "Cancelar" (click cancel once enabled) or "Correr"
public class MainLauncher {
    public static void main(String[] args) {
        if (args[0].equals("Idioma")) {
            System.out.println(Language.getLocalLanguage().getProperty("downloading"));
            return;
        }
        JButton button = DownloadWindow.returnDownloadWindow().getBtnCancelarDescarga();
        button.addPropertyChangeListener("enabled", e -> {
            System.out.println("showing " + DownloadWindow.returnDownloadWindow().isShowing());
            if (args[0].equals("Cancelar")) {
                //JButton fires "enabled" before enabling its model, and doClick does nothing on a disabled model
                button.getModel().setEnabled(true);
                button.doClick();
            }
        });
        Main.main(Arrays.copyOfRange(args, 1, args.length));
    }
}
