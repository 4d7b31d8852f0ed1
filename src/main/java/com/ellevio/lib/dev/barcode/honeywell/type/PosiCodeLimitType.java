/*
 * Pairs each PosiCode limit choice with an integer code and a display label, and looks a code back
 * up by linear search.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum PosiCodeLimitType {

	AB(0, "A and B On"),
	ABLimitedA(1, "A and B and Limited A On"),
	ABLimitedB(2, "A and B and Limited B On");

	private int code;
	private String name;

	PosiCodeLimitType(int code, String name) {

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

	public static PosiCodeLimitType valueOf(int code) {

		for (PosiCodeLimitType item : PosiCodeLimitType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 2 fall back to AB.
		return AB;
	}
}
