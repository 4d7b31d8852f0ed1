/*
 * Maps each SSI parameter handled here to a display label and the byte sequence that identifies it
 * in a parameter packet, and matches such a sequence back to a constant. The constructor stores
 * each number as bytes once, toBytes hands out copies for callers to write, and valueOf scans the
 * constants in declaration order for the first whose bytes begin at a given offset. Declaration
 * order therefore decides which constant wins where two share a number.
 */
package com.ellevio.lib.dev.barcode.motorola.param;

/**
 * SSI parameter names and their parameter numbers as sent on the wire: one byte below 0x100, then
 * 0xF0/0xF1/0xF2 and the low byte up to 0x3FF, then 0xF8 and two bytes. LinearCodeTypeSecurityLevels
 * and RedundancyLevel share 0x4E, UPC_EAN_SecurityLevel and SecurityLevel share 0x4D.
 */
public enum SSIParamName {

	/**
	 * None of the single-byte numbers here is 0xF0, 0xF1 or 0xF8, so in valueOf a one-byte
	 * constant can never match the first byte of a prefixed number.
	 */
	BeeperVolume("Beeper Volume", 0x8C),
	BeeperTone("Beeper Tone", 0x91),
	BeeperFrequencyAdjustment("Beeper Frequency Adjustment", 0xF0, 0x91),
	LaserOnTime("Laser On Time", 0x88),
	AimDuration("Aim Duration", 0xED),
	ScanAngle("Scan Angle", 0xBF),
	PowerMode("Power Mode", 0x80),
	TriggerMode("Triggering Mode", 0x8A),
	TimeoutBetweenSameSymbol("Time-out Between Same Symbol", 0x89),
	BeepAfterGoodDecode("Beep After Good Decode", 0x38),
	TransmitNoReadMessage("Transmit \"No Read\" Message", 0x5E),
	ParameterScanning("Parameter Scanning", 0xEC),
	/**
	 * Shares 0x4E with RedundancyLevel; because this constant comes first, valueOf returns it for
	 * 0x4E data, and swapping the two would change what a parsed 0x4E becomes.
	 */
	LinearCodeTypeSecurityLevels("Linear Code Type Security Level", 0x4E),
	BidirectionalRedundancy("Bi-directional Redundancy", 0x43),
	AdaptiveScanning("Adaptive Scanning", 0xF1, 0x32),
	UPC_A("UPC-A", 0x01),
	UPC_E("UPC-E", 0x02),
	UPC_E1("UPC-E1", 0x0C),
	EAN_8("EAN-8", 0x04),
	EAN_13("EAN-13", 0x03),
	Bookland_EAN("Bookland EAN", 0x53),
	Decode_UPC_EAN_Supplementals("Decode UPC/EAN Supplementals", 0x10),
	Decode_UPC_EAN_SupplementalRedundancy("Decode UPC/EAN Supplementals Redundancy", 0x50),
	Transmit_UPC_A_CheckDigit("Transmit UPC-A Check Digit", 0x28),
	Transmit_UPC_E_CheckDigit("Transmit UPC-E Check Digit", 0x29),
	Transmit_UPC_E1_CheckDigit("Transmit UPC-E1 Check Digit", 0x2A),
	UPC_A_Preamble("UPC-A Preamble", 0x22),
	UPC_E_Preamble("UPC-E Preamble", 0x23),
	UPC_E1_Preamble("UPC-E1 Preamble", 0x24),
	Convert_UPC_E_To_A("Convert UPC-E to UPC-A", 0x25),
	Convert_UPC_E1_To_A("Convert UPC-E1 to UPC-A", 0x26),
	EAN_8_ZeroExtend("EAN Zero Extend", 0x27),
	Convert_EAN_8_To_EAN_13_Type("Convert EAN-8 to EAN-13 Type", 0xE0),
	/**
	 * Shares 0x4D with SecurityLevel and, being declared first, is what valueOf returns for 0x4D.
	 */
	UPC_EAN_SecurityLevel("UPC/EAN Security Level", 0x4D),
	UCC_CouponExtendedCode("UCC Coupon Extended Code", 0x55),
	ISSN_EAN("ISSN EAN", 0xF1, 0x69),
	Code128("Code 128", 0x08),
	Code128_Length_Min("Length Min for Code 128", 0xD1),
	Code128_Length_Max("Length Max for Code 128", 0xD2),
	UCC_EAN_128("UCC/EAN-128", 0x0E),
	ISBT128("ISBT 128", 0x54),
	ISBT_Concatenation("ISBT Concatenation", 0xF1, 0x41),
	Check_ISBT_Table("Check ISBT Table", 0xF1, 0x42),
	ISBT_Concatenation_Redundancy("ISBT Concatenation Redundancy", 0xDF),
	Code39("Code 39", 0x00),
	Trioptic_Code39("Trioptic Code 39", 0x0D),
	Convert_Code39_To_Code32("Convert Code 39 to Code 32", 0x56),
	Code32_Prefix("Code 32 Prefix", 0xE7),
	Code39_Length_Min("Length Min for Code 39", 0x12),
	Code39_Length_Max("Length Max for Code 39", 0x13),
	Code39_CheckDigitVerification("Code 39 Check Digit Verification", 0x30),
	Transmit_Code39_CheckDigit("Transmit Code 39 Check Digit", 0x2B),
	Code39_Full_ASCII_Conversion("Code 39 Full ASCII", 0x11),
	Buffer_Code39("Buffer Code 39", 0x71),
	Code93("Code 93", 0x09),
	Code93_Length_Min("Length Min for Code 93", 0x1A),
	Code93_Length_Max("Length Max for Code 93", 0x1B),
	Code11("Code 11", 0x0A),
	Code11_Length_Min("Length Min for Code 11", 0x1C),
	Code11_Length_Max("Length Max for Code 11", 0x1D),
	Code11_CheckDigitVerification("Code 11 Check Digit Verification", 0x34),
	Transmit_Code11_CheckDigit("Transmit Code 11 Check Digits", 0x2F),
	I2of5("Interleaved 2 of 5", 0x06),
	I2of5_Length_Min("Length Min for Interleaved 2 of 5", 0x16),
	I2of5_Length_Max("Length Max for Interleaved 2 of 5", 0x17),
	I2of5_CheckDigitVerification("I 2 of 5 Check Digit Verification", 0x31),
	Transmit_I2of5_CheckDigit("Transmit I 2 of 5 Check Digit", 0x2C),
	Convert_I2of5_To_EAN_13("Convert I 2 of 5 to EAN-13", 0x52),
	D2of5("Discrete 2 of 5", 0x05),
	D2of5_Length_Min("Length Min for Discrete 2 of 5", 0x14),
	D2of5_Length_Max("Length Max for Discrete 2 of 5", 0x15),
	Ch2of5("Chinese 2 of 5", 0xF0, 0x98),
	Codabar("Codabar", 0x07),
	Codabar_Length_Min("Length Min for Codabar", 0x18),
	Codabar_Length_Max("Length Max for Codabar", 0x19),
	CLSI_Editing("CLSI Editing", 0x36),
	NOTIS_Editing("NOTIS Editing", 0x37),
	MSI("MSI", 0x0B),
	MSI_Length_Min("Length Min for MSI", 0x1E),
	MSI_Length_Max("Length Max for MSI", 0x1F),
	MSI_CheckDigit("MIS Check Digit", 0x32),
	Transmit_MSI_CheckDigit("Transmit MSI Check Digit", 0x2E),
	MSI_CheckDigitAlgorithm("MSI Check Digit Algorithm", 0x33),
	Matrix2of5("Matrix 2 of 5", 0xF1, 0x6A),
	Matrix2of5_Length_Min("Length Min for Matrix 2 of 5", 0xF1, 0x6B),
	Matrix2of5_Length_Max("Length Max for Matrix 2 of 5", 0xF1, 0x6C),
	Matrix2of5_Check_Digit("Matrix 2 of 5 Check Digit", 0xF1, 0x6E),
	Transmit_Matrix2of5_Check_Digit("Transmit Matrix 2 of 5 Check Digit", 0xF1, 0x6F),
	Korea_3of5("Korea 3 of 5", 0xF1, 0x45),
	US_Postnet("US Postnet", 0x59),
	US_Planet("US Planet", 0x5A),
	Transmit_US_Postal_Check_Digit("Transmit US Postal Check Digit", 0x5F),
	UK_Postal("UK Postal", 0x5B),
	Transmit_UK_Postal_Check_Digit("Transmit UK Postal Check Digit", 0x60),
	Japan_Postal("Japan Postal", 0xF0, 0x22),
	Australia_Post("Australia Post", 0xF0, 0x23),
	Australia_Post_Format("Australia Post Format", 0xF1, 0xCE),
	Netherlands_KIX_Code("Netherlands KIX Code", 0xF0, 0x46),
	USPS_4CB_OneCode_Intelligent_Mail("USPS 4CB/One Code/Intelligent Mail", 0xF1, 0x50),
	UPU_FICS_Postal("UPU FICS Postal", 0xF1, 0x63),
	RSS_14("RSS-14", 0xF0, 0x52),
	RSS_Limited("RSS-Limited", 0xF0, 0x53),
	RSS_Expanded("RSS-Expanded", 0xF0, 0x54),
	Convert_GS1_DataBar_to_UPC_EAN("Convert GS1 DataBar to UPC/EAN", 0xF0, 0x8D),
	RSS_Limited_Security_Level("GS1 DataBar Limited Security Level", 0xF1, 0xD8),
	Composite_CC_C("Composite CC-C", 0xF0, 0x55),
	Composite_CC_AB("Composite CC-A/B", 0xF0, 0x56),
	Composite_TLC_39("Composite TLC-39", 0xF0, 0x73),
	UPC_Composite_Mode("UPC Composite Mode", 0xF0, 0x58),
	Composite_Beep_Mode("Composite Beep Mode", 0xF0, 0x8E),
	GS1_128_Emulation_Mode_for_Composite_Codes("GS1-128 Emulation Mode for UCC/EAN Composite Codes", 0xF0, 0xAB),
	PDF417("PDF417", 0x0F),
	MicroPDF417("MicroPDF417", 0xE3),
	Code128_Emulation("Code 128 Emulation", 0x7B),
	Data_Matrix("Data Matrix", 0xF0, 0x24),
	Data_Matrix_Inverse("Data Matrix Inverse", 0xF1, 0x4C),
	Decode_Mirror_Image("Decode Mirror Images", 0xF1, 0x19),
	Maxicode("Maxicode", 0xF0, 0x26),
	QRCode("QR Code", 0xF0, 0x25),
	QR_Inverse("QR Inverse", 0xF1, 0x4B),
	MicroQR("MicroQR", 0xF1, 0x3D),
	Aztec("Aztec", 0xF1, 0x3E),
	Aztec_Inverse("Aztec Inverse", 0xF1, 0x4D),
	/**
	 * Three-byte numbers need three matching bytes in valueOf: F8 04 8F gives HanXin, F8 04 90
	 * gives HanXinInverse.
	 */
	HanXin("Han Xin", 0xF8, 0x04, 0x8F),
	HanXinInverse("Han Xin Inverse", 0xF8, 0x04, 0x90),
	Inverse_1D("Inverse 1D", 0xF1, 0x4A),
	/**
	 * valueOf never returns this constant, since LinearCodeTypeSecurityLevels holds the same 0x4E
	 * and is matched first; toBytes still gives 0x4E for it.
	 */
	RedundancyLevel("Redundancy Level", 0x4E),
	/**
	 * Likewise shadowed in valueOf by UPC_EAN_SecurityLevel, which holds the same 0x4D.
	 */
	SecurityLevel("Security Level", 0x4D),
	IlluminationPowerLevel("Illumination Power Level", 0xF1, 0x9D),
	TransmitCodeIDCharacter("Transmit Code ID Character", 0x2D),
	Prefix("Scan Prefix", 0x69),
	Suffix1("Scan Suffix 1", 0x68),
	Suffix2("Scan Suffix 2", 0x6A),
	ScanDataTransmissionFormat("Scan Data Transmission Format", 0xEB),
	BaudRate("Baud Rate", 0x9C),
	Parity("Parity", 0x9E),
	SoftwareHandshaking("Software Handshaking", 0x9F),
	DecodeDataPacketFormat("Decode Data Packet Format", 0xEE),
	HostSerialResponseTimeout("Host Serial Response Time-out", 0x9B),
	StopBitSelect("Stop Bit Select", 0x9D),
	InterchracterDelay("Intercharacter Delay", 0x6E),
	HostCharacterTimeout("Host Character Time-out", 0xEF),
	TimeDelayToLowPowerMode("Time Delay to Low Power Mode", 0x92),
	/**
	 * The 0xF0 prefix keeps these apart from one-byte numbers: data F0 00 matches DecodeEvent,
	 * while a lone 00 matches Code39.
	 */
	DecodeEvent("Decode Event", 0xF0, 0x00),
	BootUpEvent("Boot Up Event", 0xF0, 0x02),
	ParameterEvent("Parameter Event", 0xF0, 0x03);

	/**
	 * Display label returned by toString; the constant's Java name stays available through name(),
	 * which the built-in valueOf(String) uses.
	 */
	private String name;
	/**
	 * Parameter number as signed bytes, e.g. 0x8C stored as -116; its length, 1, 2 or 3, is how
	 * many bytes valueOf must match.
	 */
	private byte[] code;

	SSIParamName(String name, int... code) {

		this.name = name;
		// Each int is narrowed to its low eight bits; every given value is at most 0xFF, so
		// nothing is lost, and valueOf compares byte with byte, so the sign of a stored value such
		// as -116 never matters.
		this.code = new byte[code.length];
		for (int i = 0; i < code.length; i++) {
			this.code[i] = (byte) code[i];
		}
	}

	public byte[] toBytes() {

		// Returns a copy, so a caller that edits the array cannot change the number every later
		// use of this constant sees.
		return code.clone();
	}

	@Override
	public String toString() {

		return name;
	}

	/**
	 * Returns the name whose number starts at data[pos], or null when none does.
	 */
	public static SSIParamName valueOf(byte[] data, int pos) {

		// The first constant whose whole number matches wins, so ties go to the earlier
		// declaration.
		for (SSIParamName item : SSIParamName.values()) {

			int i = 0;
			// Stops at the first differing byte or at the end of data, so a number cut off by the
			// end of the array, e.g. only 0xF1 left, leaves i short and the constant is skipped.
			while (i < item.code.length && pos + i < data.length && data[pos + i] == item.code[i]) {
				i++;
			}

			// Only a full match counts; i then equals the code length, which is also how many
			// bytes of data the match covered.
			if (i == item.code.length)
				return item;
		}

		// Also reached when pos is at or past the end of data, since no byte can then be compared.
		return null;
	}
}
