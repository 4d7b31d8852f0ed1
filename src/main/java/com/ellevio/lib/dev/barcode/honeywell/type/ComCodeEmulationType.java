/*
 * Lists composite code emulation modes with codes 0 to 2 and display names. valueOf(int) maps a
 * code back to its mode.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum ComCodeEmulationType {

	Off(0, "EAN/UCC Emulation Off"),
	EAN128(1, "EAN/UCC-128 Emulation"),
	RSS(2, "RSS Emulation");

	private int code;
	private String name;

	ComCodeEmulationType(int code, String name) {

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

	public static ComCodeEmulationType valueOf(int code) {

		for (ComCodeEmulationType item : ComCodeEmulationType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any code outside 0 to 2 returns Off, the same constant as code 0.
		return Off;
	}
}
