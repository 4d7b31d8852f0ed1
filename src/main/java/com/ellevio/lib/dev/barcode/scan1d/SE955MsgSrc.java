package com.ellevio.lib.dev.barcode.scan1d;

/**
 * The message source byte of an SSI packet. Unknown stands for any other byte.
 */
public enum SE955MsgSrc {

	Decoder(0x00, "Decoder"),
	Host(0x04, "Host"),
	Unknown(0xFF, "Unknown");

	private byte code;
	private String name;

	SE955MsgSrc(int code, String name) {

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

	public static SE955MsgSrc valueOf(byte code) {

		for (SE955MsgSrc item : SE955MsgSrc.values()) {

			if (item.getCode() == code)
				return item;
		}

		return Unknown;
	}
}
