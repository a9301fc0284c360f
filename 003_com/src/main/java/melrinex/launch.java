/*
 * Runs a browser test suite. main picks a path separator from the OS, starts Chrome and creates
 * the Logs and ScreenShots folders. It then hands the driver, a 30-second wait and a UTF-8 log
 * writer to RunTest, which runs two test methods in order and writes each returned status line to
 * mail.txt. Afterwards a consolidated report is built, the browser quits, the log and report are
 * zipped, and SendEmail.sendMail is called. basedir and delimeter are static state set in main,
 * and every path builder here reads them, so main must run first.
 */
package melrinex;

import com.melrinex.Login.test_PatientLogin_VerifyFAQ;
import com.melrinex.RegisterCustomer.test_RegisterClient;
import com.melrinex.utility.reportgenerator;
import com.melrinex.utility.zipfiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.mail.internet.AddressException;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.support.ui.WebDriverWait;

public class launch {
	public static int result_counter=0;
	/**
	 * Stays empty until main runs, so a path built before then would have no separators.
	 */
	public static  String delimeter="";
	/**
	 * The pattern has no colons or slashes, so the timestamp can be used in a file name.
	 */
	public static final String DATE_FORMAT_NOW = "dd-MM-yyyy-HH-mm-ss";
	public static File basedir;
	public static int failctr=0;
	public int getresult_counter(){
		return result_counter;
	}
	public void setresult_counter(int value){
		result_counter=value;
	}
	
	public static void main(String[] args) throws IOException, InterruptedException, AddressException 
	{

		String OS =System.getProperty("os.name");		

		basedir = new File(".");

		// Only Windows sets the chromedriver location, relative to the working directory.
		if(OS.toLowerCase().contains("windows")) {
			System.setProperty("webdriver.chrome.driver", basedir.getCanonicalPath()+"\\driver\\chromedriver.exe");
			delimeter="\\";
		}
		else {
			delimeter="/";
		}
		
		
		String[] cli_args = { "--ignore-ssl-errors=true"};  
	    DesiredCapabilities dCaps = new DesiredCapabilities();  
	    dCaps.setJavascriptEnabled(true);  
	    dCaps.setCapability("takesScreenshot", true);  
	    dCaps.setCapability("PhantomJSDriverService.PHANTOMJS_CLI_ARGS", cli_args); 
	    WebDriver driver = new ChromeDriver();
	    WebDriverWait wait = new WebDriverWait(driver, 30);
	    String consolidated;
	    try {
	    
	    File file = new File(basedir.getCanonicalPath()+delimeter+"Logs");
	    if (!file.exists()) {
	        file.mkdir();
	    	}
	    file = new File(basedir.getCanonicalPath()+delimeter+"ScreenShots");
	    if (!file.exists()) {
	        file.mkdir();
	    	}	    

	    file = new File(basedir.getCanonicalPath()+delimeter+"Logs"+delimeter+"consolidatedlogs.txt");
	    // FileOutputStream truncates any consolidatedlogs.txt left by an earlier run.
	    OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
	    
	    try {
	    RunTest(driver,wait,output);

	    
		Thread.sleep(5000);
	    } finally {
		// Closing in finally flushes the log even if a test throws, before the report is
		// generated.
		output.close();
	    }

		consolidated = reportgenerator.generateConsolidatedrpt();
		
	    } finally {
		driver.quit();
	    }
		// consolidated is only assigned when the try block finishes normally, so this runs only on
		// that path.
		zipfiles.zipReportFiles(basedir.getCanonicalPath()+delimeter+"Logs"+delimeter+"consolidatedlogs.txt", consolidated);
		SendEmail.sendMail();
		System.out.println("Test Ended");
	

	}
		
	
	

	public static void RunTest(WebDriver driver,WebDriverWait wait,OutputStreamWriter output) throws IOException, InterruptedException, AddressException
	{

		
		
		String status="";
		
		File file = new File(basedir.getCanonicalPath()+delimeter+"Logs"+delimeter+"mail.txt");
	    OutputStreamWriter mailbodyfile = new OutputStreamWriter(new FileOutputStream(file), "utf-8");

	    try {
	    // Both tests share one driver, so the second starts on whatever page the first left open.
	    status = test_PatientLogin_VerifyFAQ.PatientLogin_VerifyFAQ(driver, wait, output);
	    mailbodyfile.write(status+"\n");
	    status = test_RegisterClient.test_RegisterInvalidMobilenumber(driver, wait, output);
	    mailbodyfile.write(status+"\n");
	    
	    } finally {
	    mailbodyfile.close();
	    }
	}

	public static String TakeScreenShot(WebDriver driver)
	{
		try {
			
			File UIFile = new File(".");
			File source = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE) ;
			System.out.println(source.toPath().toString());
			// Shots taken within the same second get the same name, and the later one overwrites
			// the earlier.
			String path = UIFile.getCanonicalPath()+delimeter+"ScreenShots"+delimeter+"Ex_"+DateTime()+".jpg";
			FileUtils.copyFile(source, new File(path));
			Thread.sleep(60);

			return path;
		}

		catch(Exception e)
		{
			e.printStackTrace();

			// Returns an empty path instead of throwing, so callers must check for it.
			return "";
		}
	}
	public static String DateTime()
	{
		Calendar cal = Calendar.getInstance();
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		return 	sdf.format(cal.getTime());
	}


}
