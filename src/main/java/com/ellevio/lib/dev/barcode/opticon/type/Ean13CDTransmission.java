/*
 * Maps the EAN-13 check-digit transmission settings to two-character ASCII codes and labels, with
 * a lookup from code to setting.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Ean13CDTransmission {

	NotTransmitEan13CD("6J".getBytes(), "Not transmit EAN-13 CD"), TransmitEan13CD(
			"6K".getBytes(), "Transmit EAN-13 CD");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Ean13CDTransmission(byte[] bytes, String name) {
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
		// Returns the shared array held by the constant.
		return bytes;
	}

	public static Ean13CDTransmission valueOf(byte[] code) {
		for (Ean13CDTransmission item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// The fallback is TransmitEan13CD, the second constant, so null or an unknown code reads
		// as transmitting.
		return TransmitEan13CD;
	}
}
