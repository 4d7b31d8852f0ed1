/*
 * Lists code page choices: three base pages at 0x01 to 0x03 and variants at 0x51 to 0x5A. getValue
 * renders the code in decimal, so ISO2022_11_UK gives "87".
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum CodePageType {

	CP_ISO646(0x01, "CP ISO646"),
	ISO2022(0x02, "ISO 2022"),
	CP_Binary(0x03, "CP Binary"),
	ISO2022_25_Fra(0x51, ""),
	ISO2022_11_Swe(0x52, ""),
	ISO2022_69_Fra(0x53, ""),
	ISO2022_11_Ger(0x54, ""),
	ISO2022_11_Ita(0x55, ""),
	ISO2022_11_Swi(0x56, ""),
	ISO2022_11_UK(0x57, "ISO 2022 11 UK"),
	ISO2022_11_Dan(0x58, ""),
	ISO2022_11_Nor(0x59, ""),
	ISO2022_11_Spa(0x5A, "");

	private int code;
	private String name;

	CodePageType(int code, String name) {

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

	public static CodePageType valueOf(int code) {

		for (CodePageType item : CodePageType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes with no constant fall back to ISO2022 (code 2), so valueOf(0x50) returns ISO2022.
		return ISO2022;
	}
}
