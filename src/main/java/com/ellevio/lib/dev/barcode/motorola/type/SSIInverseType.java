package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Inverse 1D and Han Xin Inverse (SSI parameters 0xF1 0x4A, 0xF8 0x04 0x90).
 */
public enum SSIInverseType {

	Regular(0x00, "Regular"),
	InverseOnly(0x01, "Inverse Only"),
	Autodetect(0x02, "Inverse Autodetect");

	private byte code;
	private String name;

	SSIInverseType(int code, String name) {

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

	public static SSIInverseType valueOf(byte code) {

		for (SSIInverseType item : SSIInverseType.values()) {

			if (item.getCode() == code)
				return item;
		}

		return Regular;
	}
}
