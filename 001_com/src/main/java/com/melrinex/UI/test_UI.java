/*
 * Runs one browser check of the site's home page. It resets the shared failure counter, opens a
 * UTF-8 log writer and a Chrome session, and asks commonfunctions to verify that the Sign In and
 * Register links are visible, each check writing a row to the log. It then passes the test name to
 * the report generator and returns that name joined to Pass or Fail by the "<0>" separator.
 */
package com.melrinex.UI;

import com.melrinex.commonfunctions.commonfunctions;
import com.melrinex.utility.reportgenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

public class test_UI {
	public static String test_Verify_Register_SignIn_ButtonShownInHomePage(OutputStreamWriter consolidate_output) throws IOException, InterruptedException
	{
		// Reset first, because every helper adds to this static counter and its value decides the
		// result returned below.
		launch.failctr=0;
		File logfile=new File(launch.basedir.getCanonicalPath()+launch.delimeter+"Logs"+launch.delimeter+"logs.txt");
		// Opened without append, so each run replaces the previous log file.
		OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(logfile), "utf-8");
        
		WebDriver driver = new ChromeDriver();
		
		WebDriverWait wait=new WebDriverWait(driver,launch.waittime);
		try {
	    driver.manage().deleteAllCookies();
	    Thread.sleep(5000);
	    driver.get("http://testsite.example/");
	    driver.manage().window().maximize();
	    commonfunctions.verifyElementVisible(driver, "Sign In", "Link Visible", output, wait, "Sign_In", "Verify_Register_SignIn_Button_ShownInHomePage");
	    commonfunctions.verifyElementVisible(driver, "Register", "Link Visible", output, wait, "Register", "Verify_Register_SignIn_Button_ShownInHomePage");

		} finally {
	    output.close();
	    // The finally block releases the writer and the browser even when a check throws, before
	    // the report is generated.
	    driver.close();
		driver.quit();
		}
	    
	    String testname="test_Verify_Register_SignIn_ButtonShownInHomePage";
	    
	    reportgenerator.generatetestreport(testname,consolidate_output);
	    if(launch.failctr>0)
	    {
		    return "test_Verify_Register_SignIn_ButtonShownInHomePage"+"<0>Fail";
	    }
        return "test_Verify_Register_SignIn_ButtonShownInHomePage"+"<0>Pass";
	}

}
