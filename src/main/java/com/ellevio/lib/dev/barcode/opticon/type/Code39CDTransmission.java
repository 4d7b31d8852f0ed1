/*
 * Maps the Code 39 check-digit transmission settings to two-character ASCII codes and labels, and
 * maps codes back to constants.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code39CDTransmission {

	NotTransmitCD("D8".getBytes(), "Not transmit CD"), TransmitCD("D9".getBytes(),
			"Transmit CD");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code39CDTransmission(byte[] bytes, String name) {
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

	public static Code39CDTransmission valueOf(byte[] code) {
		for (Code39CDTransmission item : values()) {
			// Array content decides the match, so "D8" built anywhere resolves to NotTransmitCD.
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// The fallback is TransmitCD, the second constant, so null or an unknown code reads as
		// transmitting.
		return TransmitCD;
	}
}
