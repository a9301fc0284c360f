/*
 * Exercises 001's shared helpers and the UI check against one ChromeDriver session that lasts for
 * the whole class. Each test gets a fresh temporary folder, set as launch.basedir, holding Logs,
 * copies of the four report templates and its own ui.properties. Verification and action helpers
 * are driven against keys that do not match the page, and their written rows and launch.failctr
 * are read back. The report and zip helpers are fed hand-written log files instead of a browser
 * run.
 */
package com.melrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrinex.UI.test_UI;
import com.melrinex.commonfunctions.commonfunctions;
import com.melrinex.utility.reportgenerator;
import com.melrinex.utility.zipfiles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

/** The rules that 001's checks rest on, run in a working folder of their own. */
public class rulesTest {
	/**
	 * JUnit deletes this folder after each test, so every test starts with an empty Logs folder
	 * and no ui.properties.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	static WebDriver driver;
	/**
	 * JUnit builds a new test object for each method, so each test starts with an empty buffer.
	 */
	ByteArrayOutputStream written = new ByteArrayOutputStream();
	OutputStreamWriter writer;

	@BeforeClass
	public static void startBrowser() {
		driver = new ChromeDriver();
		driver.get("http://testsite.example/");
	}

	@AfterClass
	public static void quitBrowser() {
		driver.quit();
	}

	@Before
	public void useFolder() throws IOException {
		launch.basedir = folder.getRoot();
		launch.delimeter = "/";
		// Reset here because failctr is static and the failure tests assert exact counts.
		launch.failctr = 0;
		folder.newFolder("Logs");
		// The templates are copied from the working directory, so the copy fails unless the tests
		// run from a directory that holds them.
		for (String template : new String[] { "report-start.temp", "report-end.temp", "consolidated-start.temp", "consolidated-end.temp" }) {
			FileUtils.copyFile(new File(template), new File(folder.getRoot(), template));
		}
		writer = new OutputStreamWriter(written, "utf-8");
	}

	/**
	 * Writes each argument as one line of ui.properties in the temporary folder, in key=type=value
	 * form, which the helpers look up by key.
	 */
	void uimap(String... lines) throws IOException {
		FileUtils.writeLines(new File(folder.getRoot(), "ui.properties"), Arrays.asList(lines));
	}

	/**
	 * Flushes first so pending characters reach the byte buffer. Two rows each ending in a newline
	 * give an array of two, because split drops the trailing empty string.
	 */
	String[] writtenLines() throws IOException {
		writer.flush();
		return written.toString("utf-8").split("\n");
	}

	@Test
	public void getidentifierReadsEachLocatorType() throws IOException {
		// Keys A to E cover the five locator types; for example, key C with type class should come
		// back as By.className("tour-next").
		uimap("A=id=at-btn", "B=name=gender", "C=class=tour-next", "D=xpath=//a[@href='/faq']", "E=text=Recipe Builder");
		By[] expected = { By.id("at-btn"), By.name("gender"), By.className("tour-next"), By.xpath("//a[@href='/faq']"), By.linkText("Recipe Builder") };
		for (int i = 0; i < expected.length; i++) {
			// The test reads the result from the static commonfunctions.locator rather than from a
			// return value.
			commonfunctions.getidentifier(String.valueOf((char) ('A' + i)));
			assertEquals(expected[i], commonfunctions.locator);
		}
	}

	@Test
	public void failedVerificationsWriteFailWithScreenshotAndCountIt() throws Exception {
		uimap("Register=xpath=//a[contains(.,'Register')]", "Missing=id=no-such-element");
		// A one-second timeout keeps each failing lookup short.
		WebDriverWait wait = new WebDriverWait(driver, 1);
		// The expected text and href are chosen so that both checks on the Register link should
		// fail.
		commonfunctions.verifyElementText(driver, "Register", "Verify Element Text", writer, wait, "Register", "text mismatch", "Sign Up");
		commonfunctions.verifyElementAttribute(driver, "Register", "Attribute Value", writer, wait, "Register", "attribute mismatch", "/sign-in", "href");
		// The same absent element is checked once by ui.properties key and once by a By locator,
		// covering both overloads.
		commonfunctions.verifyElementVisible(driver, "Missing", "Element Visible", writer, wait, "Missing", "missing by key");
		commonfunctions.verifyElementVisible(driver, "Missing", "Element Visible", writer, wait, By.id("no-such-element"), "missing by locator");
		String[] lines = writtenLines();
		// Four failed verifications should give four rows and a failctr of 4.
		assertEquals(4, lines.length);
		assertEquals(4, launch.failctr);
		for (String line : lines) {
			String[] values = line.split("<0>");
			// Within a row, field 5 is the status and field 7 the screenshot path, which must name
			// a real file. The row itself is the assertion message.
			assertEquals(line, "FAIL", values[5]);
			assertTrue(line, new File(values[7]).isFile());
		}
	}

	@Test
	public void failedActionsAreCounted() throws IOException {
		uimap("Missing=id=no-such-element");
		WebDriverWait wait = new WebDriverWait(driver, 1);
		// These actions take no writer, so the test only expects each failed click or type to
		// raise failctr, giving 2.
		commonfunctions.click(driver, "Missing", wait);
		commonfunctions.type(driver, By.id("no-such-element"), wait, "text");
		assertEquals(2, launch.failctr);
	}

	@Test
	public void generatetestreportCountsStepsAndLinksSnapshots() throws IOException {
		File logs = new File(folder.getRoot(), "Logs/logs.txt");
		// A log row has eight fields split on <0>; this passing row leaves the message and
		// snapshot fields empty.
		String passed = "step one<0>Element Visible<0>Plate<0>Element Found<0>Element Found<0>PASS<0><0>\n";
		FileUtils.writeStringToFile(logs, passed + "step two<0>Element Visible<0>Trash<0>Element Not Found<0>Element Not Found<0>FAIL<0>timeout<0>/shots/Ex_1.jpg\n", "utf-8");
		// One PASS row and one FAIL row should give a RED FAIL status, counts of 1 and 1, and a
		// link to the FAIL row's snapshot path.
		String report = reportgenerator.generatetestreport("mixed", writer);
		String html = FileUtils.readFileToString(new File(report), "utf-8");
		assertTrue(html.contains("Status: <b><font color='RED'>FAIL</font></b> &nbsp; Passed: 1 &nbsp; Failed: 1"));
		assertTrue(html.contains("<a href=\"/shots/Ex_1.jpg\" target=\"_blank\">View Snapshot</a>"));
		// The writer also receives a consolidated row: the name passed in, the overall status,
		// then the returned report path.
		assertEquals("mixed<0>FAIL<0>" + report, writtenLines()[0]);

		// Overwriting logs.txt with only the passing row checks that a report with no FAIL rows
		// shows GREEN PASS and Failed: 0.
		FileUtils.writeStringToFile(logs, passed, "utf-8");
		html = FileUtils.readFileToString(new File(reportgenerator.generatetestreport("passing", writer)), "utf-8");
		assertTrue(html.contains("Status: <b><font color='GREEN'>PASS</font></b> &nbsp; Passed: 1 &nbsp; Failed: 0"));
	}

	@Test
	public void zipReportFilesHoldsEachReportAndTheConsolidatedOne() throws IOException {
		File first = folder.newFile("first-report.html"), second = folder.newFile("second-report.html");
		File consolidated = folder.newFile("consolidated-1.html"), logfile = new File(folder.getRoot(), "Logs/consolidatedlogs.txt");
		FileUtils.writeStringToFile(first, "first report", "utf-8");
		// second-report.html stays empty and only first's content is compared, so the entries are
		// expected to take their names from each row's first field plus .html.
		FileUtils.writeStringToFile(logfile, "first<0>PASS<0>" + first + "\nsecond<0>FAIL<0>" + second + "\n", "utf-8");
		zipfiles.zipReportFiles(logfile.getPath(), consolidated.getPath());
		try (ZipFile zip = new ZipFile(new File(folder.getRoot(), "Logs/MyFile.zip"))) {
			List<String> entries = new ArrayList<>();
			Collections.list(zip.entries()).forEach(entry -> entries.add(entry.getName()));
			// Entries follow the log rows in order, with the consolidated report last under its
			// own file name.
			assertEquals(Arrays.asList("first.html", "second.html", "consolidated-1.html"), entries);
			assertEquals("first report", IOUtils.toString(zip.getInputStream(zip.getEntry("first.html")), "utf-8"));
		}
		StringBuilder rows = new StringBuilder();
		// A hundred rows all pointing at one file check that no row is dropped or merged: 100
		// entries plus the consolidated one make 101.
		for (int i = 0; i < 100; i++) {
			rows.append("report" + i + "<0>PASS<0>" + first + "\n");
		}
		FileUtils.writeStringToFile(logfile, rows.toString(), "utf-8");
		zipfiles.zipReportFiles(logfile.getPath(), consolidated.getPath());
		try (ZipFile zip = new ZipFile(new File(folder.getRoot(), "Logs/MyFile.zip"))) {
			assertEquals(101, zip.size());
		}
	}

	@Test
	public void checkReturnsFailWhenAnElementIsMissing() throws Exception {
		uimap("Sign_In=xpath=//a[contains(.,'Log In')]", "Register=xpath=//a[contains(.,'Register')]");
		// A one-second wait makes the failing lookup time out quickly. The finally block restores
		// 30, because waittime is static and later tests would inherit it.
		launch.waittime = 1;
		try {
			assertEquals("test_Verify_Register_SignIn_ButtonShownInHomePage<0>Fail", test_UI.test_Verify_Register_SignIn_ButtonShownInHomePage(writer));
		} finally {
			launch.waittime = 30;
		}
		// In the consolidated row, field 1 is the overall status and field 2 the report path.
		String[] row = writtenLines()[0].split("<0>");
		assertEquals("FAIL", row[1]);
		// The first row of logs.txt must be the failed step, with a screenshot that exists and is
		// linked from the generated report.
		String[] failed = FileUtils.readLines(new File(folder.getRoot(), "Logs/logs.txt"), "utf-8").get(0).split("<0>");
		assertEquals("FAIL", failed[5]);
		assertTrue(new File(failed[7]).isFile());
		assertTrue(FileUtils.readFileToString(new File(row[2]), "utf-8").contains("<a href=\"" + failed[7] + "\""));
	}
}
