/*
 * Lists two beep durations, codes 0 and 1, with display names. valueOf(int) returns the constant
 * whose code matches.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum BeepDuration {

	Noraml(0, "Normal"),
	Short(1, "Short");

	private int code;
	private String name;

	BeepDuration(int code, String name) {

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

	public static BeepDuration valueOf(int code) {

		for (BeepDuration item : BeepDuration.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any other code, such as 2, yields the normal duration.
		return Noraml;
	}
}
