/*
 * Maps each Code 11 check choice to the single value byte that carries it and a display label, and
 * finds the choice for a byte by linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Code 11 Check Digit Verification (SSI parameter 0x34).
 */
public enum Code11CheckDigitVerification {

	Disable(0x00, "Disable"),
	OneCheckDigit(0x01, "One Check Digit"),
	TwoCheckDigits(0x02, "Two Check Digits");

	private byte code;
	private String name;

	Code11CheckDigitVerification(int code, String name) {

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

	public static Code11CheckDigitVerification valueOf(byte code) {

		for (Code11CheckDigitVerification item : Code11CheckDigitVerification.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any other byte, such as 0x03, yields Disable, the same as 0x00.
		return Disable;
	}
}
