package com.ellevio.lib.dev.rfid.type;

/**
 * ISO 18000-6C (EPC Gen2) inventoried flag an inventory round targets.
 */
public enum InventoryTarget {

	A(0, "A"),
	B(1, "B");

	private int code;
	private String name;

	InventoryTarget(int code, String name) {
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
	 * Unlisted codes return A, never null.
	 */
	public static InventoryTarget valueOf(int code) {
		for (InventoryTarget item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return A;
	}
}
