/*
 * Abstract barcode device contract that adds connect, disconnect and connection-state checks to
 * SystemDevice.
 */
package com.ellevio.lib.dev.barcode;

import com.ellevio.lib.system.SystemDevice;

public abstract class Device implements SystemDevice {

	public abstract boolean connect();

	public abstract void disconnect();

	public abstract boolean isConnected();
}
