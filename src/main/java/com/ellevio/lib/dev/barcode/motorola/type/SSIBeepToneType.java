/*
 * Maps each beeper tone to its value byte and a display label, and finds the tone for a byte by
 * linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Beeper Tone (SSI parameter 0x91).
 */
public enum SSIBeepToneType {

	High(0x00, "High"),
	Medium(0x01, "Medium"),
	Low(0x02, "Low"),
	Off(0x03, "Off"),
	MediumToHigh(0x04, "Medium to High");

	private byte code;
	private String name;

	SSIBeepToneType(int code, String name) {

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

	public static SSIBeepToneType valueOf(byte code) {

		for (SSIBeepToneType item : SSIBeepToneType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte above 0x04 yields High, the same as 0x00.
		return High;
	}
}
