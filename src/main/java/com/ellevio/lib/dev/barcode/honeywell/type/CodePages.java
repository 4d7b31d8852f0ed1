/*
 * Lists code pages in two groups: base pages at 0x01 to 0x03 and national variants between 0x52
 * and 0x63. Every code is distinct, so valueOf(int) matches at most one constant, and getValue
 * returns decimal text, for example "84" for ISO646_21_DEU.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum CodePages {

	// First Type
	ISO646(0x01, ""),
	ISO2022(0x02, ""),
	CP_Binary(0x03, "Binary Code page"),

	// Second Type
	ISO646_121_CAN(0x5F, "ISO /IEC 646-121 CAN"),
	ISO646_122_CAN(0x60, "ISO /IEC 646-122 CAN"),
	ISO646_14_JPN(0x62, ""),
	ISO646_57_CHN(0x63, ""),
	ISO646_04_GBR(0x57, ""),
	ISO646_69_FRA(0x53, ""),
	ISO646_21_DEU(0x54, ""),
	ISO646_CH_CHE(0x56, ""),
	ISO646_11_SWE(0x52, ""),
	ISO646_207_IRL(0x61, ""),
	ISO646_08_DNK(0x58, ""),
	ISO646_60_NOR(0x5E, ""),
	ISO646_15_ITA(0x55, ""),
	ISO646_16_PRT(0x5C, ""),
	ISO646_17_ESP(0x5A, ""),
	ISO646_85_ESP(0x5B, "");

	private int code;
	private String name;

	CodePages(int code, String name) {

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

	public static CodePages valueOf(int code) {

		for (CodePages item : CodePages.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes that no constant uses fall back to ISO2022; 0x59 and 0x5D are such gaps inside the
		// second range.
		return ISO2022;
	}
}
