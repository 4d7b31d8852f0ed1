/*
 * Maps three responses to the ASCII control codes ACK (6), ENQ (5) and NAK (21), stored as bytes.
 */
package com.ellevio.lib.dev.barcode.honeywell;

public enum HoneywellResponse {

	ACK(6),
	ENQ(5),
	NAK(21);

	private byte code;

	HoneywellResponse(int code) {

		this.code = (byte)code;
	}

	public byte getCode() {

		return code;
	}
}
