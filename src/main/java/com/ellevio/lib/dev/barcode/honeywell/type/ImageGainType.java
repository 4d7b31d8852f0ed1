/*
 * Lists gain levels with the codes 1, 2, 4 and 8, each paired with a display name.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum ImageGainType {

	Light(0x01, "Light"),
	Medium(0x02, "Medium"),
	Heavy(0x04, "Heavy"),
	Maximum(0x08, "Maximum");

	private int code;
	private String name;

	ImageGainType(int code, String name) {

		this.code = code;
		this.name = name;
	}

	public int getCode() {

		return code;
	}

	public String getValue() {

		return Integer.toString(code);
	}

	@Override
	public String toString() {

		return name;
	}

	public static ImageGainType valueOf(int code) {

		for (ImageGainType item : ImageGainType.values()) {

			// Only exact matches count, so a value such as 3 or 0 falls back to Light.
			if (item.getCode() == code)
				return item;
		}

		return Light;
	}
}
