/*
 * Decodes a command-begin packet body into a MAC command and a time value. It reads from the body
 * start that follows a header parsed by the base class and copied in through the constructor.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.dev.rfid.protocol.type.MacCommand;
import com.ellevio.lib.util.BitConvert;

import java.util.Locale;

public class RfidPacketCommandBegin extends RfidPacketCommon {
	
	/**
	 * Stays CMD_NONE until parse runs.
	 */
	protected MacCommand mCommand = MacCommand.CMD_NONE;
	protected int mTime = 0;
	
	public RfidPacketCommandBegin(RfidPacketCommon packet) {
		super(packet);
	}
	
	public MacCommand getCommand() {
		return mCommand;
	}
	
	public int getTime() {
		return mTime;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US,
				"[%s], %s, %d",
				super.toString(),
				mCommand,
				mTime);
	}
	
	@Override
	public void parse(byte[] buffer, int offset, int length) throws Exception {
		
		if ( ( length - offset ) < ( mLength * WORD_LEN ) ) {
			throw new IndexOutOfBoundsException();
		}
		
		// The first 4-byte integer is mapped to a MacCommand, and the time follows at byte 4.
		mCommand = MacCommand.valueOf(BitConvert.toInteger(buffer, offset));
		mTime = BitConvert.toInteger(buffer, offset + 4);		
	}

}
