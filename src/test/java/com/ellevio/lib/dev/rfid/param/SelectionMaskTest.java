/*
 * Checks the default string forms of the two selection mask classes, and that the constructor and
 * setMask keep mask text differently.
 */
package com.ellevio.lib.dev.rfid.param;

import static org.junit.Assert.assertEquals;

import com.ellevio.lib.dev.rfid.type.BankType;
import com.ellevio.lib.dev.rfid.type.MaskActionType;

import org.junit.Test;

public class SelectionMaskTest {

	/**
	 * 30 characters, two over what setMask keeps.
	 */
	private static final String MASK_30 = "3000E2001122334455667788990011";

	@Test
	public void maskRules() {
		assertEquals("{16, , Match}", new BaseSelectionMask().toString());
		assertEquals("{EPC, 16, , Match}", new SimpleSelectionMask().toString());

		// setMask keeps the first 28 characters; the constructor keeps the mask as given.
		SimpleSelectionMask mask = new SimpleSelectionMask(BankType.TID, 32, MASK_30, MaskActionType.NotMatch);
		assertEquals(MASK_30, mask.getMask());
		mask.setMask(MASK_30);
		assertEquals(MASK_30.substring(0, 28), mask.getMask());
		mask.setMask("3000");
		// toString writes NotMatch as Not Match.
		assertEquals("{TID, 32, 3000, Not Match}", mask.toString());
	}
}
