package com.ellevio.lib.dev.barcode.honeywell.param;

import static com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ellevio.lib.dev.barcode.honeywell.type.BeepVolume2dType;
import com.ellevio.lib.dev.barcode.honeywell.type.ResponseType;
import com.ellevio.lib.dev.barcode.type.RangeIntValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoneywellParamValueListTest {

	private static final String ACK = "\u0006", NAK = "\u0015";

	private static HoneywellParamValueList list(Object... pairs) {
		HoneywellParamValueList list = new HoneywellParamValueList();
		for (int i = 0; i < pairs.length; i += 2) {
			list.add((HoneywellParamName) pairs[i], pairs[i + 1]);
		}
		return list;
	}

	@Test
	public void getCommandLeavesOutWhatTheN3600Hides() {
		HoneywellParamValueList list = list(Telepen, true, Beep, true, OCRTemplate, "ddd", Code39LengthMin, 4);
		assertEquals("BEPBEP1;C39MIN4", list.getCommand(HoneywellEngineType.N3600));
		assertEquals("TELENA1;BEPBEP1;OCRTMP\"ddd\";C39MIN4", list.getCommand(HoneywellEngineType.IT5x00));
	}

	@Test
	public void validateKeepsTheStatusOfMatchingEchoesOnly() {
		HoneywellParamValueList list = list(Beep, true, Code39LengthMin, 4, BeepVolume, BeepVolume2dType.High);
		list.validate("BEPBEP1" + ACK + ";C39MIN5" + ACK + ";ZZZZZZ1" + ACK + ";BEPLVL3" + NAK + ";TRGMOD0" + ACK,
				HoneywellEngineType.N3600);
		assertEquals(ResponseType.ACK, list.getAt(Beep).getResult());
		assertEquals(ResponseType.InvalidValue, list.getAt(Code39LengthMin).getResult());
		assertEquals(ResponseType.NAK, list.getAt(BeepVolume).getResult());
		assertEquals(3, list.getCount());
	}

	@Test
	public void parseParamsInResponseAndRangeMode() {
		HoneywellParamValueList list = HoneywellParamValueList.parseParams(
				"BEPBEP1" + ACK + ";ZZZZZZ7" + ACK + ";UPAENA0" + ACK + ";BEPLVL2" + NAK + ";OCRTMP" + ACK,
				HoneywellEngineType.N3600);
		assertEquals(5, list.getCount());
		assertEquals(true, list.getValueAt(Beep));
		assertEquals(false, list.getValueAt(ConvertUPCAtoEAN13));
		assertEquals(BeepVolume2dType.Medium, list.getValueAt(BeepVolume));
		assertEquals(ResponseType.NAK, list.getAt(BeepVolume).getResult());
		// no quoted text: no template, not the value before it
		assertNull(list.getValueAt(OCRTemplate));

		RangeIntValue range = (RangeIntValue) HoneywellParamValueList.parseParams("C39MIN2-48" + ACK, false,
				HoneywellEngineType.N3600).getValueAt(Code39LengthMin);
		assertEquals(2, range.getMin());
		assertEquals(48, range.getMax());
	}
}
