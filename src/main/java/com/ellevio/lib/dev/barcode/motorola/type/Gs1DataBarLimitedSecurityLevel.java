/*
 * Maps each security level to its value byte and a display label, and finds the level for a byte
 * by linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * GS1 DataBar Limited Security Level (SSI parameter 0xF1 0xD8).
 */
public enum Gs1DataBarLimitedSecurityLevel {

	Level1(0x01, "Level 1"),
	Level2(0x02, "Level 2"),
	Level3(0x03, "Level 3"),
	Level4(0x04, "Level 4");

	private byte code;
	private String name;

	Gs1DataBarLimitedSecurityLevel(int code, String name) {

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

	public static Gs1DataBarLimitedSecurityLevel valueOf(byte code) {

		for (Gs1DataBarLimitedSecurityLevel item : Gs1DataBarLimitedSecurityLevel.values()) {

			if (item.getCode() == code)
				return item;
		}

		// No level uses 0x00, so 0x00 and any byte above 0x04 yield Level1.
		return Level1;
	}
}
