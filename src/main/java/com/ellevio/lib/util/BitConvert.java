package com.ellevio.lib.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the 16- and 32-bit fields of the RFID host packets, which put the low byte first
 * (little-endian), so a type field of 05 00 is 0x0005.
 */
public class BitConvert {

	public static short toShort(byte[] buffer, int offset) {
		return ByteBuffer.wrap(buffer, offset, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
	}

	public static int toInteger(byte[] buffer, int offset) {
		return ByteBuffer.wrap(buffer, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}
}
