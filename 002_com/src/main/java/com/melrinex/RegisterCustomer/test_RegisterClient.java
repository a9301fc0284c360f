/*
 * Holds two registration cases that share one pattern: open a fresh Logs/logs.txt writer, drive
 * the sign-up form through commonfunctions, close the writer in finally, then call
 * reportgenerator.generatetestreport with the case name and the consolidated writer. The first
 * case fills name, email and a too-short phone number and checks the minimum-length message
 * without submitting. The second registers a full account with a time-derived phone number,
 * completes the non-diabetic profile steps, checks the plate screen and signs out. Both write to
 * the same log path, so each call truncates what the previous one left.
 */
package com.melrinex.RegisterCustomer;

import com.melrinex.commonfunctions.commonfunctions;
import com.melrinex.utility.reportgenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

public class test_RegisterClient 
{
	/**
	 * Exercises phone-length validation only. Eight digits are typed against a stated minimum of
	 * nine, and the form is never submitted.
	 */
	@SuppressWarnings("static-access")
	public static void test_RegisterInvalidMobilenumber(WebDriver driver, WebDriverWait wait,OutputStreamWriter consolidated) throws IOException, InterruptedException
	{	
		File file = new File (launch.basedir.getCanonicalPath() + launch.delimeter+"Logs" + launch.delimeter + "logs.txt");
		
		// Opening without append empties logs.txt, and this happens outside the try, so a missing
		// Logs directory throws before the browser is touched.
		OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
		try {
		
		
		driver.get("http://web.app.example/");
		driver.manage().window().maximize();
		commonfunctions.click(driver, By.xpath("//a[contains(.,'Register')]"), wait);
		commonfunctions.type(driver, By.id("at-field-name"), wait, "Automation"+launch.DateTime());
		// launch.DateTime() is called separately for the name and the email. The email is built as
		// Automation@ plus that value plus .com.
		commonfunctions.type(driver, By.id("at-field-email"), wait, "Automation@"+launch.DateTime()+".com");
        // 44111111 has 8 digits, one short of the 9 named in the expected message, so the check
        // that follows passes only if the form shows that limit.
        commonfunctions.type(driver, By.id("at-field-cellPhone"), wait, "44111111");
        commonfunctions.verifyElementVisible(driver,"Mobile Error Message", "Message Visible", output, wait, By.xpath("//span[contains(.,'Minimum required length: 9')]"),"Verify Minimum required length: 9 Message is shown");
		
        } finally {
        output.close();
        }
		// Reached only when no step threw; otherwise the exception skips this report call.
		String FunctionalityName = "test_RegisterInvalidMobilenumber";// << provide the functionality name here
		reportgenerator.generatetestreport(FunctionalityName, consolidated);
	}
	
	/**
	 * Goes from sign-up through the non-diabetic profile to the plate screen, checking buttons,
	 * activity options, the tour and the plate widgets along the way, then signs out.
	 */
	@SuppressWarnings({ "static-access", "unused" })
	public static void test_RegisterClient_NonDiabetec(WebDriver driver, WebDriverWait wait,OutputStreamWriter consolidated) throws IOException, InterruptedException
	{		
		File file = new File (launch.basedir.getCanonicalPath() + launch.delimeter+"Logs" + launch.delimeter + "logs.txt");
		
		OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
		try {
		
		String Mobile;
        // D is day of year padded to three digits, HH the 24-hour hour, mm minutes and ss seconds,
        // which gives nine digits. For example, day 45 at 14:07:09 gives 045140709. Two runs in
        // the same second of the same day of year give the same number.
        String DATE_FORMAT_NOW = "DDDHHmmss";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);	
        Mobile = sdf.format(cal.getTime());
		
		driver.get("http://web.app.example/");
		driver.manage().window().maximize();
		commonfunctions.click(driver, By.xpath("//a[contains(.,'Register')]"), wait);
		commonfunctions.type(driver, By.id("at-field-name"), wait, "Automation"+launch.DateTime());
		commonfunctions.type(driver, By.id("at-field-email"), wait, "Automation@"+launch.DateTime()+".com");
		// With the prefix the example becomes 916045140709, twelve digits, well above the
		// nine-digit minimum that the other case checks.
		commonfunctions.type(driver, By.id("at-field-cellPhone"), wait, "916"+Mobile);
		commonfunctions.type(driver, By.id("at-field-password"), wait, "Passw0rd");
		// The password is typed twice with the same value into at-field-password and
		// at-field-password_again before at-btn submits.
		commonfunctions.type(driver, By.id("at-field-password_again"), wait, "Passw0rd");
		commonfunctions.click(driver, By.id("at-btn"), wait);
		// Waits with limit 90 for the Non Diabetic button, because it is the first element needed
		// after the registration is submitted.
		commonfunctions.wait(driver, By.xpath("//button[contains(.,'Non Diabetic')]"), wait,90);
		commonfunctions.verifyElementVisible(driver,"Element Visible","Non Diabetec Button", output, wait, By.xpath("//button[contains(.,'Non Diabetic')]"),"Verify Non Diabetec Button is Displayed");
		commonfunctions.verifyElementVisible(driver,"Element Visible","Pre Diabetec Button", output, wait, By.xpath("//button[contains(.,'Pre Diabetic')]"),"Verify Pre Diabetic Button is Displayed");
		// normalize-space(.)='Diabetic' is an exact match. contains(.,'Diabetic') would also hit
		// the Non Diabetic and Pre Diabetic buttons.
		commonfunctions.verifyElementVisible(driver,"Element Visible","Diabetec Button", output, wait, By.xpath("//button[normalize-space(.)='Diabetic']"),"Verify Diabetic Button is Displayed");
		commonfunctions.click(driver, By.xpath("//button[contains(.,'Non Diabetic')]"), wait);
		commonfunctions.select(driver, By.name("gender"), wait, "Male");
		// The figure is matched by its '(Select One)' text, the drum-wrapper div is hovered, and
		// then the dial is clicked three times.
		commonfunctions.click(driver, By.xpath(".//figure[contains(.,'(Select One)')]"), wait);
		commonfunctions.mousehover(driver, By.xpath("//div[contains(@class,'drum-wrapper')]"), wait);
		for (int i = 0; i < 3; i++) 
		{
			 // contains(@class,'dial up') is a plain substring test on the class attribute, so the
			 // two class names must be adjacent and in that order.
			 commonfunctions.click(driver, By.xpath("//div[contains(@class,'dial up')]"), wait);
		 
		}
		commonfunctions.click(driver, By.xpath("//button[contains(.,'Done')]"), wait);
		// The escaped quote makes the typed height 5' 9", feet and inches in one string.
		commonfunctions.type(driver, By.name("height"), wait, "5' 9\"");
		// The unit is set to Kilograms before 77 is typed into the weight field.
		commonfunctions.select(driver, By.id("weight_units"), wait, "Kilograms");
		commonfunctions.type(driver, By.name("weight"), wait, "77");
		commonfunctions.click(driver, By.xpath("//button[contains(.,'Done')]"), wait);
		// The loss factor is typed with its percent sign and two decimals, as the string 5.00 %.
		commonfunctions.type(driver, By.name("weightLossFactor"), wait, "5.00 %");
		
		// Each activity label is matched by contains on its text, so a label must only include the
		// word, not equal it.
		commonfunctions.verifyElementVisible(driver, "Element Visible","Sedentary Button", output, wait, By.xpath("//label[contains(.,'Sedentary')]"),"Verify Sedentary Activity is Displayed");
		commonfunctions.verifyElementVisible(driver, "Element Visible","Light Button", output, wait, By.xpath("//label[contains(.,'Light')]"),"Verify Light Activity is Displayed");
		commonfunctions.verifyElementVisible(driver, "Element Visible","Moderate Button", output, wait, By.xpath("//label[contains(.,'Moderate')]"),"Verify Moderate Activity is Displayed");
		commonfunctions.verifyElementVisible(driver, "Element Visible","Heavy Button", output, wait, By.xpath("//label[contains(.,'Heavy')]"),"Verify Heavy Activity is Displayed");
		commonfunctions.click(driver, By.xpath("//label[contains(.,'Moderate')]"), wait);

		commonfunctions.click(driver, By.xpath("//button[contains(.,'Done')]"), wait);
		// The tour window is checked and then ended before the plate, the four meters and the
		// trash are checked.
		commonfunctions.verifyElementVisible(driver, "Element Visible","Plate Tour Window", output, wait, By.xpath("//h3[contains(.,'The Plate')]"),"Verify if the Plate Tour Option is shown");
		commonfunctions.click(driver, By.xpath("//button[contains(.,'End tour')]"), wait);
		commonfunctions.verifyElementVisible(driver, "Element Visible","Plate", output, wait, By.id("plateback"),"Verify if a Blank Plate is shown.");
		commonfunctions.verifyElementVisible(driver, "Element Visible","Carb Meter", output, wait, By.id("carbsMeter"),"Verify if the Carb Meter is shown..");
		commonfunctions.verifyElementVisible(driver, "Element Visible","Calorie Meter", output, wait, By.id("calsMeter"),"Verify if the Calorie Meter is shown..");
		commonfunctions.verifyElementVisible(driver, "Element Visible","Fat Meter", output, wait, By.id("fatMeter"),"Verify if the Fat Meter is shown..");
		commonfunctions.verifyElementVisible(driver, "Element Visible","Steps Meter", output, wait, By.id("stepsMeter"),"Verify if the Steps Meter is shown..");	
		commonfunctions.verifyElementVisible(driver, "Element Visible","Thrash", output, wait, By.id("trash"),"Verify if the trash  is shown..");
		
		
		// Signs out through navbar-element and at-nav-button and waits with limit 90 for the
		// sign-in email field.
		commonfunctions.click(driver, By.id("navbar-element"),wait);
		commonfunctions.click(driver, By.id("at-nav-button"),wait);
		commonfunctions.wait(driver, By.id("at-field-email"),wait,90);
		
		} finally {
		// Closing in finally flushes and releases logs.txt even when a step throws.
		output.close();
		}
		// As in the first case, an exception from any step skips this report call.
		String FunctionalityName = "test_RegisterClient_NonDiabetec";// << provide the functionality name here
		reportgenerator.generatetestreport(FunctionalityName, consolidated);
				
	}
}
