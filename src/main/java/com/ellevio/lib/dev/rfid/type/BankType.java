package com.ellevio.lib.dev.rfid.type;

/**
 * Memory banks of an ISO 18000-6C (EPC Gen2) tag, by their bank number.
 */
public enum BankType {

	Reserved(0, "Reserved"),
	EPC(1, "EPC"),
	TID(2, "TID"),
	User(3, "User");

	private int code;
	private String name;

	BankType(int code, String name) {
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
	 * Unlisted codes return EPC, never null.
	 */
	public static BankType valueOf(int code) {
		for (BankType item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return EPC;
	}
}
