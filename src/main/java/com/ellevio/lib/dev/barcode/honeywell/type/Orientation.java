/*
 * Pairs each reading orientation with an integer code and a display label, and looks a code back
 * up by linear search.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum Orientation {

	Upright(0, "Upright"),
	VerticalBottomToTop(1, "Vertical, Bottom to Top"),
	UpsideDown(2, "Upside Down"),
	VerticalTopToBottom(3, "Vertical, Top to Bottom");

	private int code;
	private String name;

	Orientation(int code, String name) {

		this.code = code;
		this.name = name;
	}

	public int getCode() {

		return code;
	}

	public String getValue() {

		// Decimal text of the code, e.g. "3" for VerticalTopToBottom.
		return Integer.toString(code);
	}

	@Override
	public String toString() {

		return name;
	}

	public static Orientation valueOf(int code) {

		for (Orientation item : Orientation.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 3 fall back to Upright.
		return Upright;
	}
}
