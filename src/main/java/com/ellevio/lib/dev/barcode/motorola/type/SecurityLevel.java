package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Security Level (SSI parameter 0x4D, the same number as the UPC/EAN security level).
 */
public enum SecurityLevel {

	Level0(0x00, "Level 0"),
	Level1(0x01, "Level 1"),
	Level2(0x02, "Level 2"),
	Level3(0x03, "Level 3");

	private byte code;
	private String name;

	SecurityLevel(int code, String name) {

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

	public static SecurityLevel valueOf(byte code) {

		for (SecurityLevel item : SecurityLevel.values()) {

			if (item.getCode() == code)
				return item;
		}

		return Level0;
	}
}
