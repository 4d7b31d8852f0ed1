/*
 * Keeps one scanner in a static field, built lazily by getScanner from DeviceConfigManager's
 * barcode type; AT2D5X80I_1 gives an ATScanN3600Parameter, and any other type gives none. The
 * scanner reports to a private listener that forwards to a BarcodeEventManager, so app listeners
 * can be added or removed at any time without touching the scanner. Only getScanner and connect
 * create the scanner. The other calls use whatever is cached and return false or "", or do
 * nothing, while it is null. finish destroys the scanner, and the next connect builds a fresh one
 * from the then current barcode type.
 */
package com.ellevio.lib.dev;

import com.ellevio.lib.dev.barcode.params.ATScanN3600Parameter;
import com.ellevio.lib.dev.barcode.type.BarcodeType;
import com.ellevio.lib.dev.barcode.type.EventType;
import com.ellevio.lib.dev.event.BarcodeEventListener;
import com.ellevio.lib.dev.event.BarcodeEventManager;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.system.device.DeviceConfigManager;
import com.ellevio.lib.system.device.type.BarcodeModuleType;

/**
 * The app's entry to the barcode scanner: the one scanner the device option file's barcode
 * module names, and the listeners its events are raised to.
 */
public class ATScanManager {

	private static final String TAG = ATScanManager.class.getSimpleName();

	private static final BarcodeEventManager smEventManager = new BarcodeEventManager();

	private static ATScanParameter smScanner = null;

	// Hands the scanner's events on to the app's listeners.
	private static final BarcodeEventListener smListener = new BarcodeEventListener() {
		@Override
		public void onStateChanged(EventType eventType) {
			smEventManager.raiseOnStateChanged(eventType);
		}

		@Override
		public void onDecodeEvent(BarcodeType barcodeType, String barcodeString) {
			smEventManager.raiseOnDecodeEvent(barcodeType, barcodeString);
		}
	};

	/**
	 * Returns the scanner, created on first use; null when the barcode module has none.
	 */
	public static synchronized ATScanParameter getScanner() {
		// With an unsupported type the field stays null, so every later call repeats the lookup
		// and logs again.
		if (smScanner == null) {
			BarcodeModuleType type = DeviceConfigManager.getInstance().getBarcodeType();
			switch (type) {
			case AT2D5X80I_1:
				smScanner = new ATScanN3600Parameter(smListener);
				break;

			default:
				ATLog.e(TAG, "ERROR. No scanner for the barcode module [%s]", type);
				break;
			}
		}
		return smScanner;
	}

	public static void addListener(BarcodeEventListener listener) {
		smEventManager.add(listener);
	}

	public static void removeListener(BarcodeEventListener listener) {
		smEventManager.remove(listener);
	}

	public static boolean connect() {
		ATScanParameter scanner = getScanner();
		return scanner != null && scanner.connect();
	}

	public static void disconnect() {
		// The field is copied to a local, so the null check and the call use the same scanner even
		// if finish clears the field in between.
		ATScanParameter scanner = smScanner;
		if (scanner != null) {
			scanner.disconnect();
		}
	}

	public static boolean isConnected() {
		ATScanParameter scanner = smScanner;
		return scanner != null && scanner.isConnected();
	}

	public static boolean startDecode() {
		ATScanParameter scanner = smScanner;
		return scanner != null && scanner.startDecode();
	}

	public static void stopDecode() {
		ATScanParameter scanner = smScanner;
		if (scanner != null) {
			scanner.stopDecode();
		}
	}

	public static boolean isDecoding() {
		ATScanParameter scanner = smScanner;
		return scanner != null && scanner.isDecoding();
	}

	public static String getVersion() {
		ATScanParameter scanner = smScanner;
		return scanner == null ? "" : scanner.getVersion();
	}

	public static String getCharSetName() {
		ATScanParameter scanner = smScanner;
		return scanner == null ? "" : scanner.getCharSetName();
	}

	public static boolean setCharSetName(String charsetName) {
		ATScanParameter scanner = smScanner;
		return scanner != null && scanner.setCharSetName(charsetName);
	}

	/**
	 * Destroys the scanner; the next getScanner or connect creates a new one.
	 */
	public static synchronized void finish() {
		if (smScanner != null) {
			smScanner.destroy();
			smScanner = null;
		}
	}
}
