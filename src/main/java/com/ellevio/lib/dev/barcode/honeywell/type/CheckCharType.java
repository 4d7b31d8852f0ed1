/*
 * Lists check character handling modes with codes 0 to 2. Each carries a display name, and
 * getValue returns its code as decimal text.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum CheckCharType {

	NoCheck(0, "No Checked"),
	ValidateNoTransmit(1, "Validate, But Don't Transmit"),
	validateTransmit(2, "Validate, and Transmit");

	private int code;
	private String name;

	CheckCharType(int code, String name) {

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

	public static CheckCharType valueOf(int code) {

		for (CheckCharType item : CheckCharType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 2 fall back to NoCheck, so valueOf(-1) returns NoCheck.
		return NoCheck;
	}
}
