/*
 * Runs 001's invalid-mobile-number check against a Logs folder in the working directory. It
 * asserts that the returned status ends in mixed-case Pass, while the first row written to the
 * in-memory writer carries upper-case PASS as its second field.
 */
package com.melrinex.RegisterCustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;

import org.junit.Test;

import melrinex.launch;

public class test_RegisterClientTest {

	@Test
	public void invalidMobileNumberShowsTheLengthMessage() throws Exception {
		launch.basedir = new File(".");
		launch.delimeter = "/";
		new File("Logs").mkdirs();
		ByteArrayOutputStream consolidated = new ByteArrayOutputStream();
		OutputStreamWriter writer = new OutputStreamWriter(consolidated, "utf-8");
		assertEquals("test_RegisterInvalidMobilenumber<0>Pass", test_RegisterClient.test_RegisterInvalidMobilenumber(writer));
		// Flushing moves the writer's buffered characters into the byte stream, so the row can be
		// read back.
		writer.flush();
		assertTrue(consolidated.toString("utf-8").startsWith("test_RegisterInvalidMobilenumber<0>PASS<0>"));
	}
}
