/*
 * Maps reader operations to int codes 0 to 5 and back, with display text from toString.
 */
package com.ellevio.lib.dev.rfid.type;

/**
 * The operation a reader is running.
 */
public enum ActionState {

	Stop(0, "Stop"),
	Inventory(1, "Inventory"),
	ReadMemory(2, "Read Memory"),
	WriteMemory(3, "Write Memory"),
	Lock(4, "Lock"),
	Kill(5, "Kill");

	private int code;
	private String name;

	ActionState(int code, String name) {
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
	public static ActionState valueOf(int code) {
		for (ActionState item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		// An out-of-range code such as 6 or -1 reads as Stop, so callers cannot tell it apart from
		// a real stop.
		return Stop;
	}
}
