/*
 * An empty JDialog subclass; it adds only a serialization id.
 */
package mx.com.jalretor.busupdaterworkshop.views;

import javax.swing.JDialog;

//Dialogo de mensajes
public class MessageDialog extends JDialog {
    private static final long serialVersionUID = 1L;
}
