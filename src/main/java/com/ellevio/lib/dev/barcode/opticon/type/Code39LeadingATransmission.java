/*
 * Ties the two settings for sending a leading A in Code 39 It.Pharm output to two-character ASCII
 * codes and labels, and resolves codes back to settings.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Code39LeadingATransmission {

	NotTransmitLeadingAForItPharm("DA".getBytes(), "Not transmit leading A for It.Pharm"), TransmitLeadingAForItPharm(
			"DB".getBytes(), "Transmit leading A for It.Pharm");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Code39LeadingATransmission(byte[] bytes, String name) {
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
		// The constant's own array is returned, not a copy, and valueOf compares against it.
		return bytes;
	}

	public static Code39LeadingATransmission valueOf(byte[] code) {
		for (Code39LeadingATransmission item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// Null or any code besides "DA" and "DB" gives NotTransmitLeadingAForItPharm.
		return NotTransmitLeadingAForItPharm;
	}
}
