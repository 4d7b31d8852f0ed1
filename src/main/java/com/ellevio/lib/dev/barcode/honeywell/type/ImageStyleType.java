/*
 * Lists image capture styles with codes 0 to 2 and display names.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum ImageStyleType {

	Decoding(0, "Decoding"),
	Photo(1, "Photo"),
	Manual(2, "Manual");

	private int code;
	private String name;

	ImageStyleType(int code, String name) {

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

	public static ImageStyleType valueOf(int code) {

		for (ImageStyleType item : ImageStyleType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unknown codes fall back to Photo (code 1), not Decoding (code 0), so valueOf(4) returns
		// Photo.
		return Photo;
	}
}
