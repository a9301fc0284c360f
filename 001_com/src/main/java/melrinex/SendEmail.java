/*
 * Builds an HTML summary from the per-check results in Logs/mail.txt and mails it over
 * authenticated SMTP to a fixed recipient list. sendMail reads the file, turns each line into one
 * HTML line, sets up an HtmlEmail and sends it; email failures are printed rather than rethrown.
 */
package melrinex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.apache.commons.io.FileUtils;
import org.apache.commons.mail.DefaultAuthenticator;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.apache.http.ParseException;

class SendEmail{
    public static void sendMail() throws AddressException, IOException{

     
    	try {
           
    		String msg="";
    		// one line per check in Logs/mail.txt: name<0>status
    		for (String line : FileUtils.readLines(new File(launch.basedir.getCanonicalPath()+launch.delimeter+"Logs"+launch.delimeter+"mail.txt"), "utf-8")) {
    			// A line without the <0> separator gives a one-element array, so values[1] throws
    			// ArrayIndexOutOfBoundsException, which neither catch handles; "login<0>PASS"
    			// becomes "TestCase : login : PASS<br>".
    			String[] values=line.split("<0>");
    			msg=msg+"TestCase : "+values[0]+" : "+values[1]+"<br>\n";
    		}
    				
	    	HtmlEmail  htmlEmail = new HtmlEmail();
	    	htmlEmail.setHostName("smtp.gmail.com");
	    	// Port 587 together with setTLS(true) below uses STARTTLS on the plain connection.
	    	htmlEmail.setSmtpPort(587);
	    	htmlEmail.setDebug(true);
	    	htmlEmail.setAuthenticator(new DefaultAuthenticator("sender@mail.example", "YOUR_PASSWORD"));
	    	htmlEmail.setTLS(true);
	    
	    	String strArr[] = { "recipient1@mail.example", "recipient2@mail.example" };
	    	InternetAddress address[] = new InternetAddress[strArr.length];
	    	 
	    	for(int i=0;i<strArr.length;i++) {
	    	address[i] = new InternetAddress(strArr[i]);
	    	}
	    	// setTo takes a collection of InternetAddress, so the parsed array is copied into a
	    	// list.
	    	List list=new ArrayList();
	    	for(InternetAddress r:address) {
	    	   list.add(r);
	    	}
	    	  htmlEmail.setTo(list);
	    	  htmlEmail.setFrom("automation@mail.example", "QA AUTOMATION");
	    	  htmlEmail.setSubject("QA Automation Result");
	    	  htmlEmail.setHtmlMsg(msg);
	    	  htmlEmail.send();
	    	 System.out.println("Mail sent!");
	    } 
	        
    	catch (EmailException e) {
		    e.printStackTrace();
	    }
	  catch (ParseException e) 
	    {
		    e.printStackTrace();
	    }
}
}
