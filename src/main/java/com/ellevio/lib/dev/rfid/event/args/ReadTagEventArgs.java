/*
 * Carries one tag report, the tag string and its RSSI, as a final value for read-tag events.
 */
package com.ellevio.lib.dev.rfid.event.args;

import android.annotation.SuppressLint;

import java.util.Locale;

@SuppressLint("DefaultLocale")
public class ReadTagEventArgs {

	private final String mTag;
	private final int mRssi;
	
	public ReadTagEventArgs(String tag, int rssi) {
		mTag = tag;
		mRssi = rssi;
	}

	public String getTag() {
		return mTag;
	}

	public int getRssi() {
		return mRssi;
	}
	
	/**
	 * The tag is quoted and the RSSI printed as an integer. For example, "ABC" with -60 prints as
	 * 'ABC', -60.
	 */
	@Override
	public String toString() {
		return String.format(Locale.US, "'%s', %d", mTag, mRssi);
	}

}
