/*
 * Opens one serial device file twice, once for input and once for output, and hands the two
 * streams to a protocol through getInputStream and getOutputStream. The path is first prefixed
 * with the device-root setting, so a test can point it into a temporary folder. connect,
 * disconnect and isConnected share the two stream fields under the object's lock. The stream
 * getters return null until connect succeeds, and null again after disconnect.
 */
package com.ellevio.lib.system.comm;

import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.system.ModuleControl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A serial port, opened through its device file for reading and writing. The line is set up
 * (baud rate, raw mode) by the system before the port is handed to the SDK.
 */
public class SerialPort implements IDevice, DevInterface {

	private static final String TAG = SerialPort.class.getSimpleName();

	private final String mPortName;
	private final int mBaudRate;

	private FileInputStream mInput;
	private FileOutputStream mOutput;

	public SerialPort(String portName, int baudRate) {
		mPortName = portName;
		mBaudRate = baudRate;
	}

	@Override
	public synchronized boolean connect() {
		if (isConnected()) {
			return true;
		}

		File file = new File(ModuleControl.getDevicePath(mPortName));
		try {
			mInput = new FileInputStream(file);
			mOutput = new FileOutputStream(file);
		} catch (IOException e) {
			ATLog.e(TAG, e, "ERROR. connect() - Failed to open serial port [%s]", file.getPath());
			// If the output stream fails to open, the input stream is already open; disconnect
			// closes it, so a failed connect leaves both fields null.
			disconnect();
			return false;
		}
		ATLog.i(TAG, "INFO. connect() - Opened serial port [%s], %d bps", file.getPath(), mBaudRate);
		return true;
	}

	@Override
	public synchronized void disconnect() {
		try {
			if (mInput != null) {
				mInput.close();
			}
			if (mOutput != null) {
				mOutput.close();
			}
		} catch (IOException e) {
			ATLog.e(TAG, e, "ERROR. disconnect() - Failed to close serial port [%s]", mPortName);
		}
		mInput = null;
		mOutput = null;
	}

	@Override
	public synchronized boolean isConnected() {
		return mInput != null && mOutput != null;
	}

	@Override
	public boolean isAvailable() {
		File file = new File(ModuleControl.getDevicePath(mPortName));
		// A port this object already holds counts as available; otherwise the file under the
		// device root must be both readable and writable.
		return isConnected() || (file.canRead() && file.canWrite());
	}

	@Override
	public InputStream getInputStream() {
		return mInput;
	}

	@Override
	public OutputStream getOutputStream() {
		return mOutput;
	}
}
