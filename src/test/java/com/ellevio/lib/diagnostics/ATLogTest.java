/*
 * Logs three lines through ATLog and checks that, once shutdown returns, all three are in the
 * single file under Log on external storage. Each line ends with its exception appended in
 * brackets.
 */
package com.ellevio.lib.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ATLogTest {

	@Test
	public void linesReachTheLogFileByShutdown() throws Exception {
		// Logging after a shutdown still reaches the file, as the later asserts show.
		ATLog.shutdown();
		ATLog.d("Test", "DEBUG. value %d", 7);
		ATLog.e("Test", new IOException("disk"), "ERROR. Failed to %s", "save");
		// With no format arguments, the percent sign is kept as written.
		ATLog.e("Test", "ERROR. 100% plain", new IOException("io"));
		ATLog.shutdown();

		File[] files = new File(Environment.getExternalStorageDirectory(), "Log").listFiles();
		assertEquals(1, files.length);
		String log = new String(Files.readAllBytes(files[0].toPath()));
		assertTrue(log, log.contains("D/Test: DEBUG. value 7\n"));
		assertTrue(log, log.contains("E/Test: ERROR. Failed to save [java.io.IOException: disk]\n"));
		assertTrue(log, log.contains("E/Test: ERROR. 100% plain [java.io.IOException: io]\n"));
	}
}
