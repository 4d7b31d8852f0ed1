/*
 * Checks the parameter file that SWDecoderParameter keeps in swdecoder on external storage: one
 * line per parameter number, written as a space, the number, a space, the value and CRLF. save
 * adds or replaces a line, and load sets each stored value on a BarCodeReader. output returns a
 * file's text with one parameter replaced or appended.
 */
package com.zebra.adc.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ellevio.lib.diagnostics.ATLog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric gives each test its own external storage folder.
@RunWith(RobolectricTestRunner.class)
public class SWDecoderParameterTest {

	private final File file = new File(Environment.getExternalStorageDirectory(), "swdecoder/paramValue.txt");

	@After
	public void tearDown() {
		ATLog.shutdown();
	}

	@Test
	public void saveWritesOrReplacesEachParameterAndLoadSetsThemAll() throws Exception {
		SWDecoderParameter param = new SWDecoderParameter();
		param.save(5, 1);
		param.save(50, 2);
		param.save(5, 3);
		// Saving 5 a second time rewrote its line in first place to 5 3, instead of adding a third
		// line.
		assertEquals(" 5 3\r\n 50 2\r\n", new String(Files.readAllBytes(file.toPath())));

		BarCodeReader reader = new BarCodeReader();
		new SWDecoderParameter().load(reader);
		assertEquals(3, reader.getNumParameter(5));
		assertEquals(2, reader.getNumParameter(50));
	}

	@Test
	public void outputReplacesOnlyTheWholeParameterInPlaceElseAppends() throws Exception {
		File in = new File(Environment.getExternalStorageDirectory(), "in.txt");
		try (FileWriter fw = new FileWriter(in)) {
			fw.write(" 50 2\r\n 5 3\r\n 7 1");
		}
		SWDecoderParameter param = new SWDecoderParameter();
		// Only the line for 5 changes, not 50, though 50 begins with 5; the missing last line
		// break is added.
		assertEquals(" 50 2\r\n 5 9\r\n 7 1\r\n", param.output(in, 5, 9));
		assertEquals(" 50 2\r\n 5 3\r\n 7 1\r\n 8 0\r\n", param.output(in, 8, 0));
	}

	@Test
	public void deleteRemovesTheFileAndLoadWithoutItSetsNothing() {
		SWDecoderParameter param = new SWDecoderParameter();
		param.save(5, 1);
		assertTrue(file.exists());
		param.delete();
		assertFalse(file.exists());

		BarCodeReader reader = new BarCodeReader();
		param.load(reader);
		// With no file, nothing is set and parameter 5 reads -1.
		assertEquals(-1, reader.getNumParameter(5));
	}
}
