/*
 * Calls three of 002's page checks directly, sharing one ChromeDriver session and a 30-second wait
 * across the class. Each test reads back the rows written through its own fresh writer. Class
 * setup points launch at the working directory with a forward-slash separator and creates Logs
 * there.
 */
package com.melrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrinex.Login.test_NormalLogin_VerifyFAQ;
import com.melrinex.RegisterCustomer.test_RegisterClient;
import com.melrinex.test.aboutus.test_AboutUS;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

/** 002's checks that no RunTest calls, in one shared browser as 002's launch runs its own. */
public class checksTest {
	/**
	 * Shared across tests, so each check starts on whatever page the previous test left open.
	 */
	static WebDriver driver;
	static WebDriverWait wait;
	ByteArrayOutputStream written = new ByteArrayOutputStream();
	OutputStreamWriter writer;

	@BeforeClass
	public static void startBrowser() {
		launch.basedir = new File(".");
		launch.delimeter = "/";
		new File("Logs").mkdirs();
		driver = new ChromeDriver();
		wait = new WebDriverWait(driver, 30);
	}

	@AfterClass
	public static void quitBrowser() {
		driver.quit();
	}

	String[] writtenLines() throws IOException {
		writer.flush();
		return written.toString("utf-8").split("\n");
	}

	/**
	 * Asserts the exact row count and that field 5 of every row is PASS. Each row is passed as the
	 * assertion message, so a failing row is named in the output.
	 */
	void assertAllPass(int count) throws IOException {
		String[] lines = writtenLines();
		assertEquals(count, lines.length);
		for (String line : lines) {
			assertEquals(line, "PASS", line.split("<0>")[5]);
		}
	}

	@Before
	public void newWriter() throws IOException {
		writer = new OutputStreamWriter(written, "utf-8");
	}

	@Test
	public void normalLoginFindsEveryFaqQuestion() throws Exception {
		test_NormalLogin_VerifyFAQ.PatientLogin_VerifyFAQ(driver, writer, wait);
		// Fourteen verification rows, all PASS.
		assertAllPass(14);
	}

	@Test
	public void aboutUsShowsEachLink() throws Exception {
		test_AboutUS.verify_AboutUS_Links_Visible(driver, writer, wait);
		assertAllPass(10);
	}

	@Test
	public void invalidMobileNumberShowsTheLengthMessage() throws Exception {
		// The registration checks are judged only by the name and status in the first written row;
		// later rows are not inspected.
		test_RegisterClient.test_RegisterInvalidMobilenumber(driver, wait, writer);
		assertTrue(writtenLines()[0].startsWith("test_RegisterInvalidMobilenumber<0>PASS<0>"));
	}

	@Test
	public void nonDiabeticRegistrationReachesThePlate() throws Exception {
		test_RegisterClient.test_RegisterClient_NonDiabetec(driver, wait, writer);
		assertTrue(writtenLines()[0].startsWith("test_RegisterClient_NonDiabetec<0>PASS<0>"));
	}
}
