/*
 * Ties the two Code 39 check-digit checking settings to two-character ASCII codes and labels, with
 * a reverse lookup by code.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code39CDCheck {

	NotCheckCD("C1".getBytes(), "Not check CD"), CheckCD("C0".getBytes(), "Check CD");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code39CDCheck(byte[] bytes, String name) {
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
		// The returned array is the constant's own, shared by all callers.
		return bytes;
	}

	public static Code39CDCheck valueOf(byte[] code) {
		for (Code39CDCheck item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// An unrecognized or null code resolves to NotCheckCD.
		return NotCheckCD;
	}
}
