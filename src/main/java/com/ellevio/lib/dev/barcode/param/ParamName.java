/*
 * Lists the configurable settings of a 1D barcode scanner. Each constant carries a human-readable
 * label, and toString returns that label instead of the constant identifier. Constants are grouped
 * by symbology or function (beeper, UPC/EAN, Code 39, serial link, events), and the existing
 * numeric markers give the ordinal of the first constant in each group. ParamValue pairs a
 * constant with its value, and ParamValueList looks values up by comparing these constants.
 */
package com.ellevio.lib.dev.barcode.param;

/**
 * Declaration order matters because ordinal() follows it. Inserting or moving a constant shifts
 * the ordinal of every later constant and invalidates the running group markers:
 * BeepAfterGoodDecode is ordinal 9, which is why the next marker reads 10. valueOf matches the
 * Java identifier (TriggerMode), not the label (Triggering Mode).
 */
public enum ParamName {
	// 0
	BeeperVolume("Beeper Volume"), BeeperTone("Beeper Tone"), BeeperFrequencyAdjustment(
			"Beeper Frequency Adjustment"), LaserOnTime("Laser On Time"), AimDuration(
					"Aim Duration"), ScanAngle("Scan Angle"), PowerMode(
							"Power Mode"), TriggerMode("Triggering Mode"), TimeoutBetweenSameSymbol(
									"Time-out Between Same Symbol"), BeepAfterGoodDecode(
											"Beep After Good Decode"),

	// 10
	TransmitNoReadMessage("Transmit \"No Read\" Message"), ParameterScanning(
			"Parameter Scanning"), LinearCodeTypeSecurityLevels(
					"Linear Code Type Security Level"), BidirectionalRedundancy(
							"Bi-directional Redundancy"),

	// 14
	UPC_A("UPC-A"), UPC_E("UPC-E"), UPC_E1("UPC-E1"), EAN_8(
			"EAN-8"), EAN_13("EAN-13"), Bookland_EAN("Bookland EAN"), Decode_UPC_EAN_Supplementals(
					"Decode UPC/EAN Supplementals"), Decode_UPC_EAN_SupplementalRedundancy(
	"Decode UPC/EAN Supplementals Redundancy"),

	// 22
	Transmit_UPC_A_CheckDigit("Transmit UPC-A Check Digit"), Transmit_UPC_E_CheckDigit(
			"Transmit UPC-E Check Digit"), Transmit_UPC_E1_CheckDigit(
					"Transmit UPC-E1 Check Digit"),

	// 25
	UPC_A_Preamble("UPC-A Preamble"), UPC_E_Preamble("UPC-E Preamble"), UPC_E1_Preamble(
			"UPC-E1 Preamble"), Convert_UPC_E_To_A("Convert UPC-E to UPC-A"), Convert_UPC_E1_To_A(
					"Convert UPC-E1 to UPC-A"), EAN_8_ZeroExtend("EAN Zero Extend"), Convert_EAN_8_To_EAN_13_Type(
							"Convert EAN-8 to EAN-13 Type"),

	// 32
	UPC_EAN_SecurityLevel("UPC/EAN Security Level"), UCC_CouponExtendedCode(
			"UCC Coupon Extended Code"),

	// 34
	Code128("Code 128"), UCC_EAN_128("UCC/EAN-128"), ISBT128("ISBT 128"),

	// 37
	Code39("Code 39"), Trioptic_Code39("Trioptic Code 39"), Convert_Code39_To_Code32(
			"Convert Code 39 to Code 32"), Code32_Prefix("Code 32 Prefix"), Code39_Length_Min(
					"Length Min for Code 39"), Code39_Length_Max(
							"Length Max for Code 39"), Code39_CheckDigitVerification(
									"Code 39 Check Digit Verification"), Transmit_Code39_CheckDigit(
											"Transmit Code 39 Check Digit"), Code39_Full_ASCII_Conversion(
													"Code 39 Full ASCII"),

	// 46
	Code93("Code 93"), Code93_Length_Min("Length Min for Code 93"), Code93_Length_Max(
			"Length Max for Code 93"),

	// 49
	Code11("Code 11"), Code11_Length_Min("Length Min for Code 11"), Code11_Length_Max(
			"Length Max for Code 11"), Code11_CheckDigitVerification(
					"Code 11 Check Digit Verification"), Transmit_Code11_CheckDigit(
							"Transmit Code 11 Check Digits"),

	// 54
	I2of5("Interleaved 2 of 5"), I2of5_Length_Min(
			"Length Min for Interleaved 2 of 5"), I2of5_Length_Max(
					"Length Max for Interleaved 2 of 5"), I2of5_CheckDigitVerification(
							"I 2 of 5 Check Digit Verification"), Transmit_I2of5_CheckDigit(
									"Transmit I 2 of 5 Check Digit"), Convert_I2of5_To_EAN_13(
											"Convert I 2 of 5 to EAN-13"),

	// 60
	D2of5("Discrete 2 of 5"), D2of5_Length_Min("Length Min for Discrete 2 of 5"), D2of5_Length_Max(
			"Length Max for Discrete 2 of 5"), Ch2of5("Chinese 2 of 5"),

	// 64
	Codabar("Codabar"), Codabar_Length_Min("Length Min for Codabar"), Codabar_Length_Max(
			"Length Max for Codabar"), CLSI_Editing("CLSI Editing"), NOTIS_Editing(
					"NOTIS Editing"),

	// 69
	MSI("MSI"), MSI_Length_Min("Length Min for MSI"), MSI_Length_Max(
			"Length Max for MSI"), MSI_CheckDigit("MIS Check Digit"), Transmit_MSI_CheckDigit(
					"Transmit MSI Check Digit"), MSI_CheckDigitAlgorithm(
							"MSI Check Digit Algorithm"),

	// 75
	RSS_14("RSS-14"), RSS_Limited("RSS-Limited"), RSS_Expanded("RSS-Expanded"),

	// 78
	TransmitCodeIDCharacter("Transmit Code ID Character"),

	// 79
	Prefix("Scan Prefix"), Suffix1("Scan Suffix 1"), Suffix2("Scan Suffix 2"), ScanDataTransmissionFormat(
			"Scan Data Transmission Format"),

	// 83
	BaudRate("Baud Rate"), Parity("Parity"), SoftwareHandshaking(
			"Software Handshaking"), DecodeDataPacketFormat(
					"Decode Data Packet Format"), HostSerialResponseTimeout(
							"Host Serial Response Time-out"), StopBitSelect(
									"Stop Bit Select"), InterchracterDelay(
											"Intercharacter Delay"), HostCharacterTimeout(
													"Host Character Time-out"),

	// 91
	DecodeEvent("Decode Event"), BootUpEvent("Boot Up Event"), ParameterEvent(
			"Parameter Event");

	/**
	 * Display label given per constant; it is set once in the constructor and never reassigned in
	 * this type.
	 */
	private String name;

	/**
	 * Enum constructors are implicitly private, and each constant passes its label here once
	 * during class initialization.
	 */
	private ParamName(String name) {
		this.name = name;
	}

	/**
	 * Returns the label rather than the identifier, so printing or string concatenation shows
	 * "Code 39" for Code39. Code that needs the identifier must call name() instead.
	 */
	@Override
	public String toString() {
		return name;
	}

}
