package com.ellevio.lib.dev.rfid.type;

/**
 * The operation a reader is in; an access result names the one that gave it.
 */
public enum ReaderState {

	Stop(0, "Stop"),
	Inventory(1, "Inventory"),
	ReadMemory(2, "Read Memory"),
	WriteMemory(3, "Write Memory"),
	Lock(4, "Lock"),
	Kill(5, "Kill");

	private int code;
	private String name;

	ReaderState(int code, String name) {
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
	 * Unlisted codes return Stop, never null.
	 */
	public static ReaderState valueOf(int code) {
		for (ReaderState item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Stop;
	}
}
