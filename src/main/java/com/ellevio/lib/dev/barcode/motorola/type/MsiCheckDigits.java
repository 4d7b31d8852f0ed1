/*
 * Maps the one- and two-digit MSI check choices to value bytes 0x00 and 0x01 and display labels,
 * and finds one for a byte.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * MSI Check Digits (SSI parameter 0x32).
 */
public enum MsiCheckDigits {

	OneCheckDigit(0x00, "One Check Digit"),
	/**
	 * The byte is one less than the digit count.
	 */
	TwoCheckDigits(0x01, "Two Check Digits");

	private byte code;
	private String name;

	MsiCheckDigits(int code, String name) {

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

	public static MsiCheckDigits valueOf(byte code) {

		for (MsiCheckDigits item : MsiCheckDigits.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte but 0x01 yields OneCheckDigit.
		return OneCheckDigit;
	}
}
