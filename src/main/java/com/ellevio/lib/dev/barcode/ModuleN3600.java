/*
 * Drives the engine on a 115200-baud serial port. connect opens the port and starts a receive
 * thread that feeds each incoming byte to received, and disconnect stops and joins that thread.
 * The menu calls go through menu, which arms mReply under mReplyLock, writes the command and waits
 * up to 3 s for received to mark the reply complete. While a reply is armed, incoming bytes go to
 * it; otherwise they collect in mData until CR and are delivered as a decode. mDecoding is set by
 * triggering and cleared by deactivating, by a decode, or by disconnect.
 */
package com.ellevio.lib.dev.barcode;

import com.ellevio.lib.dev.barcode.honeywell.HoneywellCommand;
import com.ellevio.lib.dev.barcode.honeywell.HoneywellResponse;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellEngineType;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamValueList;
import com.ellevio.lib.dev.barcode.honeywell.type.Barcode2dType;
import com.ellevio.lib.dev.barcode.honeywell.type.ResponseType;
import com.ellevio.lib.dev.event.Scan2dEventListener;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.comm.SerialPort;
import com.ellevio.lib.util.StringUtil;
import com.ellevio.lib.util.SysUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The Honeywell N3600 2D engine on a serial port. A menu command is the Menu prefix, items
 * (tag, value) joined by ";", then the terminator; the engine echoes each item with its status
 * (HoneywellResponse) and ends its reply with the terminator. Decoded data comes as the code id,
 * the text, then CR.
 */
public class ModuleN3600 extends Module {

	// ------------------------------------------------------------------------------------------
	// Constant Definition
	// ------------------------------------------------------------------------------------------

	private static final String TAG = ModuleN3600.class.getSimpleName();

	private static final int B115200 = 115200;

	private static final HoneywellEngineType ENGINE_TYPE = HoneywellEngineType.N3600;

	private static final char MENU_TERMINATOR = '.';
	private static final String MENU_SEPARATOR = ";";
	private static final String MENU_QUERY = "?";
	private static final String MENU_RANGE = "*";
	private static final String MENU_DEFAULT = "DEFALT";
	/**
	 * In milliseconds, counted as one deadline from the successful write, not per received byte.
	 */
	private static final int MENU_TIMEOUT = 3000;

	private static final byte DATA_SUFFIX = '\r';

	// ------------------------------------------------------------------------------------------
	// Private Member Variable
	// ------------------------------------------------------------------------------------------

	private SerialPort mDevice;
	/**
	 * Called from the receive thread, not from the thread that started the decode.
	 */
	private Scan2dEventListener mListener;

	private Thread mThread = null;
	/**
	 * Written by disconnect on the caller's thread and read by the receive loop, hence volatile.
	 * The loop also clears it when a read throws, which ends the thread.
	 */
	private volatile boolean mRunning = false;
	private volatile boolean mDecoding = false;
	private volatile String mCharSetName = "UTF-8";

	/**
	 * Touched only from the receive thread, so it needs no lock.
	 */
	private final ByteArrayOutputStream mData = new ByteArrayOutputStream();
	// The menu reply being received; null while none is awaited.
	private final Object mReplyLock = new Object();
	/**
	 * mReply and mReplyDone are read and written only while holding mReplyLock.
	 */
	private StringBuilder mReply = null;
	private boolean mReplyDone = false;

	// ------------------------------------------------------------------------------------------
	// Constructor Method
	// ------------------------------------------------------------------------------------------

	public ModuleN3600(Scan2dEventListener listener) {
		// The port is chosen when the module is constructed, so the device type must be settled
		// before this constructor runs.
		mDevice = new SerialPort(getPortName(), B115200);
		mListener = listener;
	}

	// ------------------------------------------------------------------------------------------
	// Public Member Method
	// ------------------------------------------------------------------------------------------

	public void powerOn() {
		ModuleControl.power2dBarcodeDevice(true);
	}

	public void powerOff() {
		ModuleControl.power2dBarcodeDevice(false);
	}

	public synchronized boolean connect() {
		// A second connect on an open port returns true without starting another receive thread.
		if (isConnected()) {
			ATLog.d(TAG, "already connected.");
			return true;
		}

		if (!mDevice.connect()) {
			ATLog.e(TAG, "ERROR. Failed to connect N3600 device");
			return false;
		}

		// The flag is set before the thread starts, so the loop does not see false and exit at
		// once.
		mRunning = true;
		mThread = new Thread(this::receive, TAG);
		mThread.start();
		return true;
	}

	public synchronized void disconnect() {
		// The flag is cleared and the thread joined before the port is closed, so receive never
		// reads a closed stream. The loop notices the flag within one 10 ms idle sleep or one
		// read.
		mRunning = false;
		if (mThread != null) {
			try {
				mThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			mThread = null;
		}
		mDevice.disconnect();
		mDecoding = false;
	}

	public boolean isConnected() {
		return mDevice.isConnected();
	}

	public boolean isAvailable() {
		return mDevice.isAvailable();
	}

	public synchronized HoneywellParamValueList getMenu(HoneywellParamName[] names) {
		// With no reply, this returns an empty list, so a value lookup such as getRevision's finds
		// nothing.
		String reply = menu(join(names, MENU_QUERY));
		if (reply == null) {
			return new HoneywellParamValueList();
		}
		return HoneywellParamValueList.parseParams(reply, ENGINE_TYPE);
	}

	public synchronized HoneywellParamValueList getMenuRange(HoneywellParamName[] names) {
		String reply = menu(join(names, MENU_RANGE));
		if (reply == null) {
			return new HoneywellParamValueList();
		}
		return HoneywellParamValueList.parseParams(reply, false, ENGINE_TYPE);
	}

	/**
	 * Returns true when the engine accepted every entry with the value sent.
	 */
	public synchronized boolean setMenu(HoneywellParamValueList params) {
		String reply = menu(params.getCommand(ENGINE_TYPE));
		if (reply == null) {
			return false;
		}

		// validate stores a result for each entry from the reply. The loop then fails on the first
		// entry whose result is not ACK: with two entries where only the second is refused, it
		// logs that entry and returns false.
		params.validate(reply, ENGINE_TYPE);
		for (int i = 0; i < params.getCount(); i++) {
			if (params.get(i).getResult() != ResponseType.ACK) {
				ATLog.e(TAG, "ERROR. Failed to set menu {%s}", params.get(i).toString());
				return false;
			}
		}
		return true;
	}

	public synchronized boolean menuDefault() {
		String reply = menu(MENU_DEFAULT);
		// menu has already stripped the terminator, so the last remaining character is the status
		// the engine gave to DEFALT.
		return reply != null && ResponseType.valueOf(reply.charAt(reply.length() - 1)) == ResponseType.ACK;
	}

	public String getRevision() {
		Object revision = getMenu(new HoneywellParamName[] { HoneywellParamName.Revision })
				.getValueAt(HoneywellParamName.Revision);
		return revision == null ? "" : (String) revision;
	}

	public boolean triigerActivate() {
		// mDecoding is set only when the trigger command was written. triggerDeactivate clears it
		// before writing, so it reads false even if that write fails.
		if (!write(HoneywellCommand.TriggerActivate.getPrefix())) {
			return false;
		}
		mDecoding = true;
		return true;
	}

	public boolean triggerDeactivate() {
		mDecoding = false;
		return write(HoneywellCommand.TriggerDeactivate.getPrefix());
	}

	public boolean isDecode() {
		return mDecoding;
	}

	public String getCharSetName() {
		return mCharSetName;
	}

	public boolean setCharSetName(String charsetName) {
		// forName throws for a null, malformed or unsupported name. The exception is caught and
		// the previous charset kept.
		try {
			Charset.forName(charsetName);
		} catch (Exception e) {
			ATLog.e(TAG, e, "ERROR. Unsupported character set [%s]", charsetName);
			return false;
		}
		mCharSetName = charsetName;
		return true;
	}

	// ------------------------------------------------------------------------------------------
	// Private Member Method
	// ------------------------------------------------------------------------------------------

	private static String join(HoneywellParamName[] names, String suffix) {
		// Items are joined by ";", each tag followed by the suffix; for tags T1 and T2 with "?",
		// the result is "T1?;T2?".
		StringBuilder items = new StringBuilder();
		for (HoneywellParamName name : names) {
			if (items.length() > 0) {
				items.append(MENU_SEPARATOR);
			}
			items.append(name.getTag()).append(suffix);
		}
		return items.toString();
	}

	/**
	 * Sends a menu command and returns the reply without its terminator, or null on no reply.
	 */
	private String menu(String items) {
		// The reply is armed before the command is written, so bytes of a fast reply are not taken
		// as barcode data.
		synchronized (mReplyLock) {
			mReply = new StringBuilder();
			mReplyDone = false;
		}

		String reply = null;
		if (write(HoneywellCommand.Menu.getPrefix() + items + MENU_TERMINATOR)) {
			synchronized (mReplyLock) {
				// The deadline is fixed once and the remaining time recomputed on each pass, so
				// spurious wakeups do not extend the 3 s wait.
				long end = System.currentTimeMillis() + MENU_TIMEOUT;
				long left;
				while (!mReplyDone && (left = end - System.currentTimeMillis()) > 0) {
					try {
						mReplyLock.wait(left);
					} catch (InterruptedException e) {
						// An interrupt restores the flag and stops waiting; mReplyDone is then
						// false, so null is returned.
						Thread.currentThread().interrupt();
						break;
					}
				}
				if (mReplyDone) {
					// The final character is the terminator that received just appended, so it is
					// dropped here.
					reply = mReply.substring(0, mReply.length() - 1);
				} else {
					ATLog.e(TAG, "ERROR. No reply to menu command [%s]", StringUtil.dump(items));
				}
			}
		}

		// The reply is disarmed whether it completed or not, so bytes that arrive later take the
		// barcode path in received.
		synchronized (mReplyLock) {
			mReply = null;
		}
		return reply;
	}

	private boolean write(String command) {
		if (!isConnected()) {
			ATLog.e(TAG, "ERROR. Not connected");
			return false;
		}
		try {
			// ISO-8859-1 writes each char from 0 to 255 as exactly one byte.
			mDevice.getOutputStream().write(command.getBytes(StandardCharsets.ISO_8859_1));
			mDevice.getOutputStream().flush();
		} catch (IOException e) {
			ATLog.e(TAG, e, "ERROR. Failed to write [%s]", StringUtil.dump(command));
			return false;
		}
		return true;
	}

	private void receive() {
		InputStream input = mDevice.getInputStream();
		byte[] buffer = new byte[1024];

		while (mRunning) {
			try {
				// Checking available first avoids a blocking read, so the loop keeps checking
				// mRunning and sleeps 10 ms when idle.
				int size = input.available();
				if (size == 0) {
					SysUtil.sleep(10);
					continue;
				}
				size = input.read(buffer, 0, Math.min(size, buffer.length));
				for (int i = 0; i < size; i++) {
					received(buffer[i]);
				}
			} catch (IOException e) {
				ATLog.e(TAG, e, "ERROR. Failed to receive data");
				mRunning = false;
			}
		}
	}

	private void received(byte data) {
		synchronized (mReplyLock) {
			// While a reply is armed and incomplete, every byte belongs to it, and nothing reaches
			// mData.
			if (mReply != null && !mReplyDone) {
				// The reply ends with the terminator right after an item's status.
				int last = mReply.length() - 1;
				mReply.append((char) (data & 0xFF));
				// A '.' ends the reply only right after a response code, so a '.' inside a value
				// is kept. For example, for "…X." the reply completes only if X is a
				// HoneywellResponse code.
				if (data == MENU_TERMINATOR && last >= 0 && isResponse(mReply.charAt(last))) {
					mReplyDone = true;
					mReplyLock.notifyAll();
				}
				return;
			}
		}

		if (data != DATA_SUFFIX) {
			mData.write(data);
			return;
		}

		byte[] barcode = mData.toByteArray();
		mData.reset();
		// A CR with nothing before it is ignored and raises no event.
		if (barcode.length == 0) {
			return;
		}

		mDecoding = false;
		// The first byte is the code id and the rest is the text. For the bytes X, A, B, C and
		// then CR, the type comes from X and the text is "ABC", decoded with the current charset.
		Barcode2dType type = Barcode2dType.valueOf((char) (barcode[0] & 0xFF));
		String text = new String(barcode, 1, barcode.length - 1, Charset.forName(mCharSetName));
		ATLog.d(TAG, "DEBUG. Decoded [%s], [%s]", type, text);
		mListener.onDecodeEvent(type, text);
	}

	private static boolean isResponse(char c) {
		// Scans every HoneywellResponse code in turn; any match counts as a status.
		for (HoneywellResponse response : HoneywellResponse.values()) {
			if (response.getCode() == c) {
				return true;
			}
		}
		return false;
	}
}
