package com.ellevio.stubs;

import com.ellevio.lib.dev.barcode.honeywell.HoneywellCommand;
import com.ellevio.lib.dev.barcode.honeywell.HoneywellResponse;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName;
import com.ellevio.lib.dev.barcode.honeywell.type.Barcode2dType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Honeywell N3600 2D scan engine, on the engine end of a SerialPair. It takes menu
 * commands (prefix, items "tag value" joined by ";", terminator "."): each item is answered with
 * its tag, its value (kept on a set, the kept one on a query "?", its range on "*") and a status
 * (ACK; ENQ for an unknown tag; NAK for a value outside the range it was given), and the reply
 * ends with the terminator. DEFALT restores the values it started with. decode() sends a decoded
 * barcode: the code id, the text, then CR.
 */
public class N3600Engine {

	private static final char TERMINATOR = '.';
	private static final String DEFAULT = "DEFALT";
	private static final String UNSET = "0";

	private final FileInputStream mInput;
	private final FileOutputStream mOutput;
	private final Thread mThread;
	private volatile boolean mRunning = true;

	private final String mRevision;
	private final Map<String, String> mValues = new HashMap<>();
	private final Map<String, int[]> mRanges = new HashMap<>();

	public N3600Engine(File engineEnd, String revision) throws IOException {
		mInput = new FileInputStream(engineEnd);
		mOutput = new FileOutputStream(engineEnd);
		mRevision = revision;
		reset();
		mThread = new Thread(this::run, "N3600Engine");
		mThread.start();
	}

	/** The range the engine reports for a tag and holds its values to. */
	public synchronized void setRange(String tag, int min, int max) {
		mRanges.put(tag, new int[] { min, max });
	}

	public void decode(Barcode2dType type, String text) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		data.write(type.getCode());
		data.write(text.getBytes(StandardCharsets.UTF_8));
		data.write('\r');
		send(data.toByteArray());
	}

	public void close() throws IOException {
		mRunning = false;
		try {
			mThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		mInput.close();
		mOutput.close();
	}

	private void reset() {
		mValues.clear();
		mValues.put(HoneywellParamName.Revision.getTag(), mRevision);
	}

	private synchronized void send(byte[] data) throws IOException {
		mOutput.write(data);
		mOutput.flush();
	}

	private void run() {
		StringBuilder command = new StringBuilder();
		byte[] buffer = new byte[256];
		while (mRunning) {
			try {
				int size = mInput.available();
				if (size == 0) {
					Thread.sleep(5);
					continue;
				}
				size = mInput.read(buffer, 0, Math.min(size, buffer.length));
				for (int i = 0; i < size; i++) {
					char c = (char) (buffer[i] & 0xFF);
					if (c != TERMINATOR) {
						command.append(c);
						continue;
					}
					String reply = answer(command.toString()) + TERMINATOR;
					command.setLength(0);
					send(reply.getBytes(StandardCharsets.ISO_8859_1));
				}
			} catch (IOException | InterruptedException e) {
				mRunning = false;
			}
		}
	}

	private synchronized String answer(String command) {
		String prefix = HoneywellCommand.Menu.getPrefix();
		if (command.startsWith(prefix)) {
			command = command.substring(prefix.length());
		}
		if (command.equals(DEFAULT)) {
			reset();
			return DEFAULT + status(HoneywellResponse.ACK);
		}

		StringBuilder reply = new StringBuilder();
		for (String item : command.split(";")) {
			if (reply.length() > 0) {
				reply.append(';');
			}
			if (HoneywellParamName.valueOf(item, 0) == HoneywellParamName.Unknown) {
				reply.append(item).append(status(HoneywellResponse.ENQ));
				continue;
			}
			String tag = item.substring(0, HoneywellParamName.COMMAND_LENGTH);
			String value = item.substring(HoneywellParamName.COMMAND_LENGTH);
			int[] range = mRanges.get(tag);
			HoneywellResponse response = HoneywellResponse.ACK;
			if (value.equals("?")) {
				value = mValues.getOrDefault(tag, UNSET);
			} else if (value.equals("*")) {
				value = range == null ? UNSET + "-" + UNSET : range[0] + "-" + range[1];
			} else if (range != null && !inRange(value, range)) {
				response = HoneywellResponse.NAK;
			} else {
				mValues.put(tag, value);
			}
			reply.append(tag).append(value).append(status(response));
		}
		return reply.toString();
	}

	private static boolean inRange(String value, int[] range) {
		try {
			int number = Integer.parseInt(value);
			return number >= range[0] && number <= range[1];
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static char status(HoneywellResponse response) {
		return (char) response.getCode();
	}
}
