package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Redundancy Level (SSI parameter 0x4E, the same number as the linear code type security level).
 */
public enum RedundancyLevel {

	Level1(0x01, "Level 1"),
	Level2(0x02, "Level 2"),
	Level3(0x03, "Level 3"),
	Level4(0x04, "Level 4");

	private byte code;
	private String name;

	RedundancyLevel(int code, String name) {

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

	public static RedundancyLevel valueOf(byte code) {

		for (RedundancyLevel item : RedundancyLevel.values()) {

			if (item.getCode() == code)
				return item;
		}

		return Level1;
	}
}
