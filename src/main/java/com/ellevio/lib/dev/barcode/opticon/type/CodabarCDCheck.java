/*
 * Ties the two Codabar check-digit settings to two-character ASCII codes and labels, with a
 * reverse lookup from code to constant.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum CodabarCDCheck {

	NotCheckCD("H7".getBytes(), "Not check CD"), CheckCD("H6".getBytes(), "Check CD");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private CodabarCDCheck(byte[] bytes, String name) {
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
		return bytes;
	}

	public static CodabarCDCheck valueOf(byte[] code) {
		// Matching is by content, so "H6" gives CheckCD whatever array instance holds it.
		for (CodabarCDCheck item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Anything else, null included, yields NotCheckCD.
		return NotCheckCD;
	}
}
