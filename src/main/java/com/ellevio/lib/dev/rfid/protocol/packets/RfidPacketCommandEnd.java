/*
 * Decodes a command-end packet body into a time value and a MAC status. Before reading, it uses
 * the word count from the header copied in through the constructor to check the body size.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.dev.rfid.protocol.type.MacError;
import com.ellevio.lib.util.BitConvert;

import java.util.Locale;

public class RfidPacketCommandEnd extends RfidPacketCommon {
	
	protected int mTime = 0;
	/**
	 * Reads as success until parse replaces it.
	 */
	protected MacError mStatus = MacError.MACERR_SUCCESS;
	
	public RfidPacketCommandEnd(RfidPacketCommon packet) {
		super(packet);
	}
	
	public int getTime() {
		return mTime;
	}
	
	public MacError getStatus() {
		return mStatus;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US,
				"[%s], %d, %s",
				super.toString(),
				mTime,
				mStatus);
	}
	
	@Override
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		
		if ( ( length - offset) < (mLength * WORD_LEN) ) {
			throw new IndexOutOfBoundsException();
		}
		
		mTime = BitConvert.toInteger(buffer, offset);
		// The status is the second 4-byte integer.
		mStatus = MacError.valueOf(BitConvert.toInteger(buffer, offset + 4));
	}

}
