/*
 * Links the three Code 39 full-ASCII conversion settings to two-character ASCII codes and labels,
 * with a lookup from code to setting.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code39FullASCIIConversion {

	/**
	 * NormalCode39 shares the code "D5" with Code39ItPharmConversion.NormalCode39, so the same
	 * bytes resolve to NormalCode39 in both enums.
	 */
	NormalCode39("D5".getBytes(), "Normal Code 39"), FullASCIICode39("D4".getBytes(),
			"Full ASCII Code 39"), FullASCIICode39IfPossible("+K".getBytes(),
			"Full ASCII Code 39 if possible");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code39FullASCIIConversion(byte[] bytes, String name) {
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

	public static Code39FullASCIIConversion valueOf(byte[] code) {
		for (Code39FullASCIIConversion item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Any unmatched or null code yields NormalCode39, the same result as "D5".
		return NormalCode39;
	}
}
