/*
 * Lists the symbologies the Opticon engine can report, each with the display text toString
 * returns. Unlike the sibling enums it carries no numeric code and has no valueOf(byte), so the
 * only built-in lookup is Enum.valueOf(String) by constant name.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

/**
 * Symbologies of the Opticon engine. Unknown stands for a type the SDK does not name.
 */
public enum OpticonBarcodeType {

	Unknown("Unknown"),
	UPCA("UPC-A"),
	EAN13("EAN-13"),
	EAN8("EAN-8"),
	Code39("Code 39"),
	Codabar("Codabar"),
	Industrial2of5("Industrial 2of5"),
	Interleaved2of5("Interleaved 2of5"),
	SCode("S-Code"),
	Matrix2of5("Matrix 2of5"),
	ChinesePost("Chinese Post"),
	IATA("IATA"),
	MSI_Plessey("MSI/Plessey"),
	Telepen("Telepen"),
	UK_Plessey("UK/Plessey"),
	Code128("Code 128"),
	Code93("Code 93"),
	Code11("Code 11"),
	KoreanPostalAuthority("Korean Postal Authority"),
	IntelligentMailBarCode("Intelligent Mail Barcode"),
	POSTNET("POSTNET"),
	CodablockF("Codablock F"),
	DataMatrix("Data Matrix"),
	Aztec("Aztec"),
	AztecRunes("Aztec Runes"),
	ChineseSensibleCode("Chinese Sensible Code"),
	QRCode("QR Code"),
	MicroQRCode("Micro QR Code"),
	MaxiCode("MaxiCode"),
	PDF417("PDF417"),
	MicroPDF417("MicroPDF417");

	// Variables
	private String		name;

	private OpticonBarcodeType(String name) {
		this.name = name;
	}

	/* (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		// Returns display text such as "Code 39", which differs from the constant name Code39.
		return name;
	}
}
