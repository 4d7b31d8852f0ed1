/*
 * Decodes a tag-access result packet body: time stamp, access command, backscatter and MAC error
 * codes, written word count and any returned tag data as a hex string. Fields sit at fixed offsets
 * from the body start. The header's word count both bounds the body and sizes the data.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.dev.rfid.protocol.type.AccessCommand;
import com.ellevio.lib.util.BitConvert;
import com.ellevio.lib.util.HexUtil;

import java.util.Locale;

public class RfidPacketTagAccess extends RfidPacketCommon {
	
	protected int mTime = 0;
	protected AccessCommand mAccessCommand = AccessCommand.Unknown;
	protected int mBackscatterErrorCode = 0;
	protected int mMacAccessErrorCode = 0;
	protected int mWriteWordCount = 0;
	protected String mData = "";
	
	public RfidPacketTagAccess(RfidPacketCommon packet) {
		super(packet);
	}
	
	public int getTime() {
		return mTime;
	}
	
	public AccessCommand getAccessCommand() {
		return mAccessCommand;
	}
	
	public int getBackscatterErrorCode() {
		return mBackscatterErrorCode;
	}
	
	public int getMacAccessErrorCode() {
		return mMacAccessErrorCode;
	}
	
	public int getWriteWordCount() {
		return mWriteWordCount;
	}
	
	public String getData() {
		return mData;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US, 
				"[%s], %s, %s, %02X, %04X, %d, [%s]", 
				super.toString(),
				mTime,
				mAccessCommand,
				mBackscatterErrorCode,
				mMacAccessErrorCode,
				mWriteWordCount,
				mData);
	}

	@Override
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		if ( ( length - offset ) < ( mLength * WORD_LEN ) ) {
			throw new IndexOutOfBoundsException();
		}
		
		mTime = BitConvert.toInteger(buffer,offset);
		// Single bytes at 4 and 5 give the command and the backscatter error. The 2-byte values at
		// 6 and 8 follow, and bytes 10 and 11 are not read.
		mAccessCommand = AccessCommand.valueOf(buffer[offset + 4]);
		mBackscatterErrorCode = buffer[offset + 5];
		mMacAccessErrorCode = BitConvert.toShort(buffer, offset + 6);
		mWriteWordCount = BitConvert.toShort(buffer, offset + 8);
		
		// Data runs from byte 12 to the end of the body; for example, mLength 5 yields 8 bytes.
		if ( mLength > 3 ) {
			mData = HexUtil.toHexString(buffer,offset + 12, (mLength * WORD_LEN) - 12);
		}
	}
	
}
