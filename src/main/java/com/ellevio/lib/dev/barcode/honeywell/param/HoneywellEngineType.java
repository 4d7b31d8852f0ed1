/*
 * Lists scanner engine types, each with a numeric code and a display name. getValue gives the code
 * as decimal text, and valueOf(int) maps a code back to its constant.
 */
package com.ellevio.lib.dev.barcode.honeywell.param;

public enum HoneywellEngineType {

	None(0, "None"),
	IT5x00(1, "IT5x00 Series"),
	N3600(2, "N3600 Series");

	private int code;
	private String name;

	HoneywellEngineType(int code, String name) {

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

	public static HoneywellEngineType valueOf(int code) { 

		for (HoneywellEngineType item : HoneywellEngineType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any code other than 1 or 2 yields None, so valueOf(9) and valueOf(0) both return None
		// and cannot be told apart.
		return None;
	}
}
