/*
 * Maps security levels 0 to 3 to the parameter byte of the same number. Each code equals its
 * level, so Level2 is 0x02.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * UPC/EAN Security Level (SSI parameter 0x4D).
 */
public enum UpcEanSecurityLevel {

	Level0(0x00, "Level 0"),
	Level1(0x01, "Level 1"),
	Level2(0x02, "Level 2"),
	Level3(0x03, "Level 3");

	private byte code;
	private String name;

	UpcEanSecurityLevel(int code, String name) {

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

	public static UpcEanSecurityLevel valueOf(byte code) {

		for (UpcEanSecurityLevel item : UpcEanSecurityLevel.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any other byte, for example 0x04, decodes as Level0.
		return Level0;
	}
}
