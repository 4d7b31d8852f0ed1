/*
 * Lists the PR9200 status codes, stores each as a signed byte, and decodes a received byte back to
 * a status. Any byte with no entry decodes to CRCError.
 */
package com.ellevio.lib.dev.rfid.device.pr9200;

public enum PR9200ResultCode {

	Success					( 0x00, "Success"							),
	FailReadMemory			( 0x09, "Failure to read the tag memory"	),
	FailWriteData			( 0x10, "Failure to write data"				),
	FailMultipleMode		( 0x0B, "'Read Type C Tag ID Multiple' in Operation" ),
	FailNotMultipleMode		( 0x0D, "Not in mode 'Read Type C Type ID Multiple'" ),	
	InvalidParam			( 0x0E, "Invalid parameter"					),
	FailKill				( 0x12, "Failure to kill a tag"				),
	FailLock				( 0x13, "Failure to lock a tag"				),
	FailRead				( 0x15, "Failure to read a tag"				),
	NotSupport				( 0x18, "Not suppored command"				),
	/**
	 * Timeout (0xFE) is stored as -2 and CRCError (0xFF) as -1 after the byte cast.
	 */
	Timeout					( 0xFE, "Timeout"							),
	CRCError				( 0xFF, "CRC Error"							);
	
	private byte code;
	private String name;
	
	PR9200ResultCode(int code, String name) {
		this.code = (byte)code;
		this.name = name;
	}
	
	public byte getCode() {
		return code;
	}

	/**
	 * This returns the constant's identifier, such as "FailLock", not the description passed to
	 * the constructor.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * An unlisted byte, such as 0x01, returns CRCError, so it is indistinguishable from a real CRC
	 * failure.
	 */
	public static PR9200ResultCode valueOf(byte code) {
		for (PR9200ResultCode item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return CRCError;
	}
	
}
