/*
 * Runs a browser test of the patient portal. main picks the path separator for the host OS, and on
 * Windows it points Selenium at a chromedriver under ./driver. It then opens Chrome, creates the
 * Logs and ScreenShots folders and opens a UTF-8 writer to Logs/consolidatedlogs.txt. RunTest
 * passes the driver, a 60-second wait and that writer to the test cases. The writer is closed
 * before the HTML report is built, and the browser quits even when a step throws.
 */
package melrinex;

import com.melrinex.Login.test_PatientLogin_VerifyFAQ;
import com.melrinex.utility.reportgenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.support.ui.WebDriverWait;

public class launch {
	
	
	/** Declaration of all global variables and intialisation in respective Setters and Getters to access and modify within Tests */
	public static int result_counter = 0;
	
	
	public int getresult_counter() {return result_counter; }
	/**
	 * The field is static, so this setter changes the one counter shared by every instance and by
	 * static code.
	 */
	public void setresult_counter(int result_counter) { this.result_counter = result_counter; }
	
	/**
	 * main sets this to a backslash on Windows and a slash elsewhere, so path-building helpers
	 * should run only after main.
	 */
	public static String delimeter = "";
	
	/**
	 * The pattern puts the day first and uses hyphens only, so the stamp can sit inside a file
	 * name.
	 */
	public static final String DATE_FORMAT_NOW = "dd-MM-yyyy-HH-mm-ss";
	
	public static File basedir;
	
	public static int failctr = 0;
	
	public static void main(String[] args) throws IOException, InterruptedException {
		
	  // Get Operating system details
	  String OS = System.getProperty("os.name");
      basedir = new File(".");
	 
      if(OS.toLowerCase().contains("windows")) {
    	  // The driver path is resolved against the working directory; on other systems no driver
    	  // path is set here.
    	  System.setProperty("webdriver.chrome.driver", basedir.getCanonicalPath() + "\\driver\\chromedriver.exe");
    	  delimeter = "\\";
    	  }
      else {
    	  delimeter = "/";
      }
     /* Additional tweaks */
      String[] PhantomJSArgs = new String[]{
    			"--ignore-ssl-errors=true"
    	      };
   
    	
	  DesiredCapabilities dCaps = new DesiredCapabilities();
	    dCaps.setJavascriptEnabled(true);
	    dCaps.setCapability("takesScreenshot", true);
	    dCaps.setCapability("PhantomJSDriverService.PHANTOMJS_CLI_ARGS", PhantomJSArgs);	    
		    WebDriver driver = new ChromeDriver();
		    try {
		    driver.get("https://portal.example/"); //patient Login Url
		    driver.manage().window().maximize();
		    // Waits built from this give up after 60 seconds.
		    WebDriverWait wait = new WebDriverWait(driver, 60);
		 // logFile logs
			File file = new File(basedir.getCanonicalPath() + delimeter + "Logs");
		    if (!file.exists()) {
		      // mkdir creates only the last folder level, and its result is not checked.
		      file.mkdir();
		    }	
		    // ScreenshotDirectory logs
					file = new File(basedir.getCanonicalPath() + delimeter + "ScreenShots");
				    if (!file.exists()) {
				      file.mkdir();
				    }
				    
			// Get Log File paths
	  		file = new File(basedir.getCanonicalPath() + delimeter + "Logs" + delimeter + "consolidatedlogs.txt");
	  		// FileOutputStream truncates an existing file, so each run starts the log afresh.
	  		OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
	    
	  		try {
	  		RunTest(driver,wait,output);
			Thread.sleep(5000);
	  		} finally {
			// The writer is closed before the report step, so the report reads a fully written
			// log.
			output.close();
	  		}
			reportgenerator.generateConsolidatedrpt(); // To generate Html reports from all log files
		    } finally {
		    // Quitting in finally frees the browser even when the test or the report throws.
		    driver.quit();
		    }
			
	    System.out.println("Test Ended");
		} 
	 
		 /**
		  * The test cases share one driver, one wait and one writer, in the order they are called.
		  */
		 public static void RunTest(WebDriver driver, WebDriverWait wait, OutputStreamWriter output) throws IOException, InterruptedException { 
			 /*NEW TEST CASE EXECUTORS SHOULD BE DONE HERE*/
		
			test_PatientLogin_VerifyFAQ.PatientLogin_VerifyFAQ(driver,wait, output);
		 }
			public static String TakeScreenShot(WebDriver driver)
			{ String path="";
				try
				{
					
					File UIFile = new File(".");
					// A driver without screenshot support throws here, and the catch below turns
					// that into an empty path.
					File source = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
					System.out.println(source.toPath().toString());
					// Now you can do whatever you need to do with it, for example copy somewhere
					path = UIFile.getCanonicalPath() + delimeter + "ScreenShots"+ delimeter +"Ex_" + DateTime() + ".jpg" ; 
					FileUtils.copyFile(source, new File(path));	
					Thread.sleep(60);
				
				} 
				catch (Exception e){
					
		
					e.printStackTrace();
					// An empty string tells the caller that no screenshot was saved.
					path = "";
				}	
				return path;
			}
		public static String DateTime(){
		    // Calendar.getInstance gives the current time in the JVM's default time zone.
		    Calendar cal = Calendar.getInstance();
		    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		    return sdf.format(cal.getTime());
		}

	
}
