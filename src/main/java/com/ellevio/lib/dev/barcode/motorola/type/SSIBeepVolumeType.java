/*
 * Maps the three beeper volumes to value bytes 0x00 to 0x02 and display labels, and finds one for
 * a byte.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Beeper Volume (SSI parameter 0x8C).
 */
public enum SSIBeepVolumeType {

	High(0x00, "High"),
	Medium(0x01, "Medium"),
	Low(0x02, "Low");

	private byte code;
	private String name;

	SSIBeepVolumeType(int code, String name) {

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

	public static SSIBeepVolumeType valueOf(byte code) {

		for (SSIBeepVolumeType item : SSIBeepVolumeType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// There is no off setting; any byte above 0x02 yields High.
		return High;
	}
}
