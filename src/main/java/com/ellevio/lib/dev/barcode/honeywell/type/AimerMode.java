/*
 * Lists aimer modes with codes 0 to 2 and display names. valueOf(int) scans the constants in
 * declaration order for a matching code.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum AimerMode {

	Off(0, "Off"),
	Concurrent(1, "Concurrent"),
	Interlaced(2, "Interlaced");

	private int code;
	private String name;

	AimerMode(int code, String name) {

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

	public static AimerMode valueOf(int code) {

		for (AimerMode item : AimerMode.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unknown codes fall back to Interlaced, not Off, so valueOf(5) returns Interlaced.
		return Interlaced;
	}
}
