/*
 * Holds the result of a PR9200 operation: either an error code with null data, or data with error
 * code 0.
 */
package com.ellevio.lib.dev.rfid.device.pr9200;

public class PR9200Result {

	private int errorCode;
	private byte[] data;
	
	public PR9200Result(int errorCode) {
		this.errorCode = errorCode;
		this.data = null;
	}

	/**
	 * Error code 0 marks success here, and it matches the Success code in PR9200ResultCode.
	 */
	public PR9200Result(byte[] data) {
		this.errorCode = 0;
		this.data = data;
	}
	
	public int getErrorCode() {
		return errorCode;
	}

	public byte[] getData() {
		return data;
	}
	
}
