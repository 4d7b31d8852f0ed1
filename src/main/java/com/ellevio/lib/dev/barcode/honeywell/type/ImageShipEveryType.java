/*
 * Lists pixel sampling intervals with codes 1 to 3 and display names. valueOf(int) maps a code
 * back to its constant.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum ImageShipEveryType {

	First(1, "First Pixel"),
	Second(2, "2nd Pixel"),
	Third(3, "3nd Pixel");

	private int code;
	private String name;

	ImageShipEveryType(int code, String name) {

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

	public static ImageShipEveryType valueOf(int code) {

		for (ImageShipEveryType item : ImageShipEveryType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 1 to 3, including 0, return First.
		return First;
	}
}
