/*
 * Maps the six Codabar start/stop transmission formats to two-character ASCII codes and labels;
 * toBytes and valueOf(byte[]) convert in each direction.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum CodabarStSpTransmission {

	/**
	 * Declaration order sets the order of values(), which valueOf(byte[]) scans. The six codes are
	 * all distinct, so the first match is the only match.
	 */
	NotTransmitStSp("F0".getBytes(), "Not transmit ST/SP"), ABCD_ABCD("F3".getBytes(),
			"ST/SP: ABCD/ABCD"), abcd_abcd("F4".getBytes(), "ST/SP: abcd/abcd"), ABCD_TNE(
			"F1".getBytes(), "ST/SP: ABCD/TN*E"), abcd_tne("F2".getBytes(),
			"ST/SP: abcd/tn*e"), DC1DC2DC3DC4_DC1DC2DC3DC4("HJ".getBytes(),
			"ST/SP: <DC1><DC2><DC3><DC4>/<DC1><DC2><DC3><DC4>");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private CodabarStSpTransmission(byte[] bytes, String name) {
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

	public static CodabarStSpTransmission valueOf(byte[] code) {
		for (CodabarStSpTransmission item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		// With no match, or null, NotTransmitStSp is returned.
		return NotTransmitStSp;
	}
}
