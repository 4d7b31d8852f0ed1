package com.ellevio.lib.system;

import com.ellevio.lib.diagnostics.ATLog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Switches the power of the device's modules through their power nodes.
 */
public class ModuleControl {

	private static final String TAG = ModuleControl.class.getSimpleName();

	/**
	 * The device-root setting: a folder put before every device path the SDK opens. Empty on a
	 * device.
	 */
	public static final String DEVICE_ROOT = "sdk.device.root";

	private static final String POWER_2D_BARCODE = "/sys/devices/virtual/barcode/power_2d";

	private static final String POWER_ON = "1";
	private static final String POWER_OFF = "0";

	public static String getDevicePath(String path) {
		return System.getProperty(DEVICE_ROOT, "") + path;
	}

	public static void power2dBarcodeDevice(boolean enabled) {
		writeNode(POWER_2D_BARCODE, enabled ? POWER_ON : POWER_OFF);
	}

	private static void writeNode(String node, String value) {
		String path = getDevicePath(node);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			out.write(value.getBytes());
		} catch (IOException e) {
			ATLog.e(TAG, e, "ERROR. Failed to write [%s] to [%s]", value, path);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					ATLog.e(TAG, e, "ERROR. Failed to close [%s]", path);
				}
			}
		}
	}
}
