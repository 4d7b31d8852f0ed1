/*
 * Pairs the two signal polarities with integer codes 0 and 1 and display labels, and looks a code
 * back up.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum Polarity {

	ActiveHigh(0, "Active High"),
	ActiveLow(1, "Active Low");

	private int code;
	private String name;

	Polarity(int code, String name) {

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

	public static Polarity valueOf(int code) {

		for (Polarity item : Polarity.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any code but 1 yields ActiveHigh.
		return ActiveHigh;
	}
}
