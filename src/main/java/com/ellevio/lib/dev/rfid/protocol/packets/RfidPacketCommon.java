/*
 * Holds the fixed header shared by the RFID host packets and parses it from a raw buffer.
 * Subclasses copy a parsed header through the copy constructor and then parse their own body,
 * whose size check relies on mLength. The header is a version byte, a flags byte, a 2-byte packet
 * type and a 2-byte length counted in 4-byte words.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.dev.rfid.protocol.type.HostPacketType;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.util.BitConvert;
import com.ellevio.lib.util.HexUtil;

import java.util.Locale;

public class RfidPacketCommon {
	
	private final static String TAG = RfidPacketCommon.class.getSimpleName();
	
	/**
	 * This is the size of one length unit; the body byte count is mLength times this value.
	 */
	protected static final int WORD_LEN = 4;
	
	public static final int MIN_BYTES = 8;
	public static final int MAX_BYTES = 256;
	
	protected byte mVersion;
	protected byte mFlags;
	protected HostPacketType mType;
	protected int mLength;
	
	public RfidPacketCommon() {
		mVersion = 0;
		mFlags = 0;
		mType = HostPacketType.RFID_PACKET_TYPE_UNKNOWN;
		mLength = 0;
	}
	
	public RfidPacketCommon(byte version, byte flags, HostPacketType type, int length) {
		mVersion = version;
		mFlags = flags;
		mType = type;
		mLength = length;
	}
	
	public RfidPacketCommon(RfidPacketCommon packet) {
		mVersion = packet.mVersion;
		mFlags = packet.mFlags;
		mType = packet.mType;
		mLength = packet.mLength;
	}
	
	public byte getVersion() {
		return mVersion;
	}
	
	public byte getFlags() {
		return mFlags;
	}
	
	public HostPacketType getType() {
		return mType;
	}
	
	public int getLength() {
		return mLength;
	}
		
	@Override
	public String toString() {
		return String.format(Locale.US, 
				"%02X, %02X, %s, %d", 
				mVersion, 
				mFlags, 
				mType, 
				mLength);
	}
	
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		// Eight bytes is the smallest header this method accepts.
		if ( length < MIN_BYTES ) {
			throw new IndexOutOfBoundsException();
		}
				
		mVersion = buffer[offset];
		mFlags = buffer[offset + 1];		
		
		try {
			mType = HostPacketType.valueOf(BitConvert.toShort(buffer, offset + 2));
			mLength = BitConvert.toShort(buffer, offset + 4);
		} catch ( Exception ex ) {
			// Logs a hex dump of the input before rethrowing, so the caller still receives the
			// original exception.
			ATLog.e(TAG, ex, "ERROR. parse([%s], %d, %d) - Failed to parsing header packet", HexUtil.dump(buffer, offset, length), offset, length);
			throw ex;
		}
	}

}
