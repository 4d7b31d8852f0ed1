/*
 * Maps the Code 128 concatenation on/off settings to two-character ASCII codes and labels, and
 * resolves a code to a constant.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code128Concatenation {

	DisableConcatenation("MP".getBytes(), "Disable concatenation"), EnableConcatenation(
			"MO".getBytes(), "Enable concatenation");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code128Concatenation(byte[] bytes, String name) {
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
		// Not copied: the stored array is the one compared in valueOf, so callers should treat it
		// as read-only.
		return bytes;
	}

	public static Code128Concatenation valueOf(byte[] code) {
		for (Code128Concatenation item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Falls back to DisableConcatenation for null or for any code besides "MP" and "MO".
		return DisableConcatenation;
	}
}
