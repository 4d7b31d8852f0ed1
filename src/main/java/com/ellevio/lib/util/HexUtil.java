package com.ellevio.lib.util;

/**
 * Hex text for byte ranges: dump for logs, toHexString for tag data.
 */
public class HexUtil {

	/**
	 * Bytes as hex pairs split by spaces, e.g. "01 00 05 00". Stops at the end of the buffer.
	 */
	public static String dump(byte[] buffer, int offset, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = offset; i < offset + length && i < buffer.length; i++) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(String.format("%02X", buffer[i]));
		}
		return sb.toString();
	}

	/**
	 * Bytes as one run of upper-case hex pairs, e.g. "3000E200".
	 */
	public static String toHexString(byte[] buffer, int offset, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = offset; i < offset + length; i++) {
			sb.append(String.format("%02X", buffer[i]));
		}
		return sb.toString();
	}
}
