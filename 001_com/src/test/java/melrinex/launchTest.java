/*
 * Runs 001's whole launch with no arguments and checks its outputs in the working directory. It
 * expects ten PASS rows in the consolidated log, each with a distinct existing report. The zip
 * must hold those reports in row order plus one consolidated report, and the mail text must name
 * each check.
 */
package melrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class launchTest {

	@Test
	public void runsEveryCheckThenZipsAndMailsTheReports() throws Exception {
		File maillog = new File("stubs/mail.log");
		// The mail log grows across runs, so only the text after its length before this run is
		// searched.
		int mailstart = (int) maillog.length();
		launch.main(new String[0]);

		List<String> rows = FileUtils.readLines(new File("Logs/consolidatedlogs.txt"), "utf-8");
		// One row per check, ten in all.
		assertEquals(10, rows.size());
		List<String> names = new ArrayList<>();
		Set<String> reports = new HashSet<>();
		for (String row : rows) {
			String[] values = row.split("<0>");
			assertEquals(row, "PASS", values[1]);
			// a report of its own, made from the check's closed log
			assertTrue(values[0], reports.add(values[2]) && new File(values[2]).isFile());
			assertFalse(values[0], FileUtils.readFileToString(new File(values[2]), "utf-8").contains("Passed: 0"));
			names.add(values[0] + ".html");
		}
		try (ZipFile zip = new ZipFile("Logs/MyFile.zip")) {
			List<String> entries = new ArrayList<>();
			Collections.list(zip.entries()).forEach(entry -> entries.add(entry.getName()));
			// Ten reports plus one consolidated file.
			assertEquals(11, entries.size());
			assertEquals(names, entries.subList(0, 10));
			assertTrue(entries.get(10).startsWith("consolidated-"));
		}
		// Each check's mail line reads TestCase : name : Pass, with the name being the zip entry
		// name minus .html.
		String mail = new String(Files.readAllBytes(maillog.toPath()), StandardCharsets.UTF_8).substring(mailstart);
		for (String name : names) {
			assertTrue(name, mail.contains("TestCase : " + name.replace(".html", "") + " : Pass"));
		}
	}
}
