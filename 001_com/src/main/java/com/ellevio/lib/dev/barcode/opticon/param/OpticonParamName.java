package com.ellevio.lib.dev.barcode.opticon.param;

/**
 * Menu commands of the Opticon engine. Each constant pairs the command code, two to four
 * characters, with the display text that toString returns. OpticonParamValueList writes a 3- or
 * 4-character code after its prefix byte. A _Multiple command enables the symbology in addition to
 * those already enabled; a _Disable command turns it off.
 */
public enum OpticonParamName {

	UPC_Multiple("R1".getBytes(), "UPC multiple"),
	UPC_Disable("V1".getBytes(), "UPC disable"),
	EAN13_Multiple("R2".getBytes(), "EAN-13 multiple"),
	EAN13_Disable("V2".getBytes(), "EAN-13 disable"),
	EAN8_Multiple("R3".getBytes(), "EAN-8 multiple"),
	EAN8_Disable("V3".getBytes(), "EAN-8 disable"),
	Code39_Multiple("R4".getBytes(), "Code 39 multiple"),
	Code39_Disable("V4".getBytes(), "Code 39 disable"),
	Codabar_Multiple("R5".getBytes(), "Codabar multiple"),
	Codabar_Disable("V5".getBytes(), "Codabar disable"),
	Industrial2of5_Multiple("R6".getBytes(), "Industrial 2of5 multiple"),
	Industrial2of5_Disable("V6".getBytes(), "Industrial 2of5 disable"),
	Interleaved2of5_Multiple("R7".getBytes(), "Interleaved 2of5 multiple"),
	Interleaved2of5_Disable("V7".getBytes(), "Interleaved 2of5 disable"),
	SCode_Multiple("R8".getBytes(), "S-Code multiple"),
	SCode_Disable("V8".getBytes(), "S-Code disable"),
	Matrix2of5_Multiple("R9".getBytes(), "Matrix 2of5 multiple"),
	Matrix2of5_Disable("V9".getBytes(), "Matrix 2of5 disable"),
	ChinesePostMatrix2of5_Multiple("RA".getBytes(), "Chinese Post Matrix 2of5 multiple"),
	ChinesePostMatrix2of5_Disable("VA".getBytes(), "Chinese Post Matrix 2of5 disable"),
	IATA_Multiple("RB".getBytes(), "IATA multiple"),
	IATA_Disable("VB".getBytes(), "IATA disable"),
	MSI_Plessey_Multiple("RC".getBytes(), "MSI/Plessey multiple"),
	MSI_Plessey_Disable("VC".getBytes(), "MSI/Plessey disable"),
	Telepen_Multiple("RD".getBytes(), "Telepen multiple"),
	Telepen_Disable("VD".getBytes(), "Telepen disable"),
	UK_Plessey_Multiple("RE".getBytes(), "UK/Plessey multiple"),
	UK_Plessey_Disable("VE".getBytes(), "UK/Plessey disable"),
	Code128_Multiple("RF".getBytes(), "Code 128 multiple"),
	Code128_Disable("VF".getBytes(), "Code 128 disable"),
	Code93_Multiple("RG".getBytes(), "Code 93 multiple"),
	Code93_Disable("VG".getBytes(), "Code 93 disable"),
	Code11_Multiple("BLC".getBytes(), "Code 11 multiple"),
	Code11_Disable("BLA".getBytes(), "Code 11 disable"),
	KoreanPostalAuthority_Multiple("DLC".getBytes(), "Korean Postal Authority multiple"),
	KoreanPostalAuthority_Disable("DLA".getBytes(), "Korean Postal Authority disable"),
	IntelligentMailBarcode_Multiple("DMC".getBytes(), "Intelligent Mail Barcode multiple"),
	IntelligentMailBarcode_Disable("DMA".getBytes(), "Intelligent Mail Barcode disable"),
	POSTNET_Multiple("DNC".getBytes(), "POSTNET multiple"),
	POSTNET_Disable("DNA".getBytes(), "POSTNET disable"),
	CodablockF_Multiple("DFC".getBytes(), "Codablock F multiple"),
	CodablockF_Disable("DFA".getBytes(), "Codablock F disable"),
	DataMatrix_ECC200_Multiple("BDC".getBytes(), "Data Matrix ECC200 multiple"),
	DataMatrix_ECC200_Disable("BDA".getBytes(), "Data Matrix ECC200 disable"),
	AztecCode_Multiple("BEC".getBytes(), "Aztec Code multiple"),
	AztecCode_Disable("BEA".getBytes(), "Aztec Code disable"),
	AztecRunes_Multiple("BERC".getBytes(), "Aztec Runes multiple"),
	AztecRunes_Disable("BERA".getBytes(), "Aztec Runes disable"),
	ChineseSensibleCode_Multiple("BHSC".getBytes(), "Chinese Sensible Code multiple"),
	ChineseSensibleCode_Disable("BHSA".getBytes(), "Chinese Sensible Code disable"),
	QRCode_Multiple("BQC".getBytes(), "QR Code multiple"),
	QRCode_Disable("BQA".getBytes(), "QR Code disable"),
	MicroQR_Multiple("BRC".getBytes(), "Micro QR multiple"),
	MicroQR_Disable("BRA".getBytes(), "Micro QR disable"),
	MaxiCode_Multiple("BMC".getBytes(), "MaxiCode multiple"),
	MaxiCode_Disable("BMA".getBytes(), "MaxiCode disable"),
	PDF417_Multiple("BPC".getBytes(), "PDF417 multiple"),
	PDF417_Disable("BPA".getBytes(), "PDF417 disable"),
	MicroPDF417_Multiple("BNC".getBytes(), "MicroPDF417 multiple"),
	MicroPDF417_Disable("BNA".getBytes(), "MicroPDF417 disable"),
	SaveSettingsInStartUpSettingArea("Z2".getBytes(), "Save settings in start-up setting area");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private OpticonParamName(byte[] bytes, String name) {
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
		return name;
	}

	/**
	 * Returns the stored array itself, so callers must not modify it.
	 */
	public byte[] toBytes() {
		return bytes;
	}
}
