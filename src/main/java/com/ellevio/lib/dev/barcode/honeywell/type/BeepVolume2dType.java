/*
 * Pairs each beep volume with an integer code and a display label, and looks a code back up by
 * linear search.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum BeepVolume2dType {

	Off(0, "Off"),
	Low(1, "Low"),
	Medium(2, "Medium"),
	High(3, "High");

	private int code;
	private String name;

	BeepVolume2dType(int code, String name) {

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

	public static BeepVolume2dType valueOf(int code) {

		for (BeepVolume2dType item : BeepVolume2dType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unknown codes, such as 7, fall back to Off rather than null.
		return Off;
	}
}
