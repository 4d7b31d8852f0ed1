/*
 * Lists decode modes with codes 0 to 2 and display names. getValue gives the code as decimal text,
 * and valueOf(int) scans for a matching constant.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum DecodeMode {

	FullOmnidirectional(0, "Full Omnidirectional"),
	QuickOmnidirectional(1, "Quick Omnidirectional"),
	AdvancedLinearDecoding(2, "Advanced Linear Decoding");

	private int code;
	private String name;

	DecodeMode(int code, String name) {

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

	public static DecodeMode valueOf(int code) {

		for (DecodeMode item : DecodeMode.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unknown codes fall back to FullOmnidirectional, so valueOf(9) returns the same constant
		// as valueOf(0).
		return FullOmnidirectional;
	}
}
