/*
 * Maps each code type a decoded packet can name to its one-byte type code and a display label, and
 * finds the type for a byte by linear search in declaration order.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * The code type a DECODE_DATA packet from the engine carries.
 */
public enum SSIBarcodeType {

	/**
	 * 0x00 is both an explicit entry and the fallback, so valueOf cannot tell a packet that says
	 * 0x00 from one with an unlisted code.
	 */
	Unknown(0x00, "Unknown"),
	Code39(0x01, "Code 39"),
	Codabar(0x02, "Codabar"),
	Code128(0x03, "Code 128"),
	D2of5(0x04, "Discrete 2 of 5"),
	IATA2of5(0x05, "IATA 2 of 5"),
	I2of5(0x06, "Interleaved 2 of 5"),
	Code93(0x07, "Code 93"),
	UPCA(0x08, "UPC-A"),
	UPCE0(0x09, "UPC-E0"),
	EAN8(0x0A, "EAN-8"),
	EAN13(0x0B, "EAN-13"),
	Code11(0x0C, "Code 11"),
	Code49(0x0D, "Code 49"),
	MSI(0x0E, "MSI"),
	EAN128(0x0F, "EAN-128"),
	UPCE1(0x10, "UPC-E1"),
	PDF417(0x11, "PDF-417"),
	Code16K(0x12, "Code 16K"),
	Code39FullASCII(0x13, "Code 39 Full ASCII"),
	UPCD(0x14, "UPC-D"),
	Code39Trioptic(0x15, "Code 39 Trioptic"),
	Bookland(0x16, "Bookland"),
	CouponCode(0x17, "Coupon Code"),
	NW7(0x18, "NW-7"),
	ISBT128(0x19, "ISBT-128"),
	MicroPDF(0x1A, "Micro PDF"),
	DataMatrix(0x1B, "Data Matrix"),
	QRCode(0x1C, "QR Code"),
	/**
	 * 0x1D has no entry, nor do 0x26, 0x29 to 0x2B and 0x2E to 0x2F, so those bytes come back as
	 * Unknown.
	 */
	PostnetUS(0x1E, "US Postnet"),
	PlanetUS(0x1F, "US Planet"),
	Code32(0x20, "Code 32"),
	ISBT128Concat(0x21, "ISBT-128 Concatenated"),
	JapanPostal(0x22, "Japan Postal"),
	AustraliaPostal(0x23, "Australia Post"),
	DutchPostal(0x24, "Dutch Postal"),
	MaxiCode(0x25, "MaxiCode"),
	UKPostal(0x27, "UK Postal"),
	MacroPDF(0x28, "Macro PDF-417"),
	MicroQR(0x2C, "Micro QR"),
	Aztec(0x2D, "Aztec"),
	GS1DataBar14(0x30, "GS1 DataBar-14"),
	GS1DataBarLimited(0x31, "GS1 DataBar Limited"),
	GS1DataBarExpanded(0x32, "GS1 DataBar Expanded");

	private byte code;
	private String name;

	SSIBarcodeType(int code, String name) {

		this.code = (byte) code;
		this.name = name;
	}

	public byte getCode() {

		return code;
	}

	@Override
	public String toString() {

		return name;
	}

	public static SSIBarcodeType valueOf(byte code) {

		for (SSIBarcodeType item : SSIBarcodeType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Bytes above 0x32 also yield Unknown.
		return Unknown;
	}
}
