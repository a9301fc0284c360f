/*
 * Runs 002's launch with no arguments. It expects exactly one consolidated row,
 * test_PatientLogin_VerifyFAQ with PASS, fourteen rows in logs.txt, and at least one consolidated-
 * file in Logs.
 */
package melrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class launchTest {

	@Test
	public void runsTheFaqCheckAndReportsIt() throws Exception {
		launch.main(new String[0]);
		List<String> rows = FileUtils.readLines(new File("Logs/consolidatedlogs.txt"), "utf-8");
		assertEquals(1, rows.size());
		String[] values = rows.get(0).split("<0>");
		assertEquals("test_PatientLogin_VerifyFAQ", values[0]);
		assertEquals("PASS", values[1]);
		assertEquals(14, FileUtils.readLines(new File("Logs/logs.txt"), "utf-8").size());
		// Files left by earlier runs also match this filter, so the check only proves that one
		// exists.
		File[] consolidated = new File("Logs").listFiles((dir, name) -> name.startsWith("consolidated-"));
		assertTrue(consolidated.length > 0);
	}
}
