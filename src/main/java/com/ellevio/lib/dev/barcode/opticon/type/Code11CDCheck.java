/*
 * Links the four Code 11 check-digit checking modes to three-character ASCII codes and labels,
 * with a lookup from code back to mode.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code11CDCheck {

	NotCheckCD("BLF".getBytes(), "Not check CD"), Check1CD("BLG".getBytes(), "Check 1CD"), Check2CD(
			"BLH".getBytes(), "Check 2CD"), CheckAuto1or2CD("BLI".getBytes(),
			"Check auto 1 or 2 CD");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code11CDCheck(byte[] bytes, String name) {
		this.bytes = bytes;
		this.name = name;
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		return name;
	}

	public byte[] toBytes() {
		// The same array is shared with every caller and with the comparisons in valueOf, so
		// changing it would break later lookups.
		return bytes;
	}

	public static Code11CDCheck valueOf(byte[] code) {
		for (Code11CDCheck item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// An unknown or null code becomes CheckAuto1or2CD, the last constant.
		return CheckAuto1or2CD;
	}
}
