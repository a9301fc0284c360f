/*
 * Runs a fixed sequence of browser UI tests and gathers their results. main chooses a path
 * separator from the OS name, and on Windows also points the Chrome driver property at a bundled
 * executable. It then creates the Logs and ScreenShots folders and opens a UTF-8 log writer, which
 * RunTest hands to every test. After the log is closed, a consolidated report is built, passed
 * with the log path to the zip helper, and mail is sent. The static delimeter is set by main, so
 * TakeScreenShot and RunTest must run after it.
 */
package melrinex;

import com.melrinex.RegisterCustomer.test_RegisterClient;
import com.melrinex.UI.test_UI;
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
import org.openqa.selenium.remote.DesiredCapabilities;

public class launch {


	public static int result_counter = 0;
	public static String delimeter = "";
	/**
	 * Hyphen-separated day-month-year-hour-minute-second with no colons or slashes, so the result
	 * can go straight into a file name.
	 */
	public static final String DATE_FORMAT_NOW = "dd-MM-yyyy-HH-mm-ss";
	public static File basedir;
	public static int failctr = 0;
	public static int waittime = 30;


	/**
	 * Instance accessors over a static field, so every instance reads and writes the same counter.
	 */
	public int getresult_counter() {
		return result_counter;
	}


	public void setresult_counter(int value) {
		result_counter = value;
	}


	public static void main(String[] args) throws IOException,
	InterruptedException, AddressException {


		String OS = System.getProperty("os.name");
		basedir = new File(".");



		// Only Windows sets the chromedriver property, with backslash separators; other systems
		// just get "/" as the delimiter.
		if (OS.toLowerCase().contains("windows"))
	{
			System.setProperty(
					"webdriver.chrome.driver",
					basedir.getCanonicalPath()
					+ "\\driver\\chromedriver.exe");
			delimeter = "\\";
	}
		else
		{
			delimeter = "/";
		}

		String[] cli_args = { "--ignore-ssl-errors=true" };

		DesiredCapabilities dCaps = new DesiredCapabilities();
		dCaps.setJavascriptEnabled(true);
		dCaps.setCapability("takesScreenshot", true);
		dCaps.setCapability(
				"PhantomJSDriverService.PHANTOMJS_CLI_ARGS",
				cli_args);

		File file;

		file = new File(basedir.getCanonicalPath()+delimeter+"Logs");

		 // mkdir makes only the last folder, which works because the parent is the current
		 // directory.
		 if(!file.exists())
	{
		file.mkdir();

	}

		file = new File(basedir.getCanonicalPath()+delimeter+"ScreenShots");

		 if(!file.exists())
	{
		file.mkdir();

	}
		// FileOutputStream truncates any consolidatedlogs.txt left from an earlier run.
		file = new File(basedir.getCanonicalPath()+delimeter+"Logs" +delimeter+ "consolidatedlogs.txt");
		OutputStreamWriter output = new OutputStreamWriter(

				new FileOutputStream(file),"utf-8");



		// The finally closes the log even if a test throws, but the exception still leaves main,
		// so the report, zip and mail steps run only when every test returns.
		try {
		RunTest(output);

		Thread.sleep(5000);


		} finally {
		output.close();
		}


		String consolidated=reportgenerator.generateConsolidatedrpt();


		zipfiles.zipReportFiles(basedir.getCanonicalPath()+delimeter+"Logs"+delimeter+"consolidatedlogs.txt", consolidated );


		SendEmail.sendMail();


		System.out.println("Test Ended");

	}


    public static void RunTest(OutputStreamWriter output) throws IOException, InterruptedException, AddressException {


    	// mail.txt is overwritten each run and ends with one status line per test, in call order.
    	File file = new File(basedir.getCanonicalPath()+delimeter+"Logs" +delimeter+ "mail.txt");
    	OutputStreamWriter mailbodyfile = new OutputStreamWriter(new FileOutputStream(file), "utf-8");


		String status ="";



	try {
	status=test_UI.test_Verify_Register_SignIn_ButtonShownInHomePage(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_RegisterClient_NonDiabetec(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_Plate_Isshown_Login_Registered_User(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_3CondtionsShown_Diabetec_NonDiabetec_PreDiabetec_AfterRegistrationProcess(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_Plate_Tour(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_RecipeBuilder_Tour(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_ClickOnICON_InHeaderRecipeBuilder_TakesToFoodDiary(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_PortionPopUpisShown_WhenSearchingForBrownRice(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_Adding1Portion_BrownRice_IsShownin_Plate(output);
	mailbodyfile.write(status+"\n");
	status=test_RegisterClient.test_Verify_1Portion_BrownRice_Details(output);
	mailbodyfile.write(status+"\n");


	} finally {
		// If a test throws, the later tests are skipped and mail.txt keeps only the lines already
		// written.
		mailbodyfile.close();
	}



	}

    /**
     * Returns the canonical path of the copied .jpg, or "" on any exception. Names have one-second
     * resolution, so two shots in the same second share a path.
     */
    public static String TakeScreenShot(WebDriver driver)
	{
		try
		{
		File UIFile = new File(".");

		File source = ((TakesScreenshot) driver)

			.getScreenshotAs(OutputType.FILE);

			System.out.println(source.toPath().toString());

		String path = UIFile.getCanonicalPath() + delimeter + "ScreenShots"+ delimeter
			+ "Ex_" + DateTime() + ".jpg";

		FileUtils.copyFile(source, new File(path));

			Thread.sleep(60);
			return path;
		}



		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}

	}


    public static String DateTime() {

		// A new SimpleDateFormat per call means no formatter instance is shared between threads.
		Calendar cal = Calendar.getInstance();

			SimpleDateFormat sdf = new SimpleDateFormat(

		DATE_FORMAT_NOW);

			return sdf.format(cal.getTime());

	}

}
