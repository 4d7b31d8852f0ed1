package com.ellevio.lib.util;

public class StringUtil {

	/**
	 * Returns the string for a log line, each control or non-ASCII character shown as <XX>.
	 */
	public static String dump(String value) {
		StringBuilder buf = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (c < 0x20 || c > 0x7E) {
				buf.append(String.format("<%02X>", (int) c));
			} else {
				buf.append(c);
			}
		}
		return buf.toString();
	}
}
