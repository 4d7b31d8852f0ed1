/*
 * Maps each supplemental handling mode to its value byte and a display label, and finds the mode
 * for a byte by linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Decode UPC/EAN Supplementals (SSI parameter 0x10).
 */
public enum DecodeUpcEanSupplementals {

	Ignore(0x00, "Ignore UPC/EAN With Supplementals"),
	Decode(0x01, "Decode UPC/EAN With Supplementals"),
	Autodiscriminate(0x02, "Autodiscriminate UPC/EAN Supplementals"),
	EnableSmart(0x03, "Enable Smart Supplemental Mode"),
	Enable378_379(0x04, "Enable 378/379 Supplemental Mode"),
	Enable978_979(0x05, "Enable 978/979 Supplemental Mode"),
	Enable414_419_434_439(0x06, "Enable 414/419/434/439 Supplemental Mode"),
	Enable977(0x07, "Enable 977 Supplemental Mode"),
	Enable491(0x08, "Enable 491 Supplemental Mode");

	private byte code;
	private String name;

	DecodeUpcEanSupplementals(int code, String name) {

		this.code = (byte) code;
		this.name = name;
	}

	public byte getCode() {

		// Returned as a signed byte; all codes here lie in 0x00 to 0x08, so the sign never shows.
		return code;
	}

	@Override
	public String toString() {

		return name;
	}

	public static DecodeUpcEanSupplementals valueOf(byte code) {

		for (DecodeUpcEanSupplementals item : DecodeUpcEanSupplementals.values()) {

			if (item.getCode() == code)
				return item;
		}

		// A byte above 0x08 yields Ignore, so an unknown byte reads the same as 0x00.
		return Ignore;
	}
}
