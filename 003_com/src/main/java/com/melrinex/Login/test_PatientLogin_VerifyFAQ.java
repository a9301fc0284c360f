/*
 * Runs one browser test that signs a patient in, moves through About, the navbar menu, Learn and
 * FAQ, checks that each expected FAQ question is visible, and then signs out. The single static
 * method drives the shared WebDriver through commonfunctions helpers and writes per-check output
 * to a log file. It then asks reportgenerator to add this test to the consolidated report. Pass or
 * fail comes from the shared static counter launch.failctr, which the method zeroes first, so two
 * tests using that counter cannot run at the same time.
 */
package com.melrinex.Login;

import com.melrinex.commonfunctions.commonfunctions;
import com.melrinex.utility.reportgenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

public class test_PatientLogin_VerifyFAQ {
	/**
	 * Returns the test name joined to "<0>Pass" or "<0>Fail", e.g.
	 * "test_PatientLogin_VerifyFAQ<0>Fail" when failctr ends above zero. If any step throws, the
	 * finally block still closes the log, but the exception propagates, so no report entry and no
	 * status are produced.
	 */
	public static String PatientLogin_VerifyFAQ(WebDriver driver,WebDriverWait wait,OutputStreamWriter consolidated) throws IOException, InterruptedException{
		// Zeroed here because the pass/fail decision at the end looks only at the counter's value
		// after this run.
		launch.failctr=0;
		File logfile = new File (launch.basedir.getCanonicalPath() + launch.delimeter +"Logs"+launch.delimeter+"logs.txt");
		// FileOutputStream without the append flag truncates logs.txt, so each test run starts a
		// fresh log and overwrites whatever the previous test wrote there.
		OutputStreamWriter logs = new OutputStreamWriter(new FileOutputStream(logfile),"utf-8");
		try {
		driver.get("http://app.example/");
		driver.manage().window().maximize();
		commonfunctions.click(driver, By.xpath("//a[contains(.,'Sign In')]"), wait);
		commonfunctions.type(driver, By.id("at-field-email"), wait, "patient.user@mail.example");
		commonfunctions.type(driver, By.id("at-field-password"), wait, "PASSWORD_PLACEHOLDER");
		commonfunctions.click(driver, By.id("at-btn"), wait);
		// The About link only appears once sign-in has completed, so the test waits for it
		// explicitly before clicking.
		commonfunctions.wait(driver, By.xpath("//a[contains(.,'About')]"), wait, 60);
		commonfunctions.click(driver, By.xpath("//a[contains(.,'About')]"), wait);
		commonfunctions.click(driver, By.id("navbar-element"), wait);
		commonfunctions.click(driver, By.xpath("//p[contains(.,'Learn')]"), wait);
		commonfunctions.click(driver, By.xpath("//a[contains(.,'FAQ')]"), wait);
		//Verify FAQ List
		commonfunctions.verifyElementVisible(driver, "Element Visible", "What is diabetes? Link", logs, wait, By.xpath("//span[contains(.,'What is diabetes?')]"), "'What is diabetes?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "What is Type 2 diabetes? Link", logs, wait, By.xpath("//span[contains(.,'What is Type 2 diabetes?')]"), "Verify Link 'What is Type 2 diabetes?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "What causes Type 2 diabetes? Link", logs, wait, By.xpath("//span[contains(.,'What causes Type 2 diabetes?')]"), "Verify Link 'What causes Type 2 diabetes?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Why should I keep a food diary? Link", logs, wait, By.xpath("//span[contains(.,'Why should I keep a food diary?')]"), "Verify Link 'Why should I keep a food diary?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "How can exercise help me? Link", logs, wait, By.xpath("//span[contains(.,'How can exercise help me?')]"), "Verify Link 'How can exercise help me?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "Verify Link 'How do I use Habitnu Link", logs, wait, By.xpath("//span[contains(.,'How do I use ')]"), "Verify Link 'How do I use Habitnu' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "How do I track my diet Link", logs, wait, By.xpath("//span[contains(.,'How do I track my diet?')]"), "Verify Link 'How do I track my diet?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "How will I track my exercise Link", logs, wait, By.xpath("//span[contains(.,'How will I track my exercise?')]"), "Verify Link 'How will I track my exercise?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "How do I know the amount of carbohydrates Link", logs, wait, By.xpath("//span[contains(.,'How do I know the amount of carbohydrates in the meal I cook at home?')]"), "Verify Link 'How do I know the amount of carbohydrates in the meal I cook at home?' Present");
		// The curly quotes in this and the next two locators must match the page's characters
		// exactly, because contains() compares text literally.
		commonfunctions.verifyElementVisible(driver, "Element Visible", "How many cups is one “katori”? Link", logs, wait, By.xpath("//span[contains(.,'How many cups is one “katori”?')]"), "Verify Link 'How many cups is one “katori”?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "How much is a “cup”? Link", logs, wait, By.xpath("//span[contains(.,'How much is a “cup”?')]"), "Verify Link 'How much is a “cup”?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "What if a food I eat doesn’t appear when I search? Link", logs, wait, By.xpath("//span[contains(.,'What if a food I eat doesn’t appear when I search?')]"), "Verify Link 'What if a food I eat doesn’t appear when I search?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "What if I have a question regarding my diet? Link", logs, wait, By.xpath("//span[contains(.,'What if I have a question regarding my diet?')]"), "Verify Link 'What if I have a question regarding my diet?' Present");
		commonfunctions.verifyElementVisible(driver, "Element Visible", "What do my supporters do? Link", logs, wait, By.xpath("//span[contains(.,'What do my supporters do?')]"), "Verify Link 'What do my supporters do?' Present");
		// Signs out through the navbar and waits for the email field again, so the method returns
		// only once the sign-in form is showing.
		commonfunctions.click(driver, By.id("navbar-element"), wait);
		commonfunctions.click(driver, By.id("at-nav-button"), wait);
		commonfunctions.wait(driver, By.id("at-field-email"), wait, 90);
		} finally {
		// Closing flushes the log to disk before the report is generated below.
		logs.close();
		}
		String testscriptname="test_PatientLogin_VerifyFAQ";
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
