/*
 * Pairs each postal symbology setting with an integer code and a display label, and looks a code
 * back up by linear search.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum PostalCodes2D {

	Off(0, "Off"),
	AustralianPost(1, "Australian Post"),
	BritishPost(2, "British Post"),
	CanadianPost(3, "Canadian Post"),
	IntelligentMail(4, "Intelligent Mail Bar Code"),
	JapanesePost(5, "Japanese Post"),
	KixPost(6, "KIX Post"),
	PlanetCode(7, "Planet Code"),
	Postal4i(8, "Postal-4i"),
	Postnet(9, "Postnet"),
	PostnetBB(10, "Postnet with B and B' Fields"),
	InfoMail(11, "InfoMail");

	private int code;
	private String name;

	PostalCodes2D(int code, String name) {

		this.code = code;
		this.name = name;
	}

	public int getCode() {

		return code;
	}

	public String getValue() {

		// Two-digit codes give two characters, e.g. "10" for PostnetBB and "11" for InfoMail.
		return Integer.toString(code);
	}

	@Override
	public String toString() {

		return name;
	}

	public static PostalCodes2D valueOf(int code) {

		for (PostalCodes2D item : PostalCodes2D.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 11 fall back to Off.
		return Off;
	}
}
