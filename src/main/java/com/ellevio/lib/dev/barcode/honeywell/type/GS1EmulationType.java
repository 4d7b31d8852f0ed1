/*
 * Lists GS1 emulation and conversion options with codes 0 to 4 and display names. getValue gives
 * the code as decimal text, and valueOf(int) maps a code back to its option.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum GS1EmulationType {

	GS1EmulationOff(0, "GS1 Emulation Off"),
	GS1128Emulation(1, "GS1-128 Emulation"),
	GS1DataBarEmulation(2, "GS1 DataBar Emulation"),
	GS1CodeExpansionOff(3, "GS1 Code Expansion Off"),
	EAN8toEAN13Conversion(4, "EAN8 to EAN13 Conversion");

	private int code;
	private String name;

	GS1EmulationType(int code, String name) {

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

	public static GS1EmulationType valueOf(int code) {

		for (GS1EmulationType item : GS1EmulationType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 4 fall back to GS1EmulationOff, so valueOf(5) returns the same
		// constant as valueOf(0).
		return GS1EmulationOff;
	}
}
