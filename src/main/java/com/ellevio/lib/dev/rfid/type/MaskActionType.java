package com.ellevio.lib.dev.rfid.type;

/**
 * What a selection mask does with the tags it matches: keep them, or keep the others.
 */
public enum MaskActionType {

	Match(0, "Match"),
	NotMatch(1, "Not Match");

	private int code;
	private String name;

	MaskActionType(int code, String name) {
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
	 * Unlisted codes return Match, never null.
	 */
	public static MaskActionType valueOf(int code) {
		for (MaskActionType item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Match;
	}
}
