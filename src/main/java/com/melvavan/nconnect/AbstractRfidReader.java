/*
 * Holds the listener list and the connected and scanning flags that concrete RFID readers share,
 * and declares what each reader must implement: connect and link, scanning, single tag reads, tag
 * writes, output power in dBm and battery level. Methods that reach the hardware declare
 * ReaderConnectionException, and dislink may also throw IOException.
 */
package com.melvavan.nconnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An RFID reader: its listeners, its connected and scanning state, and the calls every reader
 * answers.
 */
public abstract class AbstractRfidReader {

	/**
	 * Kept in insertion order; a listener added twice is held twice, and removeListener drops only
	 * its first occurrence.
	 */
	protected List<RfidEventListener> listeners = new ArrayList<RfidEventListener>();

	/**
	 * Nothing in this class changes these flags on its own; isConnected and isScanning report only
	 * what setConnected and setScanning last stored.
	 */
	private boolean connected = false;
	private boolean scanning = false;

	public void addListener(RfidEventListener listener) {
		listeners.add(listener);
	}

	public void removeListener(RfidEventListener listener) {
		listeners.remove(listener);
	}

	public void removeAllListeners() {
		listeners.clear();
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public boolean isScanning() {
		return scanning;
	}

	public void setScanning(boolean scanning) {
		this.scanning = scanning;
	}

	public abstract Boolean readTag(ArrayList<String> itemCodes) throws ReaderConnectionException;

	public abstract Boolean startScan() throws ReaderConnectionException;

	public abstract Boolean stopScan() throws ReaderConnectionException;

	public abstract Boolean connect() throws ReaderConnectionException;

	public abstract Boolean disconnect();

	public abstract String getHostName();

	public abstract void setPower(double powerInDBM);

	public abstract double getPower();

	public abstract int getBatteryLevel();

	public abstract int writeToTag(String epcData) throws ReaderConnectionException;

	public abstract Boolean link() throws ReaderConnectionException;

	public abstract Boolean dislink() throws IOException, ReaderConnectionException;
}
