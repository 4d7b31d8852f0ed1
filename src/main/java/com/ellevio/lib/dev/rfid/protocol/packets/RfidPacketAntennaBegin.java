/*
 * Holds the body of an antenna-begin packet. It is built from an already parsed common header, and
 * parse then reads one 4-byte integer at the body offset as the antenna id.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.util.BitConvert;

import java.util.Locale;

public class RfidPacketAntennaBegin extends RfidPacketCommon {
	
	protected int mAntennaId = 0;

	public RfidPacketAntennaBegin(RfidPacketCommon packet) {
		super(packet);
	}
	
	public int getAntenna() {
		return mAntennaId;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US,
				"[%s], %d",
				super.toString(),
				mAntennaId);
	}
	
	@Override
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		// mLength counts 4-byte words, so a one-word body needs length minus offset of at least 4.
		if ( ( length - offset ) < ( mLength * WORD_LEN ) ) {
			throw new IndexOutOfBoundsException();
		}
		
		mAntennaId = BitConvert.toInteger(buffer, offset);
	}


}
