/*
 * Maps the two AT900MA packet kinds to their leading characters, '>' and '~', and back again
 * through a character lookup.
 */
package com.ellevio.lib.dev.rfid.device.at900ma;

public enum AT900MAPacketType {

	Normal				('>', "Normal"	 	),
	Extended			('~', "Extended" 	);
	
	private char code;
	private String name;
	
	AT900MAPacketType(char code, String name) {
		this.code = code;
		this.name = name;
	}
	
	public char getCode() {
		return code;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Any character other than '~' or '>' returns Normal, so a malformed marker reads as a normal
	 * packet.
	 */
	public static AT900MAPacketType valueOf(char code) {
		for (AT900MAPacketType item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Normal;
	}
	
}
