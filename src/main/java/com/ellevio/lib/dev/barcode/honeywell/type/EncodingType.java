/*
 * Lists encoding choices with byte codes 0 to 3 and display names. Unlike the int-coded enums it
 * has no getValue, and its valueOf takes a byte.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum EncodingType  {

	Autodiscriminate(0, "Autodiscriminate"),
	RawFormat(1, "Raw Format"),
	AlphanumericEncoding(2, "Alphanumeric Encoding"),
	NumericEncoding(3, "Numeric Encoding");

	private byte code;
	private String name;

	EncodingType(int code, String name) {

		this.code = (byte)code;
		this.name = name;
	}

	public byte getCode() {

		return code;
	}

	@Override
	public String toString() {

		return name;
	}

	public static EncodingType valueOf(byte code) {

		for (EncodingType item : EncodingType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Any byte outside 0 to 3 returns Autodiscriminate, the code 0 constant.
		return Autodiscriminate;
	}
}
