/*
 * Ties the Code 11 check-digit transmission settings to three-character ASCII codes and readable
 * labels, and maps codes back to settings.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code11CDTransmission {

	NotTransmitCD("BLJ".getBytes(), "Not transmit CD"), CDTransmit("BLK".getBytes(),
			"CD transmit");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code11CDTransmission(byte[] bytes, String name) {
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
		// Returns the readable label, for example "CD transmit" for CDTransmit.
		return name;
	}

	public byte[] toBytes() {
		return bytes;
	}

	public static Code11CDTransmission valueOf(byte[] code) {
		for (Code11CDTransmission item : values()) {
			// Content comparison, so "BLK" from any source yields CDTransmit.
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Null or unmatched input returns NotTransmitCD.
		return NotTransmitCD;
	}
}
