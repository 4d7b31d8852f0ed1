package com.ellevio.lib.dev.barcode.opticon.type;

/**
 * What the Opticon engine reports outside of decode data: the ACK or NAK byte it answers a menu
 * command with.
 */
public enum OpticonEventType {

	Unknown((byte) 0x00, "Unknown"), Ack((byte) 0x06, "ACK"), Nak((byte) 0x15, "NAK");

	// Variables
	private byte		code;
	private String		name;

	private OpticonEventType(byte code, String name) {
		this.code = code;
		this.name = name;
	}

	public byte getCode() {
		return code;
	}

	/* (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * An unmatched code yields Unknown.
	 */
	public static OpticonEventType valueOf(byte code) {
		for (OpticonEventType item : values()) {
			if (item.code == code)
				return item;
		}
		return Unknown;
	}
}
