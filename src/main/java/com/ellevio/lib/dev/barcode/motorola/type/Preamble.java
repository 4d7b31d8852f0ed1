/*
 * Maps each preamble choice, shared by the three UPC preamble parameters, to its value byte and a
 * display label, and finds one for a byte.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * UPC-A, UPC-E and UPC-E1 Preamble (SSI parameters 0x22, 0x23, 0x24).
 */
public enum Preamble {

	NoPreamble(0x00, "No Preamble"),
	SystemCharacter(0x01, "System Character"),
	SystemCharacterCountryCode(0x02, "System Character & Country Code");

	private byte code;
	private String name;

	Preamble(int code, String name) {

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

	public static Preamble valueOf(byte code) {

		for (Preamble item : Preamble.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte above 0x02 yields NoPreamble.
		return NoPreamble;
	}
}
