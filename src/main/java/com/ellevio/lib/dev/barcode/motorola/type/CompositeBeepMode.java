/*
 * Maps each composite beep mode to the single value byte that carries it and a display label, and
 * finds the mode for a byte by linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Composite Beep Mode (SSI parameter 0xF0 0x8E).
 */
public enum CompositeBeepMode {

	SingleBeepAfterBoth(0x00, "Single Beep after both are decoded"),
	BeepAsEachCodeTypeDecoded(0x01, "Beep as each code type is decoded"),
	DoubleBeepAfterBoth(0x02, "Double Beep after both are decoded");

	private byte code;
	private String name;

	CompositeBeepMode(int code, String name) {

		this.code = (byte) code;
		this.name = name;
	}

	public byte getCode() {

		return code;
	}

	@Override
	public String toString() {

		return name;
	}

	public static CompositeBeepMode valueOf(byte code) {

		for (CompositeBeepMode item : CompositeBeepMode.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Bytes other than 0x00 to 0x02 yield SingleBeepAfterBoth, the same as 0x00.
		return SingleBeepAfterBoth;
	}
}
