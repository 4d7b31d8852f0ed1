/*
 * Pairs the Codabar space-insertion on/off settings with two-character ASCII codes and labels, and
 * resolves codes to constants.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum CodabarSpaceInsertion {

	DisableSpaceInsertion("HE".getBytes(), "Disable space insertion"), EnableSpaceInsertion(
			"HD".getBytes(), "Enable space insertion");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private CodabarSpaceInsertion(byte[] bytes, String name) {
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
		// Returns the label instead of the enum name, so toString no longer gives the identifier;
		// name() still does.
		return name;
	}

	public byte[] toBytes() {
		return bytes;
	}

	public static CodabarSpaceInsertion valueOf(byte[] code) {
		for (CodabarSpaceInsertion item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Codes other than "HE" and "HD", and null, resolve to DisableSpaceInsertion.
		return DisableSpaceInsertion;
	}
}
