/*
 * Maps each check digit verification choice to its value byte and a display label, and finds the
 * choice for a byte by linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * I 2 of 5 Check Digit Verification (SSI parameter 0x31).
 */
public enum I2of5CheckDigitVerification {

	Disable(0x00, "Disable"),
	USSCheckDigit(0x01, "USS Check Digit"),
	OPCCCheckDigit(0x02, "OPCC Check Digit");

	private byte code;
	private String name;

	I2of5CheckDigitVerification(int code, String name) {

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

	public static I2of5CheckDigitVerification valueOf(byte code) {

		for (I2of5CheckDigitVerification item : I2of5CheckDigitVerification.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte above 0x02 yields Disable, the same as 0x00.
		return Disable;
	}
}
