/*
 * Pairs the three GS1-128/EAN-128 conversion settings for Code 128 with two-character ASCII codes
 * and labels, and maps codes back to settings.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code128EAN128Conversion {

	DisableGS1128("OF".getBytes(), "Disable GS1-128"), EnableGS1128Only("JF".getBytes(),
			"Enable GS1-128 only"), EnableEAN128IfPossible("OG".getBytes(),
			"Enable EAN-128 if possible");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code128EAN128Conversion(byte[] bytes, String name) {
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

	public static Code128EAN128Conversion valueOf(byte[] code) {
		for (Code128EAN128Conversion item : values()) {
			// Checks constants in declaration order; the three codes differ, so at most one can
			// match.
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Unknown or null input yields DisableGS1128: "OH" gives DisableGS1128, while "JF" gives
		// EnableGS1128Only.
		return DisableGS1128;
	}
}
