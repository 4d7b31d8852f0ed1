/*
 * Maps each beep pattern to the byte that selects it and a display label, and finds the pattern
 * for a byte by linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * The beep code that leads a PARAM_SEND packet: NoChange (0xFF) sounds no beep, the others
 * the engine's beep patterns.
 */
public enum SSIBeepCodeType {

	/**
	 * 0xFF is stored as the signed byte -1, and valueOf compares byte with byte, so a received
	 * 0xFF still matches this entry.
	 */
	NoChange(0xFF, "No Beep"),
	/**
	 * The patterns use 0x00 to 0x19 without gaps.
	 */
	OneShortHigh(0x00, "One short high"),
	TwoShortHigh(0x01, "Two short high"),
	ThreeShortHigh(0x02, "Three short high"),
	FourShortHigh(0x03, "Four short high"),
	FiveShortHigh(0x04, "Five short high"),
	OneShortLow(0x05, "One short low"),
	TwoShortLow(0x06, "Two short low"),
	ThreeShortLow(0x07, "Three short low"),
	FourShortLow(0x08, "Four short low"),
	FiveShortLow(0x09, "Five short low"),
	OneLongHigh(0x0A, "One long high"),
	TwoLongHigh(0x0B, "Two long high"),
	ThreeLongHigh(0x0C, "Three long high"),
	FourLongHigh(0x0D, "Four long high"),
	FiveLongHigh(0x0E, "Five long high"),
	OneLongLow(0x0F, "One long low"),
	TwoLongLow(0x10, "Two long low"),
	ThreeLongLow(0x11, "Three long low"),
	FourLongLow(0x12, "Four long low"),
	FiveLongLow(0x13, "Five long low"),
	FastWarble(0x14, "Fast warble"),
	SlowWarble(0x15, "Slow warble"),
	HighLow(0x16, "High-low"),
	LowHigh(0x17, "Low-high"),
	HighLowHigh(0x18, "High-low-high"),
	LowHighLow(0x19, "Low-high-low");

	private byte code;
	private String name;

	SSIBeepCodeType(int code, String name) {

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

	public static SSIBeepCodeType valueOf(byte code) {

		for (SSIBeepCodeType item : SSIBeepCodeType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Bytes 0x1A to 0xFE also yield NoChange, so an unknown beep code means no beep rather
		// than null.
		return NoChange;
	}
}
