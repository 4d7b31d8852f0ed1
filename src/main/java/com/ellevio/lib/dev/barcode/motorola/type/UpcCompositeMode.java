/*
 * Maps the three UPC composite linking choices to their one-byte parameter values, 0x00 to 0x02,
 * and back through a linear scan of values().
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * UPC Composite Mode (SSI parameter 0xF0 0x58).
 */
public enum UpcCompositeMode {

	UpcNeverLinked(0x00, "UPC Never Linked"),
	UpcAlwaysLinked(0x01, "UPC Always Linked"),
	AutodiscriminateUpcComposites(0x02, "Autodiscriminate UPC Composites");

	private byte code;
	private String name;

	UpcCompositeMode(int code, String name) {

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

	public static UpcCompositeMode valueOf(byte code) {

		for (UpcCompositeMode item : UpcCompositeMode.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte outside 0x00 to 0x02 falls back to UpcNeverLinked rather than null.
		return UpcNeverLinked;
	}
}
