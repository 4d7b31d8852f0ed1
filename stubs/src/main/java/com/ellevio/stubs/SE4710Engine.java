package com.ellevio.stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an SE4710 2D scan engine speaking SSI, on the engine end of a SerialPair. It frames
 * and checks SSI packets (length, opcode, source, status, data, 16-bit two's complement checksum),
 * NAKs a bad one, answers REQUEST_REVISION with a revision whose field after the fourth space is
 * its engine code, ACKs PARAM_SEND and keeps the values, answers PARAM_REQUEST with the kept values
 * (PARAM_SEND from the decoder), forgets them on PARAM_DEFAULTS, ACKs the other commands, and on
 * START_DECODE sends DECODE_DATA for the barcode in front of it (setBarcode).
 */
public class SE4710Engine {

	private static final int REQUEST_REVISION = 0xA3;
	private static final int REPLY_REVISION = 0xA4;
	private static final int PARAM_SEND = 0xC6;
	private static final int PARAM_REQUEST = 0xC7;
	private static final int PARAM_DEFAULTS = 0xC8;
	private static final int ACK = 0xD0;
	private static final int NAK = 0xD1;
	private static final int START_DECODE = 0xE4;
	private static final int DECODE_DATA = 0xF3;

	private static final int SOURCE_DECODER = 0x00;
	private static final int SOURCE_HOST = 0x04;
	private static final int NAK_RESEND = 0x01;
	private static final int NAK_BAD_CONTEXT = 0x02;

	private final int mEngineCode;
	private final FileInputStream mIn;
	private final FileOutputStream mOut;
	private final Thread mThread;
	private volatile boolean mRunning = true;

	// parameter number (hex) -> value byte, as the host sent them
	private final Map<String, Byte> mParams = new LinkedHashMap<String, Byte>();
	private volatile byte[] mBarcode;

	public SE4710Engine(File engineEnd, int engineCode) throws IOException {
		mEngineCode = engineCode;
		mIn = new FileInputStream(engineEnd);
		mOut = new FileOutputStream(engineEnd);
		mThread = new Thread(this::run, "SE4710Engine");
		mThread.start();
	}

	/**
	 * Puts a barcode in front of the engine: its SSI code type, code id and text (in the charset
	 * the barcode holds). Each START_DECODE decodes it.
	 */
	public void setBarcode(int type, char codeId, String text, String charsetName) {
		byte[] data = (codeId + text).getBytes(Charset.forName(charsetName));
		byte[] barcode = new byte[data.length + 1];
		barcode[0] = (byte) type;
		System.arraycopy(data, 0, barcode, 1, data.length);
		mBarcode = barcode;
	}

	public void close() {
		mRunning = false;
		try {
			mThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		try {
			mIn.close();
			mOut.close();
		} catch (IOException e) {
			// closed already
		}
	}

	private void run() {
		byte[] buf = new byte[4096];
		int size = 0;
		try {
			while (mRunning) {
				if (mIn.available() == 0) {
					Thread.sleep(2);
					continue;
				}
				int count = mIn.read(buf, size, buf.length - size);
				if (count < 0) {
					break;
				}
				size += count;
				while (size > 0) {
					int length = buf[0] & 0xFF;
					if (length == 0) {
						// the host's wake-up byte
						size = drop(buf, size, 1);
						continue;
					}
					if (size < length + 2) {
						break;
					}
					handle(Arrays.copyOf(buf, length + 2));
					size = drop(buf, size, length + 2);
				}
			}
		} catch (IOException | InterruptedException e) {
			mRunning = false;
		}
	}

	private static int drop(byte[] buf, int size, int count) {
		System.arraycopy(buf, count, buf, 0, size - count);
		return size - count;
	}

	private void handle(byte[] packet) throws IOException {
		int length = packet[0] & 0xFF;
		int opcode = packet[1] & 0xFF;
		byte[] data = Arrays.copyOfRange(packet, 4, length);

		if (checksum(packet, length) != (((packet[length] & 0xFF) << 8) | (packet[length + 1] & 0xFF))) {
			send(NAK, new byte[] { NAK_RESEND });
			return;
		}
		if (packet[2] != SOURCE_HOST) {
			send(NAK, new byte[] { NAK_BAD_CONTEXT });
			return;
		}

		switch (opcode) {
		case ACK:
		case NAK:
			break;
		case REQUEST_REVISION:
			ByteArrayOutputStream revision = new ByteArrayOutputStream();
			revision.writeBytes("PAAFLS00-001-R00 N 2 1 ".getBytes());
			revision.write(mEngineCode);
			send(REPLY_REVISION, revision.toByteArray());
			break;
		case PARAM_SEND:
			// beep code, then each parameter number and its value byte
			for (int pos = 1; pos < data.length;) {
				int numberLength = numberLength(data[pos]);
				String number = hex(data, pos, numberLength);
				pos += numberLength;
				synchronized (mParams) {
					mParams.put(number, data[pos++]);
				}
			}
			send(ACK, null);
			break;
		case PARAM_REQUEST:
			ByteArrayOutputStream values = new ByteArrayOutputStream();
			values.write(0xFF);
			for (int pos = 0; pos < data.length;) {
				int numberLength = numberLength(data[pos]);
				String number = hex(data, pos, numberLength);
				Byte value;
				synchronized (mParams) {
					value = mParams.get(number);
				}
				if (value != null) {
					values.write(data, pos, numberLength);
					values.write(value);
				}
				pos += numberLength;
			}
			send(PARAM_SEND, values.toByteArray());
			break;
		case PARAM_DEFAULTS:
			synchronized (mParams) {
				mParams.clear();
			}
			send(ACK, null);
			break;
		case START_DECODE:
			send(ACK, null);
			byte[] barcode = mBarcode;
			if (barcode != null) {
				send(DECODE_DATA, barcode);
			}
			break;
		default:
			send(ACK, null);
			break;
		}
	}

	// 0xF0/0xF1/0xF2 lead a two-byte parameter number, 0xF8 a three-byte one
	private static int numberLength(byte first) {
		int b = first & 0xFF;
		return b == 0xF8 ? 3 : (b >= 0xF0 && b <= 0xF2) ? 2 : 1;
	}

	private static String hex(byte[] data, int pos, int count) {
		StringBuilder text = new StringBuilder();
		for (int i = pos; i < pos + count; i++) {
			text.append(String.format("%02X", data[i] & 0xFF));
		}
		return text.toString();
	}

	private static int checksum(byte[] packet, int length) {
		int sum = 0;
		for (int i = 0; i < length; i++) {
			sum += packet[i] & 0xFF;
		}
		return -sum & 0xFFFF;
	}

	private void send(int opcode, byte[] data) throws IOException {
		int length = 4 + (data == null ? 0 : data.length);
		byte[] packet = new byte[length + 2];
		packet[0] = (byte) length;
		packet[1] = (byte) opcode;
		packet[2] = SOURCE_DECODER;
		packet[3] = 0x00;
		if (data != null) {
			System.arraycopy(data, 0, packet, 4, data.length);
		}
		int sum = checksum(packet, length);
		packet[length] = (byte) (sum >> 8);
		packet[length + 1] = (byte) sum;
		mOut.write(packet);
		mOut.flush();
	}
}
