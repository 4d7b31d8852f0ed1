/*
 * Drives a 2D barcode engine over a 9600-baud serial port through a ProtocolSE955, which sends
 * command packets and passes scan events to the listener. connect opens the port, starts the
 * protocol, wakes the engine, checks the engine code taken from the revision reply and then sends
 * a fixed parameter set. If any of these steps fails, the protocol is stopped and the port closed.
 * The command methods are synchronized on the instance, so two of them never run at once on one
 * module. Decoding is started and stopped with posted packets, and the protocol's decoding flag
 * records the state.
 */
package com.ellevio.lib.dev.barcode;

import android.annotation.SuppressLint;

import com.ellevio.lib.dev.barcode.scan1d.SE955Command;
import com.ellevio.lib.dev.barcode.motorola.param.SSIParamName;
import com.ellevio.lib.dev.barcode.motorola.param.SSIParamValue;
import com.ellevio.lib.dev.barcode.motorola.param.SSIParamValueList;
import com.ellevio.lib.dev.barcode.motorola.type.SSIPowerMode;
import com.ellevio.lib.dev.barcode.motorola.type.SSITimeDelay;
import com.ellevio.lib.dev.barcode.motorola.type.SSITriggerMode;
import com.ellevio.lib.dev.barcode.motorola.type.ScanDataTransmissionFormat;
import com.ellevio.lib.dev.barcode.motorola.type.TransmitCodeIdCharacter;
import com.ellevio.lib.dev.barcode.protocol.ProtocolSE955;
import com.ellevio.lib.dev.event.ScanSSIEventListener;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.comm.IDevice;
import com.ellevio.lib.system.comm.SerialPort;
import com.ellevio.lib.util.SysUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ModuleSE4710 extends Module {

	// ------------------------------------------------------------------------------------------
	// Constant Definition
	// ------------------------------------------------------------------------------------------

	private static final String TAG = ModuleSE4710.class.getSimpleName();

	/**
	 * Baud rate the serial port is created with.
	 */
	private static final int B9600 = 9600;

	// ------------------------------------------------------------------------------------------
	// Private Member Variable
	// ------------------------------------------------------------------------------------------

	private IDevice mDevice;
	private ProtocolSE955 mProtocol;

	// ------------------------------------------------------------------------------------------
	// Constructor Method
	// ------------------------------------------------------------------------------------------

	public ModuleSE4710(ScanSSIEventListener listener) {
		// The port is only created here; connect is what opens it.
		mDevice = new SerialPort(getPortName(), B9600);
		mProtocol = new ProtocolSE955(mDevice, listener);
	}

	// ------------------------------------------------------------------------------------------
	// Public Member Method
	// -----------------------------------------------------------------------------------------

	public void powerOn() {
		// Power is switched through ModuleControl and is separate from the serial link; connect
		// does not call it.
		ModuleControl.power2dBarcodeDevice(true);
	}

	public void powerOff() {
		ModuleControl.power2dBarcodeDevice(false);
	}

	/**
	 * Returns true at once if the port is already open, without checking the engine again.
	 */
	public boolean connect() {
		if (isConnected()) {
			ATLog.d(TAG, "already connected.");
			return true;
		}

		if (!mDevice.connect()) {
			ATLog.e(TAG, "ERROR. Failed to connect SE4710 device");
			return false;
		}

		// The protocol must be running before wakeUp and the probes, since both go through it.
		mProtocol.start();

		if (!wakeUp()) {
			ATLog.e(TAG, "ERROR. Failed to wake up device");
			mProtocol.stop();
			mDevice.disconnect();
			return false;
		} else {
			ATLog.d(TAG, "+ wait for initializing");

			int nTimeOut = mProtocol.getTimeout() ;
			// Each probe waits at most 100 ms for a reply. The saved timeout is put back right after
			// the probes, whether or not the engine check passes.
			mProtocol.setTimeout(100) ;

			int engineCode = 0;
			int nTry = 3;
			// Up to three probes, 10 ms apart, and a code of 0 or below counts as a miss: three
			// misses take nTry from 3 to 2, 1, then 0, which breaks the loop.
			while ( (engineCode = getEngineCode()) <= 0) {
				ATLog.d(TAG, "Retry to getEngineCode");
				if (--nTry < 1) {
					break;
				}

				SysUtil.sleep(10);
			}
			mProtocol.setTimeout(nTimeOut) ;

			// nTry drops below 1 only when all three probes missed; a success on the third probe
			// leaves it at 1.
			if (nTry < 1) {
				ATLog.e(TAG, "ERROR. Failed to getEngineCode");
				mProtocol.stop();
				mDevice.disconnect();

				return false;
			} else {
				ATLog.d(TAG, "Engine Code : 0x%02X", engineCode);
				// Any engine code other than the two accepted values ends the connect with a
				// teardown.
				if (engineCode != 0x5B && engineCode != 0x55) {
					ATLog.e(TAG, "ERROR. this engine(" + engineCode
							+ ") is not SE4710");
					mProtocol.stop();
					mDevice.disconnect();

					return false;
				}
			}
			ATLog.d(TAG, "- wait for initializing");

		}

		// Parameters are sent only once the engine check has passed, and a failure here tears down
		// the link like the earlier steps.
		if (!initDeviceParam()) {
			ATLog.e(TAG, "ERROR. Failed to initialize device parameter");
			mProtocol.stop();
			mDevice.disconnect();

			return false;
		}

		return true;
	}

	public void disconnect() {
		mProtocol.stop();
		mDevice.disconnect();
	}

	public boolean isConnected() {
		return mDevice.isConnected();
	}

	public boolean isAvailable() {
		return mDevice.isAvailable();
	}

	/**
	 * Pauses 100 ms, swallowing any interrupt, then sends the whole parameter set in one
	 * PARAM_SEND and returns its result.
	 */
	private boolean initDeviceParam() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException ignore) {
		}

		SSIParamValueList paramList = new SSIParamValueList(
				new SSIParamValue(SSIParamName.PowerMode, SSIPowerMode.Low),
				new SSIParamValue(SSIParamName.TriggerMode, SSITriggerMode.Host),
				new SSIParamValue(SSIParamName.TransmitCodeIDCharacter, TransmitCodeIdCharacter.SymbolCodeIdCharacter),
				new SSIParamValue(SSIParamName.DecodeDataPacketFormat, 1),
				new SSIParamValue(SSIParamName.ScanDataTransmissionFormat,
						ScanDataTransmissionFormat.Data),
				new SSIParamValue(SSIParamName.SoftwareHandshaking, true),
				new SSIParamValue(SSIParamName.TransmitNoReadMessage, true),
				new SSIParamValue(SSIParamName.DecodeEvent, false),
				new SSIParamValue(SSIParamName.TimeDelayToLowPowerMode,
						SSITimeDelay._1Sec),
				new SSIParamValue(SSIParamName.AimDuration, 25.5f)

		);

		return paramSend(paramList);
	}

	public synchronized boolean aimOff() {
		return mProtocol.sendPacket(SE955Command.AIM_OFF);
	}

	public synchronized boolean aimOn() {
		return mProtocol.sendPacket(SE955Command.AIM_ON);
	}

	public synchronized boolean ledOff() {
		// Both LED commands carry the same one-byte argument 0x01.
		return mProtocol.sendPacket(SE955Command.LED_OFF, new byte[] { 0x01 });
	}

	public synchronized boolean ledOn() {
		return mProtocol.sendPacket(SE955Command.LED_ON,
				new byte[] { 0x01 });
	}

	/**
	 * Only the low 8 bits of beep are sent, so 257 goes out as 0x01.
	 */
	public synchronized boolean beep(int beep) {

		return mProtocol.sendPacket(SE955Command.BEEP,
				new byte[] { (byte) beep });
	}

	private int getEngineCode() {
		ByteArrayOutputStream recv = new ByteArrayOutputStream();
		byte[] bytes = null;
		int pos1 = 0;
		int pos2 = 0;
		int scannerId = 0;
		
		if (!mProtocol.sendPacket(SE955Command.REQUEST_REVISION, recv)) {
			ATLog.e(TAG, "ERROR. Failed to request revision");
			return -1;
		}

		// The scanner id is the byte following the fourth space of the revision reply
		bytes = recv.toByteArray();
		// 32 is the ASCII space; for a reply "A B C D X" the spaces sit at 1, 3, 5 and 7, so the
		// id is read from index 8.
		pos2 = findPos(bytes, 32, pos1);
		pos1 = pos2 + 1;
		pos2 = findPos(bytes, 32, pos1);
		pos1 = pos2 + 1;
		pos2 = findPos(bytes, 32, pos1);
		pos1 = pos2 + 1;
		pos2 = findPos(bytes, 32, pos1);
		pos1 = pos2 + 1;
		// A reply that runs out of spaces, or ends at the fourth, carries no id.
		if (pos2 < 0 || pos1 >= bytes.length) {
			return -1;
		}
		// Masking gives a value from 0 to 255, so a real id can never be mistaken for the -1
		// failure result.
		scannerId = bytes[pos1] & 0xff;
		
		return scannerId;
	}

	@SuppressLint("DefaultLocale")
	public synchronized String getRevision() {
		ByteArrayOutputStream recv = new ByteArrayOutputStream();
		byte[] bytes = null;
		int pos1 = 0;
		int pos2 = 0;

		String revision = "";
		String boardType = "";
		int scannerId = 0;

		if (!mProtocol.sendPacket(SE955Command.REQUEST_REVISION, recv)) {
			ATLog.e(TAG, "ERROR. Failed to request revision");
			return "";
		}

		bytes = recv.toByteArray();
		// A field is taken only when its space lies past index 0, so a reply starting with a space
		// leaves revision empty.
		if ((pos2 = findPos(bytes, 32, pos1)) > 0) {
			revision = new String(bytes, pos1, pos2 - pos1);
		}

		pos1 = pos2 + 1;
		if ((pos2 = findPos(bytes, 32, pos1)) > 0) {
			boardType = new String(bytes, pos1, pos2 - pos1);
		}

		pos1 = pos2 + 1;
		// A reply that ends at the second space leaves the id at 0.
		scannerId = (pos1 < bytes.length) ? bytes[pos1] & 0xFF : 0;

		return revision + "-" + boardType + scannerId;
	}

	/**
	 * Linear scan from start that returns the first index holding find, cast to byte, or -1 if
	 * there is none or start is at or past the end.
	 */
	private int findPos(byte[] bytes, int find, int start) {
		for (int i = start; i < bytes.length; i++) {
			if (bytes[i] == (byte) find) {
				return i;
			}
		}

		return -1;
	}

	public synchronized boolean paramSend(SSIParamValueList params) {
		// The whole list goes out as the serialized bytes of a single PARAM_SEND packet.
		return mProtocol.sendPacket(SE955Command.PARAM_SEND, params.toBytes());
	}

	/**
	 * Concatenates each name's bytes in array order into one PARAM_REQUEST and parses the reply;
	 * an empty list, never null, is returned on failure.
	 */
	public synchronized SSIParamValueList paramRequest(SSIParamName[] names) {
		ByteArrayOutputStream send = new ByteArrayOutputStream();
		ByteArrayOutputStream recv = new ByteArrayOutputStream();

		try {
			for (SSIParamName name : names) {
				ATLog.d(TAG, "name : " + name.toString());
				send.write(name.toBytes());
				send.flush();
			}
		} catch (IOException ex) {
			ATLog.e(TAG, "ERROR. Failed to write parameter output", ex);
			return new SSIParamValueList();
		}

		if (!mProtocol.sendPacket(SE955Command.PARAM_REQUEST, send.toByteArray(), recv)) {
			ATLog.e(TAG, "ERROR. Failed to send PARAM_REQUEST");
			return new SSIParamValueList();
		}

		return SSIParamValueList.parseParams(recv.toByteArray());
	}

	/**
	 * Resets the engine to defaults, then applies this module's own parameter set again on top of
	 * them.
	 */
	public synchronized boolean paramDefaults() {
		if (!mProtocol.sendPacket(SE955Command.PARAM_DEFAULTS)) {
			ATLog.e(TAG, "ERROR. Failed to send default parameter");
			return false;
		}

		if (!initDeviceParam()) {
			ATLog.e(TAG, "ERROR. Failed to initialize parameter after default parameter");
			return false;
		}

		return true;
	}

	public synchronized boolean scanEnable() {
		return mProtocol.sendPacket(SE955Command.SCAN_ENABLE);
	}

	public synchronized boolean scanDisable() {
		return mProtocol.sendPacket(SE955Command.SCAN_DISABLE);
	}

	public synchronized boolean sleep()

	{
		return mProtocol.sendPacket(SE955Command.SLEEP);
	}

	/**
	 * Reads the protocol's decoding flag, which startDecode sets and stopDecode clears.
	 */
	public synchronized boolean isDecode() {
		return mProtocol.getIsDecodeing();
	}

	/**
	 * Uses postPacket instead of sendPacket, and sets the decoding flag only if the post did not
	 * throw.
	 */
	public synchronized boolean startDecode() {

		try {
			mProtocol.postPacket(SE955Command.START_DECODE);

		} catch (Exception ex) {
			ATLog.e(TAG, "ERROR. Failed to send start decode", ex);
			return false;
		}

		mProtocol.setDecoding(true);

		return true;
	}

	/**
	 * When not decoding, nothing is sent and true is returned. The flag is cleared before posting,
	 * so it stays false even if the post fails.
	 */
	public synchronized boolean stopDecode() {
		if (mProtocol.getIsDecodeing()) {
			mProtocol.setDecoding(false);

			try {
				mProtocol.postPacket(SE955Command.STOP_DECODE);

			} catch (Exception ex) {
				ATLog.e(TAG, "ERROR. Failed to send stop decode", ex);
				return false;
			}
		}

		return true;
	}

	/**
	 * Sends a single zero byte with a plain write instead of as a command packet.
	 */
	public synchronized boolean wakeUp() {
		return mProtocol.write(new byte[1]);
	}

	/**
	 * The charset name is held by the protocol; these pass-throughs are not synchronized.
	 */
	public String getCharSetName() {
		return mProtocol.getCharSetName();
	}

	public boolean setCharSetName(String charsetName) {
		return mProtocol.setCharSetName(charsetName);
	}

}
