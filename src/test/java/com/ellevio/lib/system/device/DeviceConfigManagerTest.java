/*
 * Checks that DeviceConfigManager's five options survive a save and are read back by a new
 * instance, and that a missing or truncated dev_option.config leaves each one None. fresh clears
 * the singleton field by reflection, so getInstance builds a new manager, which picks up whatever
 * the file holds at that moment.
 */
package com.ellevio.lib.system.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.lib.system.device.type.GpsModuleStateType;
import com.ellevio.lib.system.device.type.NfcModuleStateType;
import com.ellevio.lib.system.device.type.RfidModuleType;
import com.ellevio.lib.system.device.type.SleepType;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigManagerTest {

	private static DeviceConfigManager fresh() throws Exception {
		Field instance = DeviceConfigManager.class.getDeclaredField("smManager");
		instance.setAccessible(true);
		instance.set(null, null);
		return DeviceConfigManager.getInstance();
	}

	private static File optionFile() {
		return new File(Environment.getExternalStorageDirectory(), "device/dev_option.config");
	}

	@Test
	public void savedOptionsAreReadBackByAFreshManager() throws Exception {
		DeviceConfigManager config = fresh();
		config.setBarcodeType(BarcodeModuleType.AT2D4710M_1);
		config.setRfidType(RfidModuleType.AT9200P_1);
		config.setGpsState(GpsModuleStateType.Enable);
		config.setNfcState(NfcModuleStateType.Disable);
		config.setSleepType(SleepType.DeepSleep);
		config.save();
		assertTrue(optionFile().exists());

		// toString lists barcode, RFID, GPS, NFC and sleep in that order, using display names such
		// as AT2D4710M-1 and Deep Sleep.
		assertEquals("AT2D4710M-1, AT9200P-1, Enable, Disable, Deep Sleep", fresh().toString());
	}

	@Test
	public void missingOrBrokenFileLeavesNone() throws Exception {
		optionFile().delete();
		assertEquals("None, None, None, None, None", fresh().toString());

		optionFile().getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(optionFile())) {
			// The closing tag is cut off, so the file no longer parses and the result matches the
			// missing file.
			out.write("<configuration><item type=\"rfid\">1</item");
		}
		assertEquals("None, None, None, None, None", fresh().toString());
	}
}
