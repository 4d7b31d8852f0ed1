package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Time Delay to Low Power Mode (SSI parameter 0x92): the high nibble is the unit (1 seconds,
 * 2 minutes, 3 hours), the low nibble the count.
 */
public enum SSITimeDelay {

	_1Sec(0x11, "1 Second"),
	_5Sec(0x15, "5 Seconds"),
	_1Min(0x21, "1 Minute"),
	_5Min(0x25, "5 Minutes"),
	_1Hour(0x31, "1 Hour");

	private byte code;
	private String name;

	SSITimeDelay(int code, String name) {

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

	public static SSITimeDelay valueOf(byte code) {

		for (SSITimeDelay item : SSITimeDelay.values()) {

			if (item.getCode() == code)
				return item;
		}

		return _1Sec;
	}
}
