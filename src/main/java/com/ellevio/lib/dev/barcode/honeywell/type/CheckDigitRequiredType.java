/*
 * Lists how many check digits are required, with code 0 for one digit and code 1 for two.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum CheckDigitRequiredType {

	One(0, "1 Check Digit"),
	Two(1, "2 Check Digit");

	private int code;
	private String name;

	CheckDigitRequiredType(int code, String name) {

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

	public static CheckDigitRequiredType valueOf(int code) {

		for (CheckDigitRequiredType item : CheckDigitRequiredType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unknown codes fall back to Two, not One, so valueOf(3) returns Two.
		return Two;
	}
}
