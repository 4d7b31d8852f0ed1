/*
 * Names the menu commands the Opticon engine accepts for turning symbologies on or off and for
 * saving settings. Each constant holds its command code as bytes plus a display text. Apart from
 * the final save command, the constants come in Multiple and Disable pairs, one pair per
 * symbology. A sender takes toBytes() for the wire and toString() for display; nothing here maps
 * bytes back to a constant.
 */
package com.ellevio.lib.dev.barcode.opticon.param;

/**
 * Menu commands of the Opticon engine. Each constant pairs the command code, two or three
 * characters, with the display text that toString returns. OpticonParamValueList writes a 3- or
 * 4-character code after its prefix byte. A _Multiple command enables the symbology in addition to
 * those already enabled; a _Disable command turns it off.
 */
public enum OpticonParamName {

	/**
	 * String.getBytes() uses the platform default charset, which encodes these ASCII letters and
	 * digits one byte per character, so UPC_Multiple holds the three bytes of R1A.
	 */
	UPC_Multiple("R1A".getBytes(), "UPC multiple"),
	UPC_Disable("V1A".getBytes(), "UPC disable"),
	/**
	 * Code lengths differ even within a pair: EAN13_Multiple is two bytes and EAN13_Disable three,
	 * so the length must come from toBytes() rather than an assumed fixed width.
	 */
	EAN13_Multiple("JU".getBytes(), "EAN-13 multiple"),
	EAN13_Disable("DDM".getBytes(), "EAN-13 disable"),
	EAN8_Multiple("JO".getBytes(), "EAN-8 multiple"),
	EAN8_Disable("DDN".getBytes(), "EAN-8 disable"),
	Code39_Multiple("B2".getBytes(), "Code 39 multiple"),
	Code39_Disable("VB".getBytes(), "Code 39 disable"),
	Codabar_Multiple("B3".getBytes(), "Codabar multiple"),
	Codabar_Disable("VC".getBytes(), "Codabar disable"),
	Industrial2of5_Multiple("R7".getBytes(), "Industrial 2of5 multiple"),
	Industrial2of5_Disable("X4K".getBytes(), "Industrial 2of5 disable"),
	Interleaved2of5_Multiple("R8".getBytes(), "Interleaved 2of5 multiple"),
	Interleaved2of5_Disable("X4L".getBytes(), "Interleaved 2of5 disable"),
	SCode_Multiple("R9".getBytes(), "S-Code multiple"),
	SCode_Disable("DDK".getBytes(), "S-Code disable"),
	Matrix2of5_Multiple("BB".getBytes(), "Matrix 2of5 multiple"),
	Matrix2of5_Disable("DDL".getBytes(), "Matrix 2of5 disable"),
	ChinesePostMatrix2of5_Multiple("JS".getBytes(), "Chinese Post Matrix 2of5 multiple"),
	ChinesePostMatrix2of5_Disable("JT".getBytes(), "Chinese Post Matrix 2of5 disable"),
	IATA_Multiple("B4".getBytes(), "IATA multiple"),
	IATA_Disable("VH".getBytes(), "IATA disable"),
	MSI_Plessey_Multiple("B7".getBytes(), "MSI/Plessey multiple"),
	MSI_Plessey_Disable("VF".getBytes(), "MSI/Plessey disable"),
	Telepen_Multiple("B9".getBytes(), "Telepen multiple"),
	Telepen_Disable("VG".getBytes(), "Telepen disable"),
	UK_Plessey_Multiple("B1".getBytes(), "UK/Plessey multiple"),
	UK_Plessey_Disable("VA".getBytes(), "UK/Plessey disable"),
	Code128_Multiple("B6".getBytes(), "Code 128 multiple"),
	Code128_Disable("VE".getBytes(), "Code 128 disable"),
	Code93_Multiple("B5".getBytes(), "Code 93 multiple"),
	Code93_Disable("VD".getBytes(), "Code 93 disable"),
	Code11_Multiple("BLC".getBytes(), "Code 11 multiple"),
	Code11_Disable("BLA".getBytes(), "Code 11 disable"),
	KoreanPostalAuthority_Multiple("WH".getBytes(), "Korean Postal Authority multiple"),
	KoreanPostalAuthority_Disable("WI".getBytes(), "Korean Postal Authority disable"),
	/**
	 * From here to the end of the pairs, every code is three characters long.
	 */
	IntelligentMailBarcode_Multiple("D5F".getBytes(), "Intelligent Mail Barcode multiple"),
	IntelligentMailBarcode_Disable("D5G".getBytes(), "Intelligent Mail Barcode disable"),
	POSTNET_Multiple("D6A".getBytes(), "POSTNET multiple"),
	POSTNET_Disable("D6B".getBytes(), "POSTNET disable"),
	CodablockF_Multiple("D4P".getBytes(), "Codablock F multiple"),
	CodablockF_Disable("D4Q".getBytes(), "Codablock F disable"),
	DataMatrix_ECC200_Multiple("BCC".getBytes(), "Data Matrix ECC200 multiple"),
	DataMatrix_ECC200_Disable("BCO".getBytes(), "Data Matrix ECC200 disable"),
	AztecCode_Multiple("BCH".getBytes(), "Aztec Code multiple"),
	AztecCode_Disable("BCT".getBytes(), "Aztec Code disable"),
	AztecRunes_Multiple("BF2".getBytes(), "Aztec Runes multiple"),
	AztecRunes_Disable("BF3".getBytes(), "Aztec Runes disable"),
	ChineseSensibleCode_Multiple("D4L".getBytes(), "Chinese Sensible Code multiple"),
	ChineseSensibleCode_Disable("D4M".getBytes(), "Chinese Sensible Code disable"),
	QRCode_Multiple("BCD".getBytes(), "QR Code multiple"),
	QRCode_Disable("BCP".getBytes(), "QR Code disable"),
	MicroQR_Multiple("D2U".getBytes(), "Micro QR multiple"),
	MicroQR_Disable("D2V".getBytes(), "Micro QR disable"),
	MaxiCode_Multiple("BCE".getBytes(), "MaxiCode multiple"),
	MaxiCode_Disable("BCQ".getBytes(), "MaxiCode disable"),
	PDF417_Multiple("BCF".getBytes(), "PDF417 multiple"),
	PDF417_Disable("BCR".getBytes(), "PDF417 disable"),
	MicroPDF417_Multiple("BCG".getBytes(), "MicroPDF417 multiple"),
	MicroPDF417_Disable("BCS".getBytes(), "MicroPDF417 disable"),
	/**
	 * This is the only constant outside the Multiple/Disable pairs; it names no symbology, and its
	 * code is two bytes.
	 */
	SaveSettingsInStartUpSettingArea("Z2".getBytes(), "Save settings in start-up setting area");

	// Variables
	private byte[]		bytes;
	/**
	 * This is the display text for toString. Enum.valueOf(String) still expects the constant name,
	 * so text from toString cannot be parsed back with it.
	 */
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private OpticonParamName(byte[] bytes, String name) {
		// The array is stored without copying, so each constant owns one array built when the enum
		// class initialises, and every toBytes() call hands out that same instance.
		this.bytes = bytes;
		this.name = name;
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		// Returns the display text, e.g. "EAN-13 disable" for EAN13_Disable, rather than the
		// constant name.
		return name;
	}

	/**
	 * Returns the stored array itself, so callers must not modify it.
	 */
	public byte[] toBytes() {
		return bytes;
	}
}
