/*
 * Maps the four NAK reason bytes to named constants. Unlike its sibling enums it offers no lookup
 * from byte to constant, only getReasonCode.
 */
package com.ellevio.lib.dev.barcode.scan1d;

/**
 * The reason code a NAK packet carries.
 */
public enum SE955ReasonCode {

	Resend(0x01, "Resend"),
	BadContext(0x02, "Bad Context"),
	Denied(0x06, "Denied"),
	Cancel(0x0A, "Cancel");

	private byte code;
	private String name;

	SE955ReasonCode(int code, String name) {

		this.code = (byte) code;
		this.name = name;
	}

	public byte getReasonCode() {

		return code;
	}

	@Override
	public String toString() {

		return name;
	}
}
