package mx.com.jalretor.busupdaterworkshop.functions;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

//Clase que se encarga de armar y enviar un correo de texto plano.
//El servidor SMTP se toma de las propiedades del sistema (mail.smtp.host, mail.smtp.port).
public class Mail {
    String username, password, to, subject, infoMessage, message;

    public Mail(String username, String password, String to, String subject, String infoMessage, String message){
        this.username = username;
        this.password = password;
        this.to = to;
        this.subject = subject;
        this.infoMessage = infoMessage;
        this.message = message;
    }

    //Metodo que envia el correo con el mensaje informativo seguido del mensaje
    public void sendMail() throws MessagingException {
        Properties properties = System.getProperties();
        if(properties.getProperty("mail.smtp.auth") == null){
            properties.setProperty("mail.smtp.auth", "true");
        }
        Session session = Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(username, password);
            }
        });
        MimeMessage mimeMessage = new MimeMessage(session);
        mimeMessage.setFrom(new InternetAddress(username));
        mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        mimeMessage.setSubject(subject);
        mimeMessage.setText(infoMessage + message);
        Transport.send(mimeMessage);
    }
}
