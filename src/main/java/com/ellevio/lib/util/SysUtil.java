package com.ellevio.lib.util;

import android.os.PowerManager;

public class SysUtil {

	// The wake lock the SDK holds for the app, if any.
	private static PowerManager.WakeLock smWakeLock = null;

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static synchronized void wakeUnlock() {
		if (smWakeLock != null && smWakeLock.isHeld()) {
			smWakeLock.release();
		}
		smWakeLock = null;
	}
}
