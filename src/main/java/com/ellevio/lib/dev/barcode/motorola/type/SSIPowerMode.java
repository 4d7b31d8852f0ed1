/*
 * Maps each power mode to its one-byte parameter value and back. valueOf scans values() in order
 * and decodes any unmatched byte, such as 0x05, as Continuous.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Power Mode (SSI parameter 0x80).
 */
public enum SSIPowerMode {

	Continuous(0x00, "Continuous On"),
	Low(0x01, "Low Power");

	private byte code;
	private String name;

	SSIPowerMode(int code, String name) {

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

	public static SSIPowerMode valueOf(byte code) {

		for (SSIPowerMode item : SSIPowerMode.values()) {

			if (item.getCode() == code)
				return item;
		}

		return Continuous;
	}
}
