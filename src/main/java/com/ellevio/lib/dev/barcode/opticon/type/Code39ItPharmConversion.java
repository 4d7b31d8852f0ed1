/*
 * Maps the three Code 39 It.Pharm conversion settings to two-character ASCII codes and labels, and
 * resolves codes to settings.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code39ItPharmConversion {

	/**
	 * "D5" also appears as Code39FullASCIIConversion.NormalCode39, so a "D5" code resolves to
	 * NormalCode39 in either enum.
	 */
	NormalCode39("D5".getBytes(), "Normal Code 39"), ItPharmOnly("D6".getBytes(),
			"It. Pharm only"), ItPharmIfPossible("D7".getBytes(), "It.Pharm if possible");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code39ItPharmConversion(byte[] bytes, String name) {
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

	public static Code39ItPharmConversion valueOf(byte[] code) {
		for (Code39ItPharmConversion item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// The fallback is ItPharmIfPossible, the last constant, not NormalCode39, so null or an
		// unknown code reads as It.Pharm if possible.
		return ItPharmIfPossible;
	}
}
