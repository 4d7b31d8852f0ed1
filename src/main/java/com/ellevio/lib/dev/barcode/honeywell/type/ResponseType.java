package com.ellevio.lib.dev.barcode.honeywell.type;

import com.ellevio.lib.dev.barcode.honeywell.HoneywellResponse;

/**
 * The status of one menu item: the engine's own (HoneywellResponse), Unknown before any reply,
 * or InvalidValue when the echoed value is not the one sent.
 */
public enum ResponseType {

	Unknown(-1, "Unknown"),
	ACK(HoneywellResponse.ACK.getCode(), "ACK"),
	ENQ(HoneywellResponse.ENQ.getCode(), "ENQ"),
	NAK(HoneywellResponse.NAK.getCode(), "NAK"),
	InvalidValue(-2, "Invalid Value");

	private int code;
	private String name;

	ResponseType(int code, String name) {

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

	public static ResponseType valueOf(char code) {

		for (ResponseType item : ResponseType.values()) {

			if (item.getCode() == code)
				return item;
		}

		return Unknown;
	}
}
