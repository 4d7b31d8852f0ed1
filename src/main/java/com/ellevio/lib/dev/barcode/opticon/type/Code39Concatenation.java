/*
 * Pairs the Code 39 concatenation on/off settings with two-character ASCII codes beginning with
 * '+' and with labels, and resolves codes back to settings.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code39Concatenation {

	DisableConcatenation("+M".getBytes(), "Disable concatenation"), EnableConcatenation(
			"+L".getBytes(), "Enable concatenation");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code39Concatenation(byte[] bytes, String name) {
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
		// Hands back the stored array; editing it would stop valueOf from matching that code.
		return bytes;
	}

	public static Code39Concatenation valueOf(byte[] code) {
		for (Code39Concatenation item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Null or any code other than "+M" and "+L" returns DisableConcatenation.
		return DisableConcatenation;
	}
}
