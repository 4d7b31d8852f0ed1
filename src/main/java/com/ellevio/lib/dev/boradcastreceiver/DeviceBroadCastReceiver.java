/*
 * On device shutdown, releases the scan manager and the wake lock, then stops logging. Any other
 * broadcast action is ignored.
 */
package com.ellevio.lib.dev.boradcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellevio.lib.dev.ATScanManager;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.util.SysUtil;

public class DeviceBroadCastReceiver extends BroadcastReceiver {
	private String TAG;

	@Override
	public void onReceive(Context context, Intent intent) {
		TAG = DeviceBroadCastReceiver.class.getSimpleName();
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_SHUTDOWN)) {
			ATLog.d(TAG, "SkyChatEventReceiver received ACTION_SHUTDOWN");
			ATLog.d(TAG, "+++ onDestroy");
			ATScanManager.finish();
			SysUtil.wakeUnlock();
			ATLog.d(TAG, "--- onDestroy");
			// ATLog.shutdown comes last so the steps before it can still write log entries.
			ATLog.shutdown();
		}
	}
}
