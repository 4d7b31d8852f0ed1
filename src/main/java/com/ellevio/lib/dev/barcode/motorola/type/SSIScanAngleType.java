package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Scan Angle (SSI parameter 0xBF). Engines that code the angle otherwise are mapped by
 * SSIParamValueList.toBytes(int).
 */
public enum SSIScanAngleType {

	Narrow(0x00, "Narrow"),
	Medium(0x01, "Medium"),
	Wide(0x02, "Wide");

	private byte code;
	private String name;

	SSIScanAngleType(int code, String name) {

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

	public static SSIScanAngleType valueOf(byte code) {

		for (SSIScanAngleType item : SSIScanAngleType.values()) {

			if (item.getCode() == code)
				return item;
		}

		return Narrow;
	}
}
