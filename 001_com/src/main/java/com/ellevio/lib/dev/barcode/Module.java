package com.ellevio.lib.dev.barcode;

/**
 * A barcode engine module: a device that is powered on before it is connected.
 */
public abstract class Module extends Device {

	public abstract void powerOn();

	public abstract void powerOff();

	public abstract boolean isAvailable();
}
