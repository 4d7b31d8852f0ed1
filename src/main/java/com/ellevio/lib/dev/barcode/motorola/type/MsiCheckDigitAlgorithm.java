/*
 * Maps the two MSI check digit algorithms to value bytes 0x00 and 0x01 and display labels, and
 * finds one for a byte.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * MSI Check Digit Algorithm (SSI parameter 0x33).
 */
public enum MsiCheckDigitAlgorithm {

	Mod10Mod11(0x00, "MOD 10/MOD 11"),
	Mod10Mod10(0x01, "MOD 10/MOD 10");

	private byte code;
	private String name;

	MsiCheckDigitAlgorithm(int code, String name) {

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

	public static MsiCheckDigitAlgorithm valueOf(byte code) {

		for (MsiCheckDigitAlgorithm item : MsiCheckDigitAlgorithm.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte but 0x01 yields Mod10Mod11.
		return Mod10Mod11;
	}
}
