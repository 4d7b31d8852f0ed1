/*
 * Carries the outcome of a tag access to event listeners: the result code, the reader state it ran
 * under, the tag EPC, the data read or written, and an optional RSSI. All fields are final and set
 * only in the constructors.
 */
package com.ellevio.lib.dev.rfid.event.args;

import com.ellevio.lib.dev.rfid.type.ReaderState;
import com.ellevio.lib.dev.rfid.type.ResultCode;

import java.util.Locale;

public class AccessResultEventArgs {

	private final ResultCode mCode;
	private final ReaderState mAction;
	private final String mEpc; 
	private final String mData;
	private final int mRssi;

	/**
	 * Without an RSSI argument, mRssi is fixed at 0.
	 */
	public AccessResultEventArgs(ResultCode code, ReaderState action, String epc, String data) {
		mCode = code;
		mAction = action;
		mEpc = epc;
		mData = data;
		mRssi = 0;
	}

	public AccessResultEventArgs(ResultCode code, ReaderState action, String epc, String data, int rssi) {
		mCode = code;
		mAction = action;
		mEpc = epc;
		mData = data;
		mRssi = rssi;
	}
	
	public ResultCode getResultCode() {
		return mCode;
	}
	
	public ReaderState getAction() {
		return mAction;
	}
	
	public String getEpc() {
		return mEpc;
	}
	
	public String getData() {
		return mData;
	}
	
	public int getRssi() {
		return mRssi;
	}
	
	/**
	 * The RSSI is left out of this text. For example, a Success result for EPC "ABC" with empty
	 * data prints as "Success, <action>, [ABC], []", assuming ResultCode prints as its name.
	 */
	@Override
	public String toString() {
		return String.format(Locale.US, "%s, %s, [%s], [%s]", mCode, mAction, mEpc, mData);
	}
	
}
