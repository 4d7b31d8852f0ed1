package com.ellevio.lib.dev.barcode;

import com.ellevio.lib.system.device.ATDeviceManager;

/**
 * A barcode engine module: a device that is powered on before it is connected.
 */
public abstract class Module extends Device {

	private static final String PORT_NAME = "/dev/ttyS3";
	private static final String PORT_NAME_AT312 = "/dev/ttyMT1";

	// AT311, AT312 and XCRF1003 reach the engine on ttyMT1. Every other device type uses ttyS3.
	protected static String getPortName() {
		switch (ATDeviceManager.getDeviceType()) {
		case AT311:
		case AT312:
		case XCRF1003:
			return PORT_NAME_AT312;

		default:
			return PORT_NAME;
		}
	}

	public abstract void powerOn();

	public abstract void powerOff();

	public abstract boolean isAvailable();
}
