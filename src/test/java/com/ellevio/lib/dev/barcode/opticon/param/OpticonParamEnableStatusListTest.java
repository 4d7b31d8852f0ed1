/*
 * Checks that a list of per-type barcode enable flags becomes a scanner parameter value list, and
 * that flags are read and changed by type. The first test adds six types and checks both the
 * command names and the bytes the value list produces. The second builds the list from an array
 * that holds one type twice, and probes a type that is absent.
 */
package com.ellevio.lib.dev.barcode.opticon.param;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellevio.lib.dev.barcode.opticon.type.OpticonBarcodeType;
import com.ellevio.lib.diagnostics.ATLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the value list logs each entry through ATLog (android.util.Log).
@RunWith(RobolectricTestRunner.class)
public class OpticonParamEnableStatusListTest {

	@After
	public void tearDown() {
		// Shuts ATLog down after each test, pass or fail, so no test leaves it running for the
		// next.
		ATLog.shutdown();
	}

	@Test
	public void enableStatusesBecomeCommandsWithPrefixesThenSave() {
		OpticonParamEnableStatusList status = new OpticonParamEnableStatusList();
		status.add(OpticonBarcodeType.UPCA, true);
		status.add(OpticonBarcodeType.Code39, true);
		status.add(OpticonBarcodeType.Code128, false);
		status.add(OpticonBarcodeType.Unknown, true);
		status.add(OpticonBarcodeType.QRCode, true);
		status.add(OpticonBarcodeType.AztecRunes, false);

		OpticonParamValueList values = status.getOpticonParamValueList();

		// Unknown has no command; the save command comes last.
		assertEquals(6, values.getCount());
		// With Unknown skipped, indices 0 to 4 follow the add order of the other five types. So
		// Code128 lands at 2 and AztecRunes at 4, both as Disable commands because they were added
		// false.
		assertEquals(OpticonParamName.UPC_Multiple, values.get(0).getName());
		assertEquals(OpticonParamName.Code128_Disable, values.get(2).getName());
		assertEquals(OpticonParamName.AztecRunes_Disable, values.get(4).getName());
		assertEquals(OpticonParamName.SaveSettingsInStartUpSettingArea, values.get(5).getName());
		// 2 characters: no prefix; 3: '[' (0x5B)
		assertArrayEquals("[R1AB2VE[BCD[BF3Z2".getBytes(), values.toBytes());
	}

	@Test
	public void firstEntryOfATypeIsReadAndSetAbsentOneIsNotAdded() {
		// QRCode appears twice; get reads the first entry, which starts false.
		OpticonParamEnableStatusList status = new OpticonParamEnableStatusList(new OpticonParamEnableStatus[] {
				new OpticonParamEnableStatus(OpticonBarcodeType.QRCode, false),
				new OpticonParamEnableStatus(OpticonBarcodeType.QRCode, true) });

		assertFalse(status.getEnableStatus(OpticonBarcodeType.QRCode));
		assertTrue(status.setEnableStatus(OpticonBarcodeType.QRCode, true));
		assertTrue(status.getEnableStatus(OpticonBarcodeType.QRCode));
		assertTrue(status.setEnableStatus(OpticonBarcodeType.QRCode, false));
		assertFalse(status.getEnableStatus(OpticonBarcodeType.QRCode));

		// PDF417 was never added: get gives false, set gives false and adds nothing, so the count
		// stays at the two entries given.
		assertFalse(status.getEnableStatus(OpticonBarcodeType.PDF417));
		assertFalse(status.setEnableStatus(OpticonBarcodeType.PDF417, true));
		assertFalse(status.getEnableStatus(OpticonBarcodeType.PDF417));
		assertEquals(2, status.getCount());
	}
}
