/*
 * Maps the two central-reading settings to three-character ASCII codes and readable labels, and
 * resolves a received code back to a constant.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum CentralReading {

	EnableCentralReading("D0O".getBytes(), "Enable central reading"), DisableCentralReading(
			"D0Z".getBytes(), "Disable central reading");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private CentralReading(byte[] bytes, String name) {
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
		// The shared array is returned as is, so callers must not modify it.
		return bytes;
	}

	public static CentralReading valueOf(byte[] code) {
		for (CentralReading item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Any code other than "D0O" or "D0Z", or null, resolves to DisableCentralReading, which is
		// the second constant rather than the first.
		return DisableCentralReading;
	}
}
