/*
 * Pairs the two Telepen output formats with integer codes 0 and 1 and display labels, and looks a
 * code back up.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum TelepenOutputType {

	AIM(0, "AIM Telepen Output"),
	Original(1, "Original Telepen Output");

	private int code;
	private String name;

	TelepenOutputType(int code, String name) {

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

	public static TelepenOutputType valueOf(int code) {

		for (TelepenOutputType item : TelepenOutputType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any code but 1 yields AIM.
		return AIM;
	}
}
