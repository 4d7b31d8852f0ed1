/*
 * Maps each event the engine reports to its one-byte event code and a display label, and finds the
 * event for a byte by linear search.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * The event code an EVENT packet from the engine carries.
 */
public enum SSIEventType {

	Unknown(0x00, "Unknown"),
	DecodeEvent(0x01, "Decode Event"),
	BootUp(0x03, "Boot Up"),
	ParameterEntryError(0x07, "Parameter Entry Error"),
	ParameterStored(0x08, "Parameter Stored"),
	ParameterEntryCancelled(0x09, "Parameter Entry Cancelled"),
	ParameterDefaults(0x0A, "Parameter Defaults"),
	ParameterNumExpected(0x0F, "Parameter Number Expected");

	private byte code;
	private String name;

	SSIEventType(int code, String name) {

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

	public static SSIEventType valueOf(byte code) {

		for (SSIEventType item : SSIEventType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Bytes with no entry, such as 0x02 or 0x0B, yield Unknown, the same as 0x00.
		return Unknown;
	}
}
