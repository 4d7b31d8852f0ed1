package com.ellevio.lib.dev.rfid.type;

/**
 * ISO 18000-6C (EPC Gen2) inventory sessions S0 to S3.
 */
public enum InventorySession {

	S0(0, "S0"),
	S1(1, "S1"),
	S2(2, "S2"),
	S3(3, "S3");

	private int code;
	private String name;

	InventorySession(int code, String name) {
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
	 * Unlisted codes return S0, never null.
	 */
	public static InventorySession valueOf(int code) {
		for (InventorySession item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return S0;
	}
}
