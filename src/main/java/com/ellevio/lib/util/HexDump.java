package com.ellevio.lib.util;

/**
 * Bytes as hex text for log lines, e.g. "07 C6 04 08": HexUtil's dump, also for a whole buffer.
 */
public class HexDump extends HexUtil {

	public static String dump(byte[] data) {
		return data == null ? "" : dump(data, 0, data.length);
	}
}
