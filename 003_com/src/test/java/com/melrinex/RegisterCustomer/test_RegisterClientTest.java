/*
 * Runs two of 003's registration checks directly in one shared ChromeDriver session with a
 * 30-second wait. Each test gets its own writer, and assertPasses compares the returned status
 * with the first written row.
 */
package com.melrinex.RegisterCustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** 003's checks that no RunTest calls, in one shared browser as 003's launch runs its own. */
public class test_RegisterClientTest {
	static WebDriver driver;
	static WebDriverWait wait;
	/**
	 * An instance field, so each test's buffer starts empty and startsWith sees that test's first
	 * row.
	 */
	ByteArrayOutputStream consolidated = new ByteArrayOutputStream();
	OutputStreamWriter writer;

	@BeforeClass
	public static void startBrowser() {
		launch.basedir = new File(".");
		launch.delimeter = "/";
		new File("Logs").mkdirs();
		driver = new ChromeDriver();
		wait = new WebDriverWait(driver, 30);
	}

	@Before
	public void newWriter() throws IOException {
		writer = new OutputStreamWriter(consolidated, "utf-8");
	}

	@AfterClass
	public static void quitBrowser() {
		driver.quit();
	}

	@Test
	public void validMobileNumberTakesTheIndianDialCode() throws Exception {
		assertPasses("test_RegistervalidMobilenumber", test_RegisterClient.test_RegistervalidMobilenumber(driver, wait, writer));
	}

	@Test
	public void nonDiabeticRegistrationReachesThePlate() throws Exception {
		assertPasses("test_RegisterClient_NonDiabetec", test_RegisterClient.test_RegisterClient_NonDiabetec(driver, wait, writer));
	}

	/**
	 * For test_RegisterClient_NonDiabetec, the return must be exactly
	 * test_RegisterClient_NonDiabetec<0>Pass, while the written row starts with the upper-case
	 * PASS field. Flushing first moves the writer's buffered characters into the byte stream.
	 */
	void assertPasses(String name, String status) throws IOException {
		writer.flush();
		assertEquals(name + "<0>Pass", status);
		assertTrue(consolidated.toString("utf-8").startsWith(name + "<0>PASS<0>"));
	}
}
