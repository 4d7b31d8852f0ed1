package com.ellevio.lib.dev.rfid.type;

/**
 * State of the link between the SDK and a reader.
 */
public enum ConnectionState {

	Disconnected(0, "Disconnected"),
	Connecting(1, "Connecting"),
	Connected(2, "Connected");

	private int code;
	private String name;

	ConnectionState(int code, String name) {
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
	 * Unlisted codes return Disconnected, never null.
	 */
	public static ConnectionState valueOf(int code) {
		for (ConnectionState item : values()) {
			if (item.getCode() == code) {
				return item;
			}
		}
		return Disconnected;
	}
}
