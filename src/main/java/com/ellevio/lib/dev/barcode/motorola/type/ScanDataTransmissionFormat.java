/*
 * Pairs each arrangement of prefix, data and suffixes with its one-byte parameter value and the
 * display text that toString returns. valueOf reverses getCode by a linear scan.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Scan Data Transmission Format (SSI parameter 0xEB).
 */
public enum ScanDataTransmissionFormat {

	/**
	 * The codes read as flags: 0x04 adds the prefix, 0x01 suffix 1 and 0x02 suffix 2, so 0x05 is
	 * prefix, data, suffix 1.
	 */
	Data(0x00, "Data As Is"),
	DataSuffix1(0x01, "<DATA> <SUFFIX 1>"),
	DataSuffix2(0x02, "<DATA> <SUFFIX 2>"),
	DataSuffix1Suffix2(0x03, "<DATA> <SUFFIX 1> <SUFFIX 2>"),
	PrefixData(0x04, "<PREFIX> <DATA>"),
	PrefixDataSuffix1(0x05, "<PREFIX> <DATA> <SUFFIX 1>"),
	PrefixDataSuffix2(0x06, "<PREFIX> <DATA> <SUFFIX 2>"),
	PrefixDataSuffix1Suffix2(0x07, "<PREFIX> <DATA> <SUFFIX 1> <SUFFIX 2>");

	private byte code;
	private String name;

	ScanDataTransmissionFormat(int code, String name) {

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

	public static ScanDataTransmissionFormat valueOf(byte code) {

		for (ScanDataTransmissionFormat item : ScanDataTransmissionFormat.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte outside 0x00 to 0x07 decodes as Data As Is.
		return Data;
	}
}
