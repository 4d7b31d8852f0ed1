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
		ATLog.shutdown();
	}

	@Test
	public void enableStatusesBecomeCommandsWithPrefixesThenSave() {
		OpticonParamEnableStatusList status = new OpticonParamEnableStatusList();
		status.add(OpticonBarcodeType.UPCA, true);
		status.add(OpticonBarcodeType.Code11, false);
		status.add(OpticonBarcodeType.Unknown, true);
		status.add(OpticonBarcodeType.AztecRunes, true);

		OpticonParamValueList values = status.getOpticonParamValueList();

		// Unknown has no command; the save command comes last.
		assertEquals(4, values.getCount());
		assertEquals(OpticonParamName.UPC_Multiple, values.get(0).getName());
		assertEquals(OpticonParamName.Code11_Disable, values.get(1).getName());
		assertEquals(OpticonParamName.AztecRunes_Multiple, values.get(2).getName());
		assertEquals(OpticonParamName.SaveSettingsInStartUpSettingArea, values.get(3).getName());
		// 2 characters: no prefix; 3: '[' (0x5B); 4: ']' (0x5D)
		assertArrayEquals("R1[BLA]BERCZ2".getBytes(), values.toBytes());
	}

	@Test
	public void firstEntryOfATypeIsReadAndSetAbsentOneIsNotAdded() {
		OpticonParamEnableStatusList status = new OpticonParamEnableStatusList(new OpticonParamEnableStatus[] {
				new OpticonParamEnableStatus(OpticonBarcodeType.QRCode, false),
				new OpticonParamEnableStatus(OpticonBarcodeType.QRCode, true) });

		assertFalse(status.getEnableStatus(OpticonBarcodeType.QRCode));
		assertTrue(status.setEnableStatus(OpticonBarcodeType.QRCode, true));
		assertTrue(status.getEnableStatus(OpticonBarcodeType.QRCode));
		assertTrue(status.setEnableStatus(OpticonBarcodeType.QRCode, false));
		assertFalse(status.getEnableStatus(OpticonBarcodeType.QRCode));

		assertFalse(status.getEnableStatus(OpticonBarcodeType.PDF417));
		assertFalse(status.setEnableStatus(OpticonBarcodeType.PDF417, true));
		assertFalse(status.getEnableStatus(OpticonBarcodeType.PDF417));
		assertEquals(2, status.getCount());
	}
}
