package com.ellevio.lib.dev.rfid.type;

/**
 * The UHF band a reader module is built for.
 */
public enum FreqRegionType {

	Band865(0, "865-868 MHz"),
	Band902(1, "902-928 MHz");

	private int code;
	private String name;

	FreqRegionType(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Unlisted codes return Band902, never null.
	 */
	public static FreqRegionType valueOf(int code) {
		for (FreqRegionType item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Band902;
	}
}
