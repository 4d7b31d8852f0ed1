/*
 * Maps the PR9200 message-type byte (0, 1 or 2) to Command, Response or Notification. Any other
 * byte decodes to Command.
 */
package com.ellevio.lib.dev.rfid.device.pr9200;

public enum PR9200MessageType {

	Command			( 0x00, "Command" 		),
	Response 		( 0x01, "Response" 		),
	Notification	( 0x02, "Notification" 	);
	
	private byte code;
	private String name;
	
	PR9200MessageType(int code, String name) {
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

	/**
	 * Because unmatched bytes fall back to Command, a corrupt type byte reads as an outgoing
	 * command rather than raising an error.
	 */
	public static PR9200MessageType valueOf(byte code) {
		for (PR9200MessageType item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Command;
	}
	
}
