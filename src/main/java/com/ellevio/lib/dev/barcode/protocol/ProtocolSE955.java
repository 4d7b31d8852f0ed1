/*
 * Runs a framed request-reply link to a 1D scanner decoder over the input and output streams of a
 * DevInterface. start() opens the streams and launches two threads: DataRecvThread splits incoming
 * bytes into frames, checks them and routes them, and Watcher polls a shared start time to post a
 * TIMEOUT. A caller's sendPacket marks a command as pending in CommandResponse, starts the watch,
 * writes the frame and blocks until the receive thread or Watcher wakes it. Decode and event
 * frames go straight to the Scan1dEventListener, and each decode frame is answered with ACK.
 * start() must run before any send, and stop() ends both threads and closes the streams.
 */
package com.ellevio.lib.dev.barcode.protocol;

import android.os.SystemClock;
import android.util.Log;

import com.ellevio.lib.dev.barcode.scan1d.SE955Command;
import com.ellevio.lib.dev.barcode.scan1d.SE955MsgSrc;
import com.ellevio.lib.dev.barcode.scan1d.SE955ReasonCode;
import com.ellevio.lib.dev.barcode.motorola.type.SSIBarcodeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIEventType;
import com.ellevio.lib.dev.event.Scan1dEventListener;
import com.ellevio.lib.system.comm.DevInterface;
import com.ellevio.lib.util.HexDump;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class ProtocolSE955 {

	private static final String TAG = "ProtocolSE955";

	/**
	 * A frame is one length byte, then command, source and status, then payload, then a two-byte
	 * checksum. The length byte counts these four header bytes plus the payload, but not the
	 * checksum.
	 */
	private static final int SE955_HEADER_LENGTH = 4;
	private static final int SE955_CHECKSUM_LENGTH = 2;

	/**
	 * Status byte used for every frame whose caller gives none; all sendPacket and postPacket
	 * overloads without a status pass it.
	 */
	private static final int SE955_CHANGE_PERMANENT = 0x08;
	
	private static final boolean DEBUG = true;

	/**
	 * Reply timeout in milliseconds, checked by Watcher; a value of zero or below never posts
	 * TIMEOUT.
	 */
	private static final int DEFAULT_TIMEOUT = 3000;

	private DataRecvThread recvThread;
	private Watcher watcher;
	private CommandResponse commandResponse;

	private Scan1dEventListener listener;

	private DevInterface device;
	private InputStream reader;
	private OutputStream writer;

	private int timeout = DEFAULT_TIMEOUT;
	private volatile boolean decoding;
	/**
	 * Start time of the current reply watch from SystemClock.elapsedRealtime(); zero means no
	 * watch is running, which isWatching() tests.
	 */
	private long watchingTime = 0;
	// Decoded text is built with this charset; the receive thread reads it without a lock.
	private volatile String charSetName = Charset.defaultCharset().name();

	public ProtocolSE955(DevInterface device, Scan1dEventListener callback) {

		listener = callback;

		recvThread = null;
		watcher = null;
		commandResponse = null;

		this.device = device;
		reader = null;
		writer = null;

		decoding = false;

	}

	/**
	 * Must run before any send, since postPacket and sendPacket go through recvThread and
	 * commandResponse, which stay null until here. commandResponse is built before either thread
	 * starts because both threads post into it.
	 */
	public void start() {

		Log.i(TAG, "INFO. Start SE955 Protocol");

		synchronized (this) {
			decoding = false;
		}

		reader = device.getInputStream();
		writer = device.getOutputStream();

		commandResponse = new CommandResponse();

		watcher = new Watcher();
		watcher.start();

		recvThread = new DataRecvThread();
		recvThread.start();

	}

	/**
	 * Cancels the watcher first, then the receive thread, whose cancel closes both streams and
	 * joins it. Calling stop() before start() does nothing because both threads are still null.
	 */
	public void stop() {

		Log.i(TAG, "INFO. Stop SE955 Protocol");

		if (watcher != null) {

			watcher.cancel();
			watcher = null;
			// With the watcher gone no timeout comes, so a sender still waiting is ended now.
			commandResponse.setResponse(SE955Command.TIMEOUT);

		}

		if (recvThread != null) {

			recvThread.cancel();
			recvThread = null;

		}

	}

	/**
	 * @return the decoding
	 */
	public boolean getIsDecodeing() {

		boolean result = false;

		synchronized (this) {
			result = decoding;
		}

		return result;

	}

	/**
	 * @param isDecoding
	 *            the decoding to set
	 */
	public void setDecoding(boolean isDecoding) {

		synchronized (this) {
			decoding = isDecoding;
		}

	}

	/**
	 * Sends an ACK frame with the default status and no payload, without waiting for a reply; the
	 * receive thread calls it for each decode frame. Returns false only if the write threw.
	 */
	private boolean cmdAck() {

		boolean result = false;

		try {

			postPacket(SE955Command.ACK);

			result = true;

		} catch (IOException ex) {
			Log.e(TAG, "ERROR. Failed to send ACK", ex);
		}

		return result;

	}

	/**
	 * Sends a NAK frame whose one-byte payload is the reason code, without waiting for a reply;
	 * returns false if the write threw.
	 */
	private boolean cmdNak(SE955ReasonCode reasonCode) {

		boolean result = false;

		try {

			postPacket(SE955Command.NAK,
					new byte[] { reasonCode.getReasonCode() });

			result = true;

		} catch (IOException ex) {
			Log.e(TAG,
					String.format("ERROR. Failed to send NAK [%s]",
							reasonCode.toString()), ex);
		}

		return result;

	}

	/**
	 * These overloads fill in SE955_CHANGE_PERMANENT as status and null for payload or reply
	 * buffer, then all go to the four-argument form.
	 */
	public synchronized boolean sendPacket(SE955Command cmd) {
		return sendPacket(cmd, SE955_CHANGE_PERMANENT, null, null);
	}

	public synchronized boolean sendPacket(SE955Command cmd, ByteArrayOutputStream resData) {
		return sendPacket(cmd, SE955_CHANGE_PERMANENT, null, resData);
	}

	public synchronized boolean sendPacket(SE955Command cmd, int status) {
		return sendPacket(cmd, status, null, null);
	}

	public synchronized boolean sendPacket(SE955Command cmd, int status, ByteArrayOutputStream resData) {
		return sendPacket(cmd, status, null, resData);
	}

	public synchronized boolean sendPacket(SE955Command cmd, byte[] data) {
		return sendPacket(cmd, SE955_CHANGE_PERMANENT, data, null);
	}

	public synchronized boolean sendPacket(SE955Command cmd, byte[] data, ByteArrayOutputStream resData) {
		return sendPacket(cmd, SE955_CHANGE_PERMANENT, data, resData);
	}
	
	/**
	 * Blocking command that holds the instance lock, so only one command waits at a time. Returns
	 * true for ACK, PARAM_SEND, REPLY_REVISION or a wake-up with no response set. Returns false
	 * for a write failure, TIMEOUT, NAK, a bad checksum or a wrong message source.
	 */
	public synchronized boolean sendPacket(SE955Command cmd, int status, byte[] data, ByteArrayOutputStream resData) {

		commandResponse.setReqCommand(cmd);

		try {

			// The timeout watch starts before the packet is written, so a fast reply always finds
			// it running and stops it; a write failure stops it and returns without waiting.
			watchStart();

			postPacket(cmd, status, data);

		} catch (IOException ex) {

			watchReset();
			Log.e(TAG,
					String.format("ERROR. Failed to send packet (%s, 0x%02X, [%s])", cmd.toString(), status,
							HexDump.dump(data)), ex);

			return false;

		}

		// Returns at once if the receive thread already posted a reply after the write, because
		// waitResponse() only waits while the response is still UNKNOWN.
		commandResponse.waitResponse();

		switch (commandResponse.getResCommand()) {

		case TIMEOUT:

			Log.e(TAG, String.format("ERROR. Failed to send packet (%s,  0x%02X, [%s]) - Timeout", cmd.toString(), status,
					HexDump.dump(data)));

			return false;

		case INVALID_CHECKSUM:

			Log.e(TAG,
					String.format("ERROR. Failed to send packet (%s,  0x%02X, [%s]) - response invalid checksum",
							cmd.toString(), status, HexDump.dump(data)));

			return false;

		case INVALID_SOURCE_MESSAGE:

			Log.e(TAG,
					String.format(
							"ERROR. Failed to send packet (%s,  0x%02X, [%s]) - response invalid source message",
							cmd.toString(), status, HexDump.dump(data)));

			return false;

		case NAK:

			Log.e(TAG,
					String.format("ERROR. Failed to send packet (%s,  0x%02X, [%s]) - response NAK",
							cmd.toString(), status, HexDump.dump(data)));

			return false;

		default:

			// Copies the reply payload into resData, replacing what it held; when the reply has no
			// payload, resData is left as it was.
			if ((resData != null)) {

				if (commandResponse.isResData()) {

					resData.reset();

					try {

						resData.write(commandResponse.getResData());
						resData.flush();

					} catch (IOException ex) {

						Log.e(TAG,
								String.format(
										"ERROR. Failed to send packet (%s,  0x%02X, [%s]) - invalid response data",
										cmd.toString(), status, HexDump.dump(data)));

						return false;

					}

				}

			}

		}

		return true;

	}

	public void postPacket(SE955Command cmd) throws IOException {
		try {
			postPacket(cmd, SE955_CHANGE_PERMANENT, null);
		} catch (IOException ex) {
			throw ex;
		}

		
	}

	public void postPacket(SE955Command cmd, int status) throws IOException {
		try {
			postPacket(cmd, status, null);
		} catch (IOException ex) {
			throw ex;
		}
	
	}

	public void postPacket(SE955Command cmd, byte[] data) throws IOException {
		
		try {
			postPacket(cmd, SE955_CHANGE_PERMANENT, data);
		} catch (IOException ex) {
			throw ex;
		}
	
	}

	/**
	 * Builds a frame and writes it without waiting for a reply. With two payload bytes, length is
	 * 6 and the buffer is 8 bytes: 6, command code, host source code, status, the two bytes, then
	 * the checksum high byte first. The length field is one byte, so a payload beyond 251 bytes
	 * does not fit it.
	 */
	public void postPacket(SE955Command cmd, int status, byte[] data) throws IOException {

		int length = SE955_HEADER_LENGTH;

		byte[] sendData = null;

		if (data != null) {
			length += data.length;
		}

		ByteBuffer buf = ByteBuffer.allocate(length + SE955_CHECKSUM_LENGTH);

		buf.put((byte) length);
		buf.put(cmd.getCode());
		buf.put(SE955MsgSrc.Host.getCode());
		
		buf.put((byte) status);

		if (data != null) {
			buf.put(data);
		}
		
		// The checksum covers the whole array; its last two bytes are still zero here, so they add
		// nothing to the sum.
		recvThread.addPacketChecksum(buf);

		sendData = buf.array();

		Log.d(TAG, String.format("@@@@ DEBUG. SEND. %s [%d]", cmd.toString(), length));

		try {
			
			recvThread.write(sendData);
			
		} catch (IOException ex) {

			Log.e(TAG, String.format("ERROR. Failed to post packet (%s, 0x%02X, %d)",
					cmd.toString(), status, (data == null) ? 0 : data.length), ex);

			throw ex;
		}
	
	}
	
	/**
	 * Writes raw bytes with no framing or checksum and no wait for a reply.
	 */
	public synchronized boolean write(byte[] data) {

		try {
			
			recvThread.write(data);
			
			return true;
			
		} catch (IOException ex) {
			
			Log.e(TAG, "ERROR. Failed to write data", ex);
			
			return false;
			
		}

	}
	
	public synchronized int getTimeout() {

		return timeout;

	}

	public synchronized void setTimeout(int value) {

		timeout = value;

	}

	public String getCharSetName() {
		return charSetName;
	}

	/**
	 * Only a name Charset accepts is stored: an unknown name returns false, and an illegal name,
	 * which Charset.isSupported rejects with IllegalArgumentException, also returns false. The new
	 * name applies to the next decode frame the receive thread handles.
	 */
	public boolean setCharSetName(String charsetName) {

		try {

			if (!Charset.isSupported(charsetName)) {
				Log.e(TAG, String.format("ERROR. Unsupported charset [%s]", charsetName));
				return false;
			}

		} catch (IllegalArgumentException ex) {

			Log.e(TAG, String.format("ERROR. Invalid charset name [%s]", charsetName), ex);
			return false;

		}

		charSetName = charsetName;

		return true;
	}

	private void watchStart() {
		Log.d(TAG, "DEBUG. Watching Start!!!");
		watchingTime = SystemClock.elapsedRealtime();
	}

	private void watchReset() {
		Log.d(TAG, "DEBUG. Watching Reset!!!");

		watchingTime = 0;

	}

	private boolean isWatching() {

		boolean isWatch = false;

		if (watchingTime > 0) {
			isWatch = true;
		}

		return isWatch;

	}

	/**
	 * Milliseconds since watchStart(); only meaningful while isWatching() is true.
	 */
	private long watchElapsed() {
		return SystemClock.elapsedRealtime() - watchingTime;
	}

	/**
	 * Polls every 500 ms, and once the time since watchStart() exceeds timeout it posts TIMEOUT to
	 * the waiting sender and ends the watch. With the default 3000 ms, TIMEOUT lands somewhere
	 * between just over 3000 and about 3500 ms after the write, depending on where the write fell
	 * between polls.
	 */
	private class Watcher extends Thread {

		private static final long WATCHER_SLEEP_TIME = 500L;

		@Override
		public void run() {

			long elapsedTime = 0;
			Log.d(TAG, "DEBUG. Start Watching Thread");

			while (true) {

				try {

					Thread.sleep(WATCHER_SLEEP_TIME);

				} catch (InterruptedException e) {
					// Interrupted by cancel()
					return;
				}

				if (isWatching()) {

					elapsedTime = watchElapsed();

					Log.d(TAG, "DEBUG. Watching [" + elapsedTime
							+ ", " + timeout + "]");

					// The test is strictly greater, so with timeout 3000 a tick at exactly 3000 ms
					// waits for the next one. A timeout of zero or below ends the watch on the
					// first tick without waking the sender.
					if (elapsedTime > timeout) {

						if(timeout > 0) {
							// Waiting Time-out
							commandResponse
									.setResponse(SE955Command.TIMEOUT);
						}

						watchReset();

					}

				}

			}

		}

		public void cancel() {

			interrupt();

			Log.d(TAG, "DEBUG. Stop Watching Thread");

		}

	}

	/**
	 * Hand-off between the thread in sendPacket and the receive or Watcher thread. setReqCommand
	 * clears the last reply, setResponse stores the new one and wakes the waiter, and the getters
	 * read it after the wake.
	 */
	private class CommandResponse {

		private SE955Command reqCmd = SE955Command.UNKNOWN;
		private SE955Command resCmd = SE955Command.UNKNOWN;
		private byte[] resData = null;
		private boolean isWaitResponse = false;

		public CommandResponse() {
		}

		public void setReqCommand(SE955Command cmd) {

			reqCmd = cmd;
			resCmd = SE955Command.UNKNOWN;
			resData = null;

			isWaitResponse = true;

		}

		public SE955Command getReqCommand() {

			return reqCmd;

		}

		public void waitResponse() {

			try {

				Log.i(TAG, "INFO. waitResponse()");

				isWaitResponse = true;

				synchronized (this) {
					// The check and the wait share one lock with the notifyAll in setResponse. A
					// reply set before the check is seen here, and one posted during the check is
					// notified only after wait() releases the lock.
					if (resCmd == SE955Command.UNKNOWN)
						this.wait();
				}

			} catch (InterruptedException ex) {

				Log.e(TAG, "ERROR. Fialed to wait " + reqCmd + " command response", ex);

			}

		}

		public void setResponse(SE955Command cmd) {
			setResponse(cmd, null);
		}

		/**
		 * Stores the reply code and payload, replacing any earlier one, and wakes every thread
		 * waiting in waitResponse().
		 */
		public void setResponse(SE955Command cmd, byte[] recvData) {

			isWaitResponse = true;

			if (isWaitResponse) {

				resCmd = cmd;

				if ((recvData != null)) {
					resData = recvData;
				} else {
					resData = null;
				}

				synchronized (this) {
					this.notifyAll();
				}

				isWaitResponse = false;

			} else {
				Log.e(TAG, "ERROR. Failed to setResponse(" + cmd + ")");
			}

		}

		/**
		 * Wakes the waiter without setting a reply, so resCmd stays UNKNOWN and sendPacket takes
		 * its default path. It only notifies while isWaitResponse is true.
		 */
		public void cancel() {

			if (isWaitResponse) {
				synchronized (this) {
					this.notifyAll();
				}
				isWaitResponse = false;
			}

		}

		public synchronized SE955Command getResCommand() {
			return resCmd;
		}

		public synchronized byte[] getResData() {
			return resData;
		}

		public synchronized boolean isResData() {

			if ((resData != null))
				return true;
			else
				return false;
		}
	}

	/**
	 * Owns the read loop and frame parsing, and orders writes to the output stream: callers and
	 * this thread (for ACK) all write through its synchronized write().
	 */
	private class DataRecvThread extends Thread {

		/**
		 * A frame is at most 255 plus 2 bytes, so after each drain fewer than 257 bytes remain and
		 * a full frame always fits.
		 */
		private static final int MAX_BUFFER_SIZE = 4096;

		private boolean isAliveThread = false;

		public DataRecvThread() {
		}

		/**
		 * Does nothing when writer is null; a write error is logged and rethrown to the caller.
		 */
		public synchronized void write(byte[] buffer) throws IOException {

			try {

				if (writer != null) {

					Log.d(TAG, String.format("SEND. [%s]", HexDump.dump(buffer)));

					writer.write(buffer);

				}
			} catch (IOException ex) {

				Log.e(TAG, "ERROR. Failed to write send data", ex);

				throw ex;
			}

		}

		/**
		 * Sets the stop flag and closes both streams, then joins the thread if it is still
		 * running, so stop() returns only after the loop has ended.
		 */
		public void cancel() {

			Log.d(TAG, "thrad cancel");
			
			stopThread();
			
			if (this.isAlive()) {

				if ((reader != null) || (writer != null)) {

					try {

						this.join();

					} catch (Exception ex) {
				
						Log.e(TAG, "ERROR. Failed to join data receive thread.", ex);

					}

				}

			}

			Log.i(TAG, "INFO. Cancel data receive thread");

		}
		
		private void stopThread() {

			isAliveThread = false;

			try {

				if (reader != null)
					reader.close();
				
			} catch (Exception ex) {
				Log.e(TAG, "ERROR. Failed to close input stream.", ex);
			}

			try {

				if (writer != null)
					writer.close();
				
			} catch (Exception ex) {
				Log.e(TAG, "ERROR. Failed to close output stream.", ex);

			}
			
		}

		/**
		 * Appends whatever is available after the bytes kept so far, then parses every complete
		 * frame. Analyze returns the count left after shifting, which becomes the new end. For
		 * example, 10 bytes holding one 8-byte frame and 2 bytes of the next leave 2 at the front.
		 */
		@Override
		public void run() {
			Log.i(TAG, "INFO. Start data receive thread");

			int receiveBytes = 0, totalReceiveBytes = 0;
			byte[] recvBuffer = new byte[MAX_BUFFER_SIZE];

			isAliveThread = true;
			
			while (isAliveThread) {

				try {
					
					// Polls available() instead of blocking in read(), so the loop keeps seeing
					// the stop flag; it spins while no data arrives.
					if (reader.available() == 0)
						continue;

					receiveBytes = reader.read(recvBuffer, totalReceiveBytes, MAX_BUFFER_SIZE - totalReceiveBytes);

					Log.d(TAG, String.format("RECV. [%s] - [%d, %d]", 
							HexDump.dump(recvBuffer, totalReceiveBytes, receiveBytes), receiveBytes, totalReceiveBytes));

					totalReceiveBytes += receiveBytes;
					
					if (receiveBytes > 0) {
						
						while ( isAnalyzable(recvBuffer, totalReceiveBytes) ) {
							
							totalReceiveBytes = Analyze(recvBuffer, totalReceiveBytes);
							
						}
						
					}

				} catch (Exception e) {

					// Any read or parse error, including one from streams closed by stopThread(),
					// clears the flag and ends the loop.
					Log.e(TAG, "ERROR. Failed to receive data...", e);

					stopThread();
					
				}
				
			}

			Log.i(TAG, "INFO. Stop data receive thread");

		}


		/**
		 * A frame is complete once the buffer holds its length byte value plus the two checksum
		 * bytes; a first byte of 6 needs 8 buffered bytes.
		 */
		private boolean isAnalyzable(byte[] buf, int size) {
			int recvLen = 0;

			if (size <= 0) {
				return false;
			}

			recvLen = (buf[0] & 0xFF) + SE955_CHECKSUM_LENGTH;
			
			Log.d(TAG, "@@@@ DEBUG. isAnalyzable() - ["+ recvLen + ", " + size + "] - {"+ buf[0] + "}");

			if (recvLen <= size) {
				return true;
			}

			return false;
		}
		
		
		/**
		 * Parses the one complete frame at the front of buf, routes it, shifts any following bytes
		 * to index 0 and returns how many remain.
		 */
		private int Analyze(byte[] buf, int size) {

			int length = 0;
			int recvDataLength = 0;
			int copyLength = 0;
			int copyPos = 0;
			byte status = 0x00;
			
			byte[] recvData = null;
			SE955Command cmd = SE955Command.UNKNOWN;
			SE955MsgSrc msgSrc = null;
			short checksum = 0;

			ByteBuffer reader = null;

			reader = ByteBuffer.wrap(buf, 0, size);

			length = reader.get() & 0xFF;

			// A length byte below the header length cannot start a frame, so one byte is dropped to
			// resync and the rest is shifted to the front.
			if (length < SE955_HEADER_LENGTH) {
				
				copyPos = 1;
				copyLength = size - copyPos;

				if (copyLength > 0) {
					System.arraycopy(buf, copyPos, buf, 0, copyLength);
				}

				return copyLength;
			}

			cmd = SE955Command.valueOf(reader.get());

			msgSrc = SE955MsgSrc.valueOf(reader.get());
			status = reader.get();

			recvDataLength = length - SE955_HEADER_LENGTH;

			if (recvDataLength > 0) {

				recvData = new byte[recvDataLength];
				reader.get(recvData);

			} else {

				recvData = null;

			}
			
			// Read big-endian, matching addPacketChecksum. Afterwards the position sits just past
			// the frame, which validatePacketChecksum relies on.
			checksum = reader.getShort();

			if (!validatePacketChecksum(reader, checksum)) {
				
				Log.e(TAG, "ERROR. Failed to invalidate checksum");
				
				cmd = SE955Command.INVALID_CHECKSUM;
				recvData = null;

			}

			// Checked after the checksum, so a frame that fails both is reported as
			// INVALID_SOURCE_MESSAGE.
			if (msgSrc != SE955MsgSrc.Decoder) {
				
				Log.e(TAG, "ERROR. Failed to invalidate messagge source");
				
				cmd = SE955Command.INVALID_SOURCE_MESSAGE;
				recvData = null;

			}

			switch (cmd) {

			case EVENT:

				if ((recvData != null) && (recvData.length > 0)) {

					SSIEventType event = SSIEventType.valueOf(recvData[0]);

					Log.d(TAG, String.format("@@@@ DEBUG. RECV. %s [%d] {%s}", cmd.toString(), length, event.toString()));

					listener.onScannerEvent(event);
				}

				break;

			// A decode frame is acknowledged before parsing. It also ends decoding, stops any
			// reply watch and wakes a blocked sender without setting a reply.
			case DECODE_DATA:

				// Send to ACK
				cmdAck();

				synchronized (this) {
					decoding = false;
				}

				watchReset();

				commandResponse.cancel();

				// The payload is the barcode type byte, then text in the charset from
				// getCharSetName(); the first character of that text is the code id and the rest
				// is the barcode.
				if ((recvData != null) && (recvData.length > 1)) {

					SSIBarcodeType type = SSIBarcodeType.valueOf(recvData[0]);

					String data = new String(recvData, 1, recvData.length - 1, Charset.forName(getCharSetName()));

					char codeId = data.charAt(0);
					String barcode = data.substring(1);

					Log.d(TAG, String.format("@@@@ DEBUG. RECV. %s [%d] {[%s], [%c], '%s'}", cmd.toString(), length, type.toString(), codeId, barcode));

					listener.onDecodeEvent(type, codeId, barcode);

				}

				break;

			// These replies end a pending sendPacket with a response; other commands do not post
			// one.
			case ACK:
			case NAK:
			case PARAM_SEND:
			case REPLY_REVISION:
			case INVALID_CHECKSUM:
			case INVALID_SOURCE_MESSAGE:

				// A reply, even a rejected one, stops the timeout watch; other frames leave it running.
				watchReset();
				commandResponse.setResponse(cmd, recvData);
				
				Log.d(TAG, String.format("@@@@ DEBUG. RECV. %s [%d] - [%d]", cmd.toString(), length, (recvData == null) ? 0 : recvData.length));
				
				break;

			default:

				break;

			}

			// Skips the whole frame (header, payload and checksum), e.g. 8 bytes when the length
			// byte is 6.
			copyPos = length + SE955_CHECKSUM_LENGTH;
			copyLength = size - copyPos;

			if (copyLength > 0) {
				System.arraycopy(buf, copyPos, buf, 0, copyLength);
			}

			return copyLength;

		}

		/**
		 * Appends the 16-bit two's complement of the unsigned byte sum, so the bytes plus the
		 * checksum total zero modulo 65536. Bytes summing to 0x0123 give 0xFEDD.
		 */
		private void addPacketChecksum(ByteBuffer buf) {

			byte[] data = buf.array();
			short sum = 0;
			short checkSum = 0;

			for (int i = 0; i < data.length; i++) {

				sum += (short) data[i] & 0xFF;

			}

			checkSum = (short) (~sum + 1);

			buf.putShort(checkSum);

		}

		/**
		 * Recomputes that sum over the frame's first length bytes, found as the position after
		 * reading the checksum minus 2, and compares it with the received value. Position 8 means
		 * bytes 0 to 5 are summed.
		 */
		private boolean validatePacketChecksum(ByteBuffer buf, short checksum) {

			byte[] data = buf.array();
			
			short sum = 0;
			short dstCheckSum = 0;
			int length = buf.position() - SE955_CHECKSUM_LENGTH;

			for (int i = 0; i < length; i++) {
				sum += (short) (data[i] & 0xFF);
			}

			dstCheckSum = (short) ((~sum) + 1);

			if (dstCheckSum == checksum)
				return true;
			else
				return false;

		}

	}

}
