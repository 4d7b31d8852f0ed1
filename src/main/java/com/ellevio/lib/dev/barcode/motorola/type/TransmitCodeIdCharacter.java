/*
 * Maps the three code ID character choices to their one-byte parameter values and back, with
 * display text from toString.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Transmit Code ID Character (SSI parameter 0x2D).
 */
public enum TransmitCodeIdCharacter {

	None(0x00, "None"),
	AimCodeIdCharacter(0x01, "AIM Code ID Character"),
	SymbolCodeIdCharacter(0x02, "Symbol Code ID Character");

	private byte code;
	private String name;

	TransmitCodeIdCharacter(int code, String name) {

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

	public static TransmitCodeIdCharacter valueOf(byte code) {

		for (TransmitCodeIdCharacter item : TransmitCodeIdCharacter.values()) {

			if (item.getCode() == code)
				return item;
		}

		// An unmatched byte such as 0x03 yields None, so decoding never returns null.
		return None;
	}
}
