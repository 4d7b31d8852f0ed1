/*
 * Maps operation results to int codes 0 to 5, with 0 as NoError, and back through valueOf's linear
 * scan.
 */
package com.ellevio.lib.dev.rfid.type;

/**
 * Result of a reader operation.
 */
public enum ResultCode {

	NoError(0, "No Error"),
	InvalidParameter(1, "Invalid Parameter"),
	NotConnected(2, "Not Connected"),
	Busy(3, "Busy"),
	Timeout(4, "Timeout"),
	Failure(5, "Failure");

	private int code;
	private String name;

	ResultCode(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Unlisted codes return Failure, never null.
	 */
	public static ResultCode valueOf(int code) {
		for (ResultCode item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		// Falling back to Failure means a code like 9 still counts as an error and never as
		// NoError.
		return Failure;
	}
}
