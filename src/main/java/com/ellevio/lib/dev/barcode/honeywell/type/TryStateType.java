/*
 * Pairs the Off, On and Require states with integer codes 0 to 2 and display labels, and looks a
 * code back up.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum TryStateType {

	Off(0, "Off"),
	On(1, "On"),
	Require(2, "Require");

	private int code;
	private String name;

	TryStateType(int code, String name) {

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

	public static TryStateType valueOf(int code) {

		for (TryStateType item : TryStateType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 2 fall back to Off.
		return Off;
	}
}
