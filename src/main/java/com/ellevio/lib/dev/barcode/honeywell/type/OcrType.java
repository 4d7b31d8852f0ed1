/*
 * Pairs each OCR font setting with an integer code and a display label, and looks a code back up
 * by linear search.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum OcrType {

	Off(0, "Off"),
	OCRA(1, "OCR-A"),
	OCRB(2, "OCR-B"),
	USCurrency(3, "U.S. Currency"),
	MICRE13B(4, "MICR E-13B"),
	SEMIFont(5, "SEMI Font");

	private int code;
	private String name;

	OcrType(int code, String name) {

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

	public static OcrType valueOf(int code) {

		for (OcrType item : OcrType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 5 fall back to Off.
		return Off;
	}
}
