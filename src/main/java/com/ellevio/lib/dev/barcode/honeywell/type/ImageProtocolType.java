/*
 * Lists image transfer protocols with codes 0, 2, 3 and 4; no constant uses code 1.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum ImageProtocolType {

	None(0, "None (RAW)"),
	USE(2, "None (Default USE)"),
	HModem(3, "HModem"),
	HModemCOmpressed(4, "HModem Compressed");

	private int code;
	private String name;

	ImageProtocolType(int code, String name) {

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

	public static ImageProtocolType valueOf(int code) {

		for (ImageProtocolType item : ImageProtocolType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unmatched codes, including 1, return None, the code 0 constant.
		return None;
	}
}
