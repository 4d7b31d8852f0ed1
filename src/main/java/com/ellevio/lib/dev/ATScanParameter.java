package com.ellevio.lib.dev;

import com.ellevio.lib.dev.event.BarcodeEventListener;
import com.ellevio.lib.system.ModuleControl;

import java.io.File;

/**
 * A barcode scanner as ATScanManager drives it; its events go to the BarcodeEventListener.
 */
public abstract class ATScanParameter {

	// An OS built for the Zebra S/W decoder carries the decoder's library.
	private static final String SW_DECODER_LIBRARY = "/system/lib/libbarcodereader.so";

	protected String TAG = ATScanParameter.class.getSimpleName();

	protected BarcodeEventListener listener;

	public ATScanParameter(BarcodeEventListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns true, if this OS is built for the S/W decoder.
	 */
	public boolean isSupportSWDecoder() {
		return new File(ModuleControl.getDevicePath(SW_DECODER_LIBRARY)).exists();
	}

	protected abstract void destroy();

	protected abstract boolean connect();

	protected abstract void disconnect();

	protected abstract boolean isConnected();

	protected abstract boolean startDecode();

	protected abstract void stopDecode();

	protected abstract boolean isDecoding();

	protected abstract String getVersion();

	protected abstract String getCharSetName();

	protected abstract boolean setCharSetName(String charsetName);
}
