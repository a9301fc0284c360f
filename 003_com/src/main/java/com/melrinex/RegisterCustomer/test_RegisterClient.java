/*
 * Runs registration tests against the sign-up form, each as a static method that takes the shared
 * WebDriver, its wait and the consolidated report writer. Each method follows the same order: zero
 * launch.failctr, open a fresh logs.txt, drive the page through commonfunctions inside try, close
 * the log in finally, call reportgenerator, then return the test name with "<0>Pass" or "<0>Fail".
 * Names and emails are made unique per run with launch.DateTime(), and the full-registration test
 * also builds a time-based mobile number. Because failctr and logs.txt are shared, these methods
 * must run one after another.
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

public class test_RegisterClient {
	/**
	 * Checks the length rule on the mobile field. "44111111" has 8 digits, one short of the 9
	 * named in the expected error text, so the message should appear without submitting the form.
	 */
	public static String test_RegisterInvalidMobilenumber(WebDriver driver,WebDriverWait wait,OutputStreamWriter consolidated) throws IOException, InterruptedException{
		launch.failctr=0;
		File logfile = new File (launch.basedir.getCanonicalPath() + launch.delimeter +"Logs"+launch.delimeter+"logs.txt");
		// Opening without append truncates logs.txt, so this test's log replaces the previous
		// test's.
		OutputStreamWriter logs = new OutputStreamWriter(new FileOutputStream(logfile),"utf-8");
		try {
		driver.get("http://app.example/");
		driver.manage().window().maximize();
		commonfunctions.click(driver, By.xpath("//a[contains(.,'Register')]"), wait);
		// DateTime() is appended to the name and email so repeated runs do not reuse an existing
		// account.
		commonfunctions.type(driver, By.id("at-field-name"), wait, "Automation"+launch.DateTime());
		commonfunctions.type(driver, By.id("at-field-email"), wait, "Automation@"+launch.DateTime()+".com");
		commonfunctions.type(driver, By.id("at-field-cellPhone"), wait, "44111111");
		commonfunctions.verifyElementVisible(driver, "Mobile Error Message", "Message Visible", logs, wait, By.xpath("//span[contains(.,'Minimum required length: 9')]"), "Verify Minimum required length: 9 Message is shown");
		} finally {
		// Closing in finally keeps the file handle from leaking when a step throws. The exception
		// still propagates, so no report or status follows.
		logs.close();
		}
		String testscriptname="test_RegisterInvalidMobilenumber";
		
        reportgenerator.generatetestreport(testscriptname,consolidated);
        String status;
        // The status depends only on the counter zeroed at the start, e.g.
        // "test_RegisterInvalidMobilenumber<0>Pass" when it stays at 0.
        if (launch.failctr > 0) {
		status = testscriptname + "<0>Fail";
		} else {
		status = testscriptname + "<0>Pass";
		}
		return status;
		}
	
	/**
	 * Loads the sign-up URL directly instead of clicking Register, fills name and email, and picks
	 * the +91 dial code from the country dropdown.
	 */
	public static String test_RegistervalidMobilenumber(WebDriver driver,WebDriverWait wait,OutputStreamWriter consolidated) throws IOException, InterruptedException{
		launch.failctr=0;
		File logfile = new File (launch.basedir.getCanonicalPath() + launch.delimeter +"Logs"+launch.delimeter+"logs.txt");
		OutputStreamWriter logs = new OutputStreamWriter(new FileOutputStream(logfile),"utf-8");
		try {
		driver.get("https://app.example/sign-up");
		driver.manage().window().maximize();
		commonfunctions.type(driver, By.id("at-field-name"), wait, "Automation"+launch.DateTime());
		commonfunctions.type(driver, By.id("at-field-email"), wait, "Automation@"+launch.DateTime()+".com");
		// The flag dropdown is waited for before clicking because it may render after the text
		// fields.
		commonfunctions.wait(driver, By.className("flag-dropdown"), wait, 10);
		commonfunctions.click(driver, By.className("flag-dropdown"), wait);
		commonfunctions.click(driver, By.xpath("//span[contains(@class,'dial-code') and text() = '+91']"), wait);
		} finally {
		logs.close();
		}
		String testscriptname="test_RegistervalidMobilenumber";
        reportgenerator.generatetestreport(testscriptname,consolidated);
        String status;
        if (launch.failctr > 0) {
		status = testscriptname + "<0>Fail";
		} else {
		status = testscriptname + "<0>Pass";
		}
		return status;
		}
	
	/**
	 * Registers a full account, selects Non Diabetic, fills the profile steps, then checks the
	 * plate screen and signs out.
	 */
	public static String test_RegisterClient_NonDiabetec(WebDriver driver,WebDriverWait wait,OutputStreamWriter consolidated) throws IOException, InterruptedException{
		launch.failctr=0;
		File logfile = new File (launch.basedir.getCanonicalPath() + launch.delimeter +"Logs"+launch.delimeter+"logs.txt");
		OutputStreamWriter logs = new OutputStreamWriter(new FileOutputStream(logfile),"utf-8");
		try {
		String DATE_FORMAT_NOW = "DDDHHmmss";
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		// "DDDHHmmss" gives day-of-year, hour, minute and second as 9 digits. For example, day 45
		// at 09:05:07 gives "045090507", and the "7" prefix below makes "7045090507". The value
		// repeats only at the same second on the same day of a later year.
		String Mobile = sdf.format(cal.getTime());
		driver.get("http://app.example/");
		driver.manage().window().maximize();
		commonfunctions.click(driver, By.xpath("//a[contains(.,'Register')]"), wait);
		commonfunctions.type(driver, By.id("at-field-name"), wait, "Automation"+launch.DateTime());
		commonfunctions.type(driver, By.id("at-field-email"), wait, "Automation@"+launch.DateTime()+".com");
		commonfunctions.wait(driver, By.className("flag-dropdown"), wait, 10);
		commonfunctions.click(driver, By.className("flag-dropdown"), wait);
		// The dial code must be chosen before typing the number, matching the order used in the
		// valid-number test.
		commonfunctions.click(driver, By.xpath("//span[contains(@class,'dial-code') and text() = '+91']"), wait);
		commonfunctions.type(driver, By.id("at-field-cellPhone"), wait, "7"+Mobile);
		commonfunctions.type(driver, By.id("at-field-password"), wait, "Passw0rd");
		commonfunctions.type(driver, By.id("at-field-password_again"), wait, "Passw0rd");
		commonfunctions.click(driver, By.id("at-btn"), wait);
		// Registration submits and loads the next page, so this waits, with a larger limit than
		// the 10 used for the dropdown, until the diabetes-status buttons exist.
		commonfunctions.wait(driver, By.xpath("//button[contains(.,'Non Diabetic')]"), wait, 90);
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Non Diabetec Button", logs, wait, By.xpath("//button[contains(.,'Non Diabetic')]"), "Verify Non Diabetec Button is Displayed");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Pre Diabetec Button", logs, wait, By.xpath("//button[contains(.,'Pre Diabetic')]"), "Verify Pre Diabetic Button is Displayed");
		// normalize-space equality is used here because contains(.,'Diabetic') would also match
		// the Non Diabetic and Pre Diabetic buttons.
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Diabetec Button", logs, wait, By.xpath("//button[normalize-space(.)='Diabetic']"), "Verify Diabetic Button is Displayed");
		commonfunctions.click(driver, By.xpath("//button[contains(.,'Non Diabetic')]"), wait);
		commonfunctions.select(driver, By.name("gender"), wait, "Male");
		commonfunctions.click(driver, By.xpath(".//figure[contains(.,'(Select One)')]"), wait);
		// Hovering over the drum wrapper comes first so that the dial arrow can be clicked.
		commonfunctions.mousehover(driver, By.xpath("//div[contains(@class,'drum-wrapper')]"), wait);
		// step the drum dial up 33 times
		for (int i=0;i<33;i++){
		commonfunctions.click(driver, By.xpath("//div[contains(@class,'dial up')]"), wait);
		}
		commonfunctions.click(driver, By.xpath("//button[contains(.,'Next')]"), wait);
		commonfunctions.type(driver, By.name("height"), wait, "5' 9\"");
		commonfunctions.select(driver, By.id("weight_units"), wait, "Kilograms");
		commonfunctions.type(driver, By.name("weight"), wait, "77");
		commonfunctions.click(driver, By.xpath("//button[contains(.,'Next')]"), wait);
		// The four activity labels are checked before Moderate is chosen, so a missing option is
		// logged even if the click later succeeds.
		commonfunctions.type(driver, By.name("weightLossFactor"), wait, "5.00 %");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Sedentary Button", logs, wait, By.xpath("//label[contains(.,'Sedentary')]"), "Verify Sedentary Activity is Displayed");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Light Button", logs, wait, By.xpath("//label[contains(.,'Light')]"), "Verify Light Activity is Displayed");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Moderate Button", logs, wait, By.xpath("//label[contains(.,'Moderate')]"), "Verify Moderate Activity is Displayed");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Heavy Button", logs, wait, By.xpath("//label[contains(.,'Heavy')]"), "Verify Heavy Activity is Displayed");
		commonfunctions.click(driver, By.xpath("//label[contains(.,'Moderate')]"), wait);
		commonfunctions.click(driver, By.xpath("//button[contains(.,'Next')]"), wait);
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Plate Tour Window", logs, wait, By.xpath("//h3[contains(.,'The Plate')]"), "Verify if the Plate Tour Option is shown");
		// The tour must be ended so that the plate and meters behind it can be checked.
		commonfunctions.click(driver, By.xpath("//button[contains(.,'End tour')]"), wait);
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Plate", logs, wait, By.id("plateback"), "Verify if a Blank Plate is shown.");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Carb Meter", logs, wait, By.id("carbsMeter"), "Verify if the Carb Meter is shown..");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Calorie Meter", logs, wait, By.id("calsMeter"), "Verify if the Calorie Meter is shown..");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Fat Meter", logs, wait, By.id("fatMeter"), "Verify if the Fat Meter is shown..");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Steps Meter", logs, wait, By.id("stepsMeter"), "Verify if the Steps Meter is shown..");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Thrash", logs, wait, By.id("trash"), "Verify if the trash  is shown..");
		// Signing out and waiting for the email field leaves the browser on the sign-in form when
		// the method returns.
		commonfunctions.click(driver, By.id("navbar-element"), wait);
		commonfunctions.click(driver, By.id("at-nav-button"), wait);
		commonfunctions.wait(driver, By.id("at-field-email"), wait, 90);
		} finally {
		logs.close();
		}
		String testscriptname="test_RegisterClient_NonDiabetec";
		
		// The report is generated after the log has been closed in finally, so the log's content
		// has been flushed first.
		reportgenerator.generatetestreport(testscriptname,consolidated);
		String status;
		if (launch.failctr > 0) {
		status = testscriptname + "<0>Fail";
		} else {
		status = testscriptname + "<0>Pass";
		}
		return status;
		}
		
	}
