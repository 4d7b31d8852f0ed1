/*
 * Turns the payload of an already built common packet into a time value that getTime and toString
 * expose.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.util.BitConvert;

import java.util.Locale;

/**
 * Payload holds a single 32-bit time, 4 bytes in all.
 */
public class RfidPacketTime extends RfidPacketCommon {
	
	/**
	 * Stays 0 until parse succeeds.
	 */
	protected int mTime = 0;

	public RfidPacketTime(RfidPacketCommon packet) {
		super(packet);
	}
	
	public int getTime() {
		return mTime;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US,
				"[%s], %d",
				super.toString(),
				mTime);
	}
	
	@Override
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		// Throws IndexOutOfBoundsException when length minus offset is below mLength * WORD_LEN,
		// so a short buffer never reaches the read.
		if ( ( length - offset ) < ( mLength * WORD_LEN ) ) {
			throw new IndexOutOfBoundsException();
		}
		
		mTime = BitConvert.toInteger(buffer, offset);
	}

}
