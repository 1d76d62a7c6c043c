package mx.com.jalretor.busupdaterworkshop.functions;

import java.io.IOException;
import java.util.Properties;

//Clase que se encarga de tener localmente los recursos de las etiquetas ya en el idioma local del host
public class Language extends Properties {
    private static Language LocalLanguage = null;
    private static final long serialVersionUID = 1L;
    private Language(){
    }
    
    //Metodo que revisa las propiedades del sistema donde corre la aplicacion para ver en que lenguaje estan
    private void setLocalLanguage(String language){
        switch(language){
            case "es": //Si es español
                this.getProperties("/mx/com/jalretor/busupdaterworkshop/languages/espanol.properties");
                break;
            case "pt": //Si es portugues
                this.getProperties("/mx/com/jalretor/busupdaterworkshop/languages/portugues.properties");
                break;
            default: //Si no se reconoce el idioma por default se pondra en español
                this.getProperties("/mx/com/jalretor/busupdaterworkshop/languages/espanol.properties");
                break;
        }
    }
    
    //Metodo que se trae la ruta del archivo .properties correspondiente al idioma local para obtener las propiedades
    private void getProperties(String language){
        try {
            LocalLanguage.load(getClass().getResourceAsStream(language));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    //Metodo que se mandara llamar desde otras clases para obtener la instancia de la clase y obtener las propiedades
    //del lenguaje local.
    public static synchronized Language getLocalLanguage() {
        if(LocalLanguage == null){
            LocalLanguage = new Language();
            LocalLanguage.setLocalLanguage(System.getProperty("user.language"));
        }
        return LocalLanguage;
    }
}
