/*
 * Lists the four Australian Post interpretation choices with codes 0 to 3. Each has a display
 * name, and getValue returns its code as decimal text.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum AustralianPostInterpretationType {

	BarOutput(0, "Bar Output"),
	NumericNTable(1, "Numeric N Table"),
	AlphanumericCTable(2, "Alphanumeric C Table"),
	CombinationNandCTables(3, "Combination N and C Tables");

	private int code;
	private String name;

	AustralianPostInterpretationType(int code, String name) {

		this.code = code;
		this.name = name;
	}

	public int getCode() {

		return code;
	}

	public String getValue() {

		return Integer.toString(code);
	}

	@Override
	public String toString() {

		return name;
	}

	public static AustralianPostInterpretationType valueOf(int code) {

		for (AustralianPostInterpretationType item : AustralianPostInterpretationType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 3 fall back to BarOutput, the same constant as code 0, so valueOf(7)
		// and valueOf(0) give the same result.
		return BarOutput;
	}
}
