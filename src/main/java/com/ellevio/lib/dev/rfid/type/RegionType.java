package com.ellevio.lib.dev.rfid.type;

/**
 * Regulatory region whose frequency rules the reader follows.
 */
public enum RegionType {

	Korea(0, "Korea"),
	America(1, "America"),
	Europe(2, "Europe"),
	Japan(3, "Japan"),
	China(4, "China");

	private int code;
	private String name;

	RegionType(int code, String name) {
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
	 * Unlisted codes return Korea, never null.
	 */
	public static RegionType valueOf(int code) {
		for (RegionType item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Korea;
	}
}
