package mx.com.jalretor.busupdaterworkshop.functions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;

import mx.com.jalretor.busupdaterworkshop.views.DownloadWindow;

//Clase que se encarga de realizar la descarga del archivo que la aplicacion pide.
public class Download {
    static Language language = Language.getLocalLanguage();
    static DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    static Runnable runnable;
    static Thread thread;
    static boolean flag = false;

    //Metodo que se encarga de generar el objeto runnable y thread para realizar la descarga de los archivos
    public static boolean download(String resourcePath, String destinationPath, String fileName){
        runnable = new Runnable() {
            @Override
            public void run() {
                //Ruta en el servidor de donde se baja
                String path = "http://" + System.getProperty("workshop.host", "192.168.10.50") + resourcePath; 
                //Ruta de destino del archivo descargado.
                String destination = "/home/autobus" + destinationPath.substring(12);
                File file = new File(destination);
                long fileLength = file.length(), filesize;
                System.out.println("Descargando: " + path);
                System.out.println("Localmente en: " + destination);
                
                try{
                    //La ruta de destino debe quedar dentro de /home/autobus
                    if(!Paths.get(destination).normalize().startsWith(Paths.get("/home/autobus"))){
                        throw new IOException("Ruta de destino fuera de /home/autobus: " + destination);
                    }
                    file.getParentFile().mkdirs();
                    URL url = new URL(path);
                    //Promero se hace una conexion que se usa para obtener el tamanio del archivo a descargar.
                    HttpURLConnection connectionTemp = (HttpURLConnection) url.openConnection();
                    connectionTemp.setConnectTimeout(10000);
                    connectionTemp.setReadTimeout(10000);
                    //el tamanio se obtiene en la conexion de tipo getContentLengthLong().
                    filesize = connectionTemp.getContentLengthLong();
                    connectionTemp.disconnect();
                    
                    //Se vuelve a crear otra conexion para la descarga del archivo y ahora es getInputStream()
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if(file.exists()){
                        System.out.println("Rangebytes=" + fileLength + "-" + filesize);
                        if(fileLength < filesize){
                            connection.setRequestProperty("Range", "bytes=" + fileLength + "-" + filesize);
                        }
                    }
                    downloadWindow.getLblDescargando().setText(language.getProperty("downloading") + " " + fileName);
                    //Si la descarga se genera se introduce el contenido a un flujo de bytes.
                    try(BufferedInputStream in = new BufferedInputStream(connection.getInputStream())){
                        //bout is el flujo donde se van almacenando los bytes y crear el archivo.
                        FileOutputStream fos;
                        double totalDataRead = 0;
                        if(fileLength != filesize){
                            if(file.exists()){
                                if(fileLength < filesize){
                                    fos = new FileOutputStream(file, true);
                                    totalDataRead = fileLength;
                                }else{
                                    fos = new FileOutputStream(file);
                                }
                            }else{
                                fos = new FileOutputStream(file);
                            }
                            //Buffer de 256000 bytes para la escritura del archivo
                            try(BufferedOutputStream bout = new BufferedOutputStream(fos, 256000)){
                                byte[] data = new byte[256000];
                                //i es la cantidad de bytes leidos en cada lectura.
                                int i;
                                //Mientras haya bytes a leer se lee el flujo de entrada in y se crea y se descarga creando el archivo.
                                while((i=in.read(data, 0, 256000)) >= 0){
                                    totalDataRead += i;
                                    int percent = (int) ((totalDataRead/filesize)*100);
                                    SwingUtilities.invokeLater(new Runnable() {
                                        @Override
                                        public void run() {
                                            downloadWindow.getPrbBarraDescarga().setValue(percent);
                                            downloadWindow.getLblPorcentaje().setVisible(true);
                                            downloadWindow.getLblPorcentaje().setText(percent + "%");
                                        }
                                    });
                                    bout.write(data, 0, i);
                                }
                                connection.disconnect();
                            }
                        }
                    }
                    ProcessBuilder processBuilder = new ProcessBuilder("/home/autobus/Software/Scripts/DarPermisoArchivoDescargado/DarPermisoArchivoDescargado.sh", destination);
                    processBuilder.start();
                    //El nombre del archivo descargado se envia a la interfaz para mostrarlo a parte.
                    downloadWindow.getDownloadListModel().addElement(fileName);
                    flag = true;
                    System.out.println("---- Descarga del archivo: " + fileName + " ----");
                }catch(SocketTimeoutException e){
                    //En caso de haber un timeout se cierra el programa.
                    e.printStackTrace();
                    System.exit(0);
                }catch(Exception e){
                    flag = false;
                    System.out.println("---- Descarga del archivo: " + fileName + " ----");
                    e.printStackTrace();
                }
            }
        };
        //Se crea el hilo para realizar la descarga de archivo y se espera a que termine
        thread = new Thread(runnable);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException ex) {
            flag = false;
            ex.printStackTrace();
        }
        return flag;
    }

    public static void closeWindow(){
        downloadWindow.dispose();
    }
}
