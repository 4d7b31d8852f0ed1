/*
 * Pairs the Code 39 start/stop transmission settings with two-character ASCII codes and labels,
 * and resolves a code back to a setting.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code39StSpTransmission {

	NotTransmitStSp("D1".getBytes(), "Not transmit ST/SP"), TransmitStSp("D0".getBytes(),
			"Transmit ST/SP");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code39StSpTransmission(byte[] bytes, String name) {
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

	public static Code39StSpTransmission valueOf(byte[] code) {
		// Content comparison, so "D0" from any array yields TransmitStSp.
		for (Code39StSpTransmission item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Unmatched or null input returns NotTransmitStSp.
		return NotTransmitStSp;
	}
}
