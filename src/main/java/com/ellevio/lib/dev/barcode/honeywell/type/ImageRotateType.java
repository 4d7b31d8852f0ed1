/*
 * Lists rotation options with codes 1 to 3; no constant uses code 0.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum ImageRotateType {

	Right90(1, "90 Right"),
	Right180(2, "180 Right"),
	Left90(3, "90 Left");

	private int code;
	private String name;

	ImageRotateType(int code, String name) {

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

	public static ImageRotateType valueOf(int code) {

		for (ImageRotateType item : ImageRotateType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unmatched codes fall back to Right90, so valueOf(0) returns the code 1 constant.
		return Right90;
	}
}
