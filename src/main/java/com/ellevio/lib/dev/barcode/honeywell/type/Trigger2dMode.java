/*
 * Pairs each trigger mode with an integer code and a display label, and looks a code back up by
 * linear search.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum Trigger2dMode {

	Manual(0, "Manual Trigger - Normal"),
	/**
	 * Codes are not contiguous: 1 and 4 to 7 have no mode.
	 */
	ManualLowPower(2, "Manual Trigger - Low Power"),
	Presentation(3, "Presentation Mode"),
	StreamingPresentation(8, "Streaming Presentation Mode");

	private int code;
	private String name;

	Trigger2dMode(int code, String name) {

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

	public static Trigger2dMode valueOf(int code) {

		for (Trigger2dMode item : Trigger2dMode.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Such gap codes, and any other unknown code, yield Manual.
		return Manual;
	}
}
