/*
 * Gives each SSI opcode its one-byte value and a display name. valueOf turns an opcode byte read
 * from a packet back into a constant, returning UNKNOWN for any byte not listed.
 */
package com.ellevio.lib.dev.barcode.scan1d;

/**
 * SSI opcodes, plus the pseudo-replies the protocol hands a waiting sender when no valid reply
 * came (they are never sent).
 */
public enum SE955Command {

	UNKNOWN(0x00, "Unknown"),
	REQUEST_REVISION(0xA3, "Request Revision"),
	REPLY_REVISION(0xA4, "Reply Revision"),
	AIM_OFF(0xC4, "Aim Off"),
	AIM_ON(0xC5, "Aim On"),
	PARAM_SEND(0xC6, "Param Send"),
	PARAM_REQUEST(0xC7, "Param Request"),
	PARAM_DEFAULTS(0xC8, "Param Defaults"),
	ACK(0xD0, "Cmd Ack"),
	NAK(0xD1, "Cmd Nak"),
	START_DECODE(0xE4, "Start Decode"),
	STOP_DECODE(0xE5, "Stop Decode"),
	BEEP(0xE6, "Beep"),
	LED_ON(0xE7, "LED On"),
	LED_OFF(0xE8, "LED Off"),
	SCAN_ENABLE(0xE9, "Scan Enable"),
	SCAN_DISABLE(0xEA, "Scan Disable"),
	SLEEP(0xEB, "Sleep"),
	DECODE_DATA(0xF3, "Decode Data"),
	EVENT(0xF6, "Event"),
	INVALID_SOURCE_MESSAGE(0xFD, "Invalid Source Message"),
	INVALID_CHECKSUM(0xFE, "Invalid Checksum"),
	TIMEOUT(0xFF, "Timeout");

	private byte code;
	private String name;

	SE955Command(int code, String name) {

		// Codes above 0x7F become negative bytes; for example, 0xE4 is stored as -28. A raw byte
		// taken from a byte array is signed the same way, so valueOf's byte comparison matches
		// without masking.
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

	public static SE955Command valueOf(byte code) {

		for (SE955Command item : SE955Command.values()) {

			if (item.getCode() == code)
				return item;
		}

		return UNKNOWN;
	}
}
