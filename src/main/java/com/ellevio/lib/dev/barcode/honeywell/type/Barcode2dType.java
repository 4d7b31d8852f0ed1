/*
 * Maps symbology identifier bytes to barcode types with display names. valueOf(char) casts the
 * character to a byte and returns the first constant, in declaration order, whose stored byte
 * matches.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

import java.util.Locale;

public enum Barcode2dType  {

	/**
	 * 0x99 and 0x9C exceed the signed byte range, so the constructor cast stores them as -103 and
	 * -100. Lookups still match because valueOf casts its argument the same way.
	 */
	AllSymbol(0x99, "All Symbologies"),
	AustralianPost(0x41, "Australian Post"),
	AztecCode(0x7A, ""),
	BritishPost(0x42, "British Post"),
	CanadianPost(0x43, "Canadian Post"),
	ChinaPost(0x51, "China Post"),
	Codabar(0x61, "Codabar"),
	CodablockF(0x71, "Codablcok F"),
	Code11(0x68, "Code 11"),
	Code128(0x6A, "Code 128"),
	Code16K(0x6F, "Code 16K"),
	Code32(0x3C, "Code 32 Pharmaceutical"),
	Code39(0x62, "Code 39"),
	Code49(0x6C, "Code 49"),
	Code93(0x69, "Code 93"),
	DataMatrix(0x77, "Data Matrix"),
	EAN13(0x64, ""),
	EAN8(0x44, ""),
	ComCode(0x79, "EAN-UCC Composite"),
	/**
	 * Shares 0x64 with EAN13, which is declared earlier, so valueOf((char)0x64) returns EAN13 and
	 * never this constant.
	 */
	EAN13CouponCode(0x64, "EAN-13 with Extended Coupon Code"),
	I2of5(0x65, "Interleaved 2 of 5"),
	JapanesePost(0x4A, "Japanese Post"),
	KixPost(0x4B, "KIX (Netherlands) Post"),
	KoreaPost(0x3F, "Korea Post"),
	X2of5(0x6D, "Matrix 2 of 5"),
	MaxiCode(0x78, "MaxiCode"),
	MicroPDF417(0x52, "MicroPDF417"),
	MSI(0x67, ""),
	NoRead(0x9C, "No Read"),
	OCR(0x4F, ""),
	PDF417(0x72, "PDF417"),
	PlanetCode(0x4C, "Planet Code"),
	PlesseyCode(0x6E, "Plessey Code"),
	PosiCode(0x57, "Posi Code"),
	Postnet(0x50, "Postnet"),
	QRCode(0x73, "QR Code"),
	/**
	 * Shares 0x79 with ComCode, which is declared earlier, so valueOf never returns RSS.
	 */
	RSS(0x79, ""),
	RSSLimited(0x7B, "RSS Limited"),
	RSSExpanded(0x7D, "RSS Expanded"),
	R2of5(0x66, "Straight 2 of 5"),
	TLC39(0x54, "TCIF Linked Code 39"),
	Telepen(0x74, "Telepen"),
	TriopticCode(0x3D, "Trioptic Code"),
	EAN128(0x49, ""),
	UPCA(0x63, ""),
	UPCE(0x45, ""),
	NEC2of5(0x59, ""),
	ChineseSensible(0x48, "Chinese Sensible Code (Han Xin Code)"),
	CodablockA(0x56, "Codablock A"),
	InfoMail(0x2C, "InfoMail"),
	IntelligentMailBarCode(0x4D, "Intelligent Mail Bar Code"),
	Postal4i(0x4E, "Postal-4i"),
	VeriCode(0x76, "VeriCode");

	private byte code;
	private String name;

	Barcode2dType(int code, String name) {

		this.code = (byte)code;
		this.name = name;
	}

	public byte getCode() {

		return code;
	}

	public String getValue() {

		return String.format(Locale.US, "", code);
	}

	@Override
	public String toString() {

		return name;
	}

	public static Barcode2dType valueOf(char code) { 

		for (Barcode2dType item : Barcode2dType.values()) {

			// Only the low eight bits of the char take part, so (char)0x164 also matches 0x64.
			if (item.getCode() == (byte)code)
				return item;
		}

		// Characters that match no constant fall back to AllSymbol.
		return AllSymbol;
	}
}
