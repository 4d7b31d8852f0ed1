package com.ellevio.lib.util;

/**
 * Bytes as hex text for log lines, e.g. "07 C6 04 08".
 */
public class HexDump {

	public static String dump(byte[] data) {
		return data == null ? "" : dump(data, 0, data.length);
	}

	public static String dump(byte[] data, int offset, int length) {
		StringBuilder text = new StringBuilder();

		if (data == null) {
			return "";
		}

		for (int i = offset; i < offset + length && i < data.length; i++) {
			if (i > offset) {
				text.append(' ');
			}
			text.append(String.format("%02X", data[i] & 0xFF));
		}

		return text.toString();
	}
}
