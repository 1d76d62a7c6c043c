package mx.com.jalretor.busupdaterworkshop.functions;

import javax.mail.MessagingException;

import mx.com.jalretor.busupdaterworkshop.entities.bus.AutobusLocalBus;

//Clase que se encarga de enviar correos con la informacion de las respuestas, buspads offline,
//y errores o problemas que se encuentren
public class SendMail {
    static Language language = Language.getLocalLanguage();
    static String username = "alerts@mail.example";
    static String password = "PASSWORD_PLACEHOLDER";
    static String to = "recipient@mail.example";
    static String infoMessage = "", reportType = "", message = "";
    static boolean exists = false;
    static AutobusLocalBus autobusLocal;
    
    //Metodo para enviar correos con las respuestas, buspads offline y demas reportes
    public static void sendMail(){
        try {
            String subject = reportType + " " + autobusLocal.getIdAutobus().getIdMarca().getNombreMarca() + 
                    " - " + language.getProperty("bus") + ": " + autobusLocal.getIdAutobus().getNumeroAutobus();
            Mail mail = new Mail(username, password, to, subject, infoMessage, message);
            mail.sendMail();
        } catch (MessagingException ex) {
            ex.printStackTrace();
        }
    }
    
    //Metodo para saber que mensaje informativo se enviara en el correo
    public static void setInfoMessage(String infoMessage){
        SendMail.infoMessage = infoMessage;
    }
    
    //Metodo para cambiar el tipo de reporte que se mandara
    public static void setReportType(String reportType){
        SendMail.reportType = reportType;
    }
    
    //Metodo para obtener el autobusLocal actual y buscar todos los demas datos necesarios como la marca
    public static void setAutobusLocal(AutobusLocalBus autobusLocal){
        SendMail.autobusLocal = autobusLocal;
    }
    
    //Metodo para setear una bandera si existe o no alguna respuesta nueva en la descarga
    public static void setExists(boolean exists){
        SendMail.exists = exists;
    }
    
    //Metodo para revisar la bandera globlal y ver si hay o no mensajes que enviar.
    public static boolean exists(){
        return exists;
    }
    
    //Metodo que se encarga de ir generando el cuerpo del mensaje con los datos de las respuestas, buspads offline
    //y demas problemas que se encuentren
    public static void setMessage(String message){
        SendMail.message += message;
    }
}
