/*
 * Runs 003's launch end to end and checks its outputs. It expects two PASS rows in the
 * consolidated log and Logs/mail.txt holding exactly the two checks with Pass. The zip must have
 * three entries led by their reports, and the mail log text must cover both.
 */
package melrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class launchTest {

	@Test
	public void runsBothChecksThenZipsAndMailsTheReports() throws Exception {
		File maillog = new File("stubs/mail.log");
		// Only the mail log text added by this run is searched, starting at the log's length
		// beforehand.
		int mailstart = (int) maillog.length();
		launch.main(new String[0]);
		List<String> rows = FileUtils.readLines(new File("Logs/consolidatedlogs.txt"), "utf-8");
		assertEquals(2, rows.size());
		for (String row : rows) {
			assertEquals(row, "PASS", row.split("<0>")[1]);
		}
		assertEquals("test_PatientLogin_VerifyFAQ<0>Pass\ntest_RegisterInvalidMobilenumber<0>Pass\n", FileUtils.readFileToString(new File("Logs/mail.txt"), "utf-8"));
		try (ZipFile zip = new ZipFile("Logs/MyFile.zip")) {
			List<String> entries = new ArrayList<>();
			Collections.list(zip.entries()).forEach(entry -> entries.add(entry.getName()));
			// The two reports come first in run order, followed by a third entry.
			assertEquals(3, entries.size());
			assertEquals("test_PatientLogin_VerifyFAQ.html", entries.get(0));
			assertEquals("test_RegisterInvalidMobilenumber.html", entries.get(1));
		}
		String mail = new String(Files.readAllBytes(maillog.toPath()), StandardCharsets.UTF_8).substring(mailstart);
		assertTrue(mail, mail.contains("TestCase : test_PatientLogin_VerifyFAQ : Pass"));
		assertTrue(mail, mail.contains("TestCase : test_RegisterInvalidMobilenumber : Pass"));
	}
}
