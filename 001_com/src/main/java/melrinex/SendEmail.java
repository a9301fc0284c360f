import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.apache.commons.mail.DefaultAuthenticator;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.apache.http.ParseException;

class SendEmail{
    public static void sendMail() throws AddressException{

     
    	try {
           
    		String msg="TestCase : PatientLogin_VerifyFAQ : PASSED";
    				
	    	HtmlEmail  htmlEmail = new HtmlEmail();
	    	htmlEmail.setHostName("smtp.gmail.com");
	    	htmlEmail.setSmtpPort(587);
	    	htmlEmail.setDebug(true);
	    	htmlEmail.setAuthenticator(new DefaultAuthenticator("sender@mail.example", "YOUR_PASSWORD"));
	    	htmlEmail.setTLS(true);
	    
	    	String strArr[] = { "recipient1@mail.example", "recipient2@mail.example" };
	    	InternetAddress address[] = new InternetAddress[strArr.length];
	    	 
	    	for(int i=0;i<strArr.length;i++) {
	    	address[i] = new InternetAddress(strArr[i]);
	    	}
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
