package com.ellevio.lib.system;

/**
 * A device of the system that is connected before use, a barcode or RFID module or the port
 * that reaches it.
 */
public interface SystemDevice {

	boolean connect();

	void disconnect();

	boolean isConnected();
}
