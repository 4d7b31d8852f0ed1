/*
 * Pairs each case-conversion setting with a two-character ASCII code and a readable label;
 * toString returns the label and toBytes returns the code.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum CaseConversion {

	NoCaseConversion("YZ".getBytes(), "No case conversion"), ConvertToUpperCase("YW"
			.getBytes(), "Convert to upper case"), ConvertToLowerCase("YX".getBytes(),
			"Convert to lower case"), ExchangeCase("YY".getBytes(), "Exchange case");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private CaseConversion(byte[] bytes, String name) {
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
		// Returns the stored array itself, so writing into it alters the code for every later
		// caller.
		return bytes;
	}

	public static CaseConversion valueOf(byte[] code) {
		for (CaseConversion item : values()) {
			// Arrays.equals compares content, so a freshly built array such as "YW".getBytes()
			// matches ConvertToUpperCase. With no match, null included, NoCaseConversion is
			// returned.
			if (Arrays.equals(item.bytes, code))
				return item;
			
		}
		return NoCaseConversion;
	}
}
