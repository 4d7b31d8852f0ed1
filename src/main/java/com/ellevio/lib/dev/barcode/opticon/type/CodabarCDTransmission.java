/*
 * Ties the Codabar check-digit transmission settings to two-character ASCII codes and labels, and
 * maps codes back to constants.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum CodabarCDTransmission {

	NotTransmitCD("H9".getBytes(), "Not transmit CD"), TransmitCD("H8".getBytes(),
			"Transmit CD");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private CodabarCDTransmission(byte[] bytes, String name) {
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
		// Hands out the stored array, not a copy, so edits made through it affect every caller.
		return bytes;
	}

	public static CodabarCDTransmission valueOf(byte[] code) {
		for (CodabarCDTransmission item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// The fallback here is TransmitCD, not the first constant, so an unknown or null code such
		// as "H7" reads as transmitting.
		return TransmitCD;
	}
}
