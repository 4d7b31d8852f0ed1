/*
 * Links the four Codabar/ABC/CX settings to two-character ASCII codes and display labels;
 * valueOf(byte[]) turns a code back into one of them by comparing array content.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum CodabarAbcCxConversion {

	EnableOnlyCodabarNormalMode("HA".getBytes(), "Enable only Codabar normal mode"), EnableOnlyABCCode(
			"H4".getBytes(), "Enable only ABC cocde"), EnableOnlyCXCode("H5".getBytes(),
			"Enable only CX code"), EnableCodabarABCandCX("H3".getBytes(),
			"Enable Codabar/ABC and CX");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private CodabarAbcCxConversion(byte[] bytes, String name) {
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
		// Gives the label, so logs and UI show text such as "Enable only CX code" instead of the
		// constant name.
		return name;
	}

	public byte[] toBytes() {
		return bytes;
	}

	public static CodabarAbcCxConversion valueOf(byte[] code) {
		for (CodabarAbcCxConversion item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Unmatched or null codes fall back to EnableOnlyCodabarNormalMode, so the caller cannot
		// tell an unknown code from "HA".
		return EnableOnlyCodabarNormalMode;
	}
}
