/*
 * Pairs each triggering mode with its one-byte parameter value and display text. The codes are not
 * contiguous, so valueOf scans all six constants rather than indexing by code.
 */
package com.ellevio.lib.dev.barcode.motorola.type;

/**
 * Triggering Mode (SSI parameter 0x8A). Host starts a decode only on START_DECODE.
 */
public enum SSITriggerMode {

	Level(0x00, "Level"),
	Pulse(0x02, "Pulse"),
	Continuous(0x04, "Continuous"),
	Blink(0x07, "Blink"),
	Host(0x08, "Host"),
	AutoAim(0x09, "Auto Aim");

	private byte code;
	private String name;

	SSITriggerMode(int code, String name) {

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

	public static SSITriggerMode valueOf(byte code) {

		for (SSITriggerMode item : SSITriggerMode.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unmatched bytes, for example 0x01 or 0x03, fall back to Level.
		return Level;
	}
}
