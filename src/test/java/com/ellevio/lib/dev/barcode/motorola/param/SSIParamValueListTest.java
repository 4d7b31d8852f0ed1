/*
 * Checks SSIParamValueList encoding in both directions: toBytes and parseParams for the engine's
 * byte form, toInt and parseSWParams for the software decoder's ints, and the scan angle, whose
 * coding depends on the engine code. Each list is built, encoded and then decoded again, so a
 * change to either direction shows up against the other.
 */
package com.ellevio.lib.dev.barcode.motorola.param;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ellevio.lib.dev.barcode.motorola.type.SSIScanAngleType;
import com.ellevio.lib.dev.barcode.motorola.type.UpcEanSecurityLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SSIParamValueListTest {

	@Test
	public void bytesCarryFrequencyOffsetAndTenthsAndReadBack() {
		SSIParamValueList list = new SSIParamValueList(
				new SSIParamValue(SSIParamName.BeeperFrequencyAdjustment, 2300),
				new SSIParamValue(SSIParamName.AimDuration, 20.0f),
				new SSIParamValue(SSIParamName.HanXin, true),
				new SSIParamValue(SSIParamName.ScanAngle, SSIScanAngleType.Medium));

		byte[] bytes = list.toBytes();
		// no-beep code, then each number and one value byte
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xF0, (byte) 0x91, (byte) 0xEC, (byte) 0xED,
				(byte) 0xC8, (byte) 0xF8, 0x04, (byte) 0x8F, 1, (byte) 0xBF, 1 }, bytes);

		// Parsing the bytes yields the same four entries with the same values, AimDuration coming
		// back as the float 20.0f.
		SSIParamValueList back = SSIParamValueList.parseParams(bytes);
		assertEquals(4, back.getCount());
		assertEquals(2300, back.getValueAt(SSIParamName.BeeperFrequencyAdjustment));
		assertEquals(20.0f, back.getValueAt(SSIParamName.AimDuration));
		assertEquals(true, back.getValueAt(SSIParamName.HanXin));
		assertEquals(SSIScanAngleType.Medium, back.getValueAt(SSIParamName.ScanAngle));

		// the software decoder's ints: signed offset, tenths cast to a byte
		int[] ints = list.toInt();
		assertEquals(-20, ints[0]);
		// AimDuration 20.0f is 200 tenths, and 200 cast to a signed byte is -56.
		assertEquals(-56, ints[1]);
		assertEquals(2300, SSIParamValueList.parseSWParams(SSIParamName.BeeperFrequencyAdjustment, -20));
		// 25 tenths read back as 2.5f.
		assertEquals(2.5f, SSIParamValueList.parseSWParams(SSIParamName.AimDuration, 25));
		// parseSWParams returns null for IlluminationPowerLevel, here with the value 7.
		assertNull(SSIParamValueList.parseSWParams(SSIParamName.IlluminationPowerLevel, 7));

		// each entry keeps its own slot, numbers included
		assertArrayEquals(new int[] { UpcEanSecurityLevel.Level2.getCode(), 4 }, new SSIParamValueList(
				new SSIParamValue(SSIParamName.UPC_EAN_SecurityLevel, UpcEanSecurityLevel.Level2),
				new SSIParamValue(SSIParamName.Code39_Length_Min, 4)).toInt());
	}

	@Test
	public void scanAngleIsCodedByEngine() {
		SSIParamValueList list = new SSIParamValueList(
				new SSIParamValue(SSIParamName.ScanAngle, SSIScanAngleType.Narrow));

		// The engine code picks the angle table: under 152 Narrow goes out as 0x05 and parses back
		// as Medium, under 169 it goes out as 0x00 and parses back as Narrow.
		byte[] bytes = list.toBytes(152);
		assertEquals(0x05, bytes[2]);
		// this engine has no narrow angle of its own
		assertEquals(SSIScanAngleType.Medium, SSIParamValueList.parseParams(bytes, 152).getValue(0));

		bytes = list.toBytes(169);
		assertEquals(0x00, bytes[2]);
		assertEquals(SSIScanAngleType.Narrow, SSIParamValueList.parseParams(bytes, 169).getValue(0));

		// an engine with no angle table: 0xFF goes out, nothing comes back
		bytes = list.toBytes(0x5B);
		assertEquals((byte) 0xFF, bytes[2]);
		assertEquals(0, SSIParamValueList.parseParams(bytes, 0x5B).getCount());
	}
}
