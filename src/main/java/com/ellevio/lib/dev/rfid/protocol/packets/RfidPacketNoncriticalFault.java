/*
 * Decodes a noncritical-fault packet body into a time stamp, fault type, fault subtype and context
 * value, reading each one only if enough bytes remain after offset.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.util.BitConvert;

import java.util.Locale;

public class RfidPacketNoncriticalFault extends RfidPacketCommon {
	
	protected int mTime = 0;
	protected short mFaultType = 0;
	protected short mFaultSubType = 0;
	protected int mContext = 0;
	
	public RfidPacketNoncriticalFault(RfidPacketCommon packet) {
		super(packet);
	}

	public int getTime() {
		return mTime;
	}
	
	public short getFaultType() {
		return mFaultType;
	}
	
	public short getFaultSubType() {
		return mFaultSubType;
	}

	public int getContext() {
		return mContext;
	}

	@Override
	public String toString() {
		return String.format(Locale.US, 
				"[%s], %d, %04X, %04X, %08X", 
				super.toString(), 
				mTime,
				mFaultType,
				mFaultSubType,
				mContext);
	}

	@Override
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		// The mLength words must fit first, so the per-field checks below only matter for short
		// bodies such as mLength 2.
		if ( ( length - offset ) < ( mLength * WORD_LEN ) ) {
			throw new IndexOutOfBoundsException();
		}

		/*
		 * 필드마다 남은 길이를 순차적으로 확인한다.
		 */
		
		if ( ( length - offset ) >= 4 ) {
			mTime = BitConvert.toInteger(buffer, offset);
		}
		if ( ( length - offset ) >= 6 ) {
			mFaultType = BitConvert.toShort(buffer, offset + 4);
		}
		// With exactly 8 bytes remaining, time, type and subtype are read, and the context keeps
		// its previous value, which is 0 on a fresh object.
		if ( ( length - offset ) >= 8 ) {
			mFaultSubType = BitConvert.toShort(buffer, offset + 6);
		}
		if ( ( length - offset ) >= 12 ) {
			mContext = BitConvert.toInteger(buffer, offset + 8);
		}		
	}

}
