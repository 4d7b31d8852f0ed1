/*
 * Decodes the body of an OEM configuration read reply into an address and its data word. These are
 * two consecutive 4-byte integers after the header copied in through the constructor.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.util.BitConvert;

import java.util.Locale;

public class RfidPacketOemcfgRead extends RfidPacketCommon {
	
	protected int mAddress = 0;
	protected int mData = 0;

	public RfidPacketOemcfgRead(RfidPacketCommon packet) {
		super(packet);
	}
	
	public int getAddress() {
		return mAddress;
	}
	
	public int getData() {
		return mData;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US,
				"[%s], %d, %d",
				super.toString(),
				mAddress,
				mData);
	}

	@Override
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		// Only the mLength words are checked, while the two integers span 8 bytes.
		if ( ( length - offset ) < ( mLength * WORD_LEN ) ) {
			throw new IndexOutOfBoundsException();
		}

		mAddress = BitConvert.toInteger(buffer, offset);
		mData = BitConvert.toInteger(buffer, offset + 4);
	}
}
