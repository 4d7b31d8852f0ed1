/*
 * Decodes a carrier-info packet body that follows a common header already parsed and copied in
 * through the constructor. The body is two 4-byte integers and then two 2-byte shorts, read at
 * fixed offsets from the body start and exposed through getters and toString.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.util.BitConvert;

import java.util.Locale;

public class RfidPacketCarrierInfo extends RfidPacketCommon {
    protected int mTime;
    protected int mPLLDIVMULT;
    protected short mChannel;
    protected short mCWState;

    public RfidPacketCarrierInfo(RfidPacketCommon packet) {
        super(packet);
    }

    public int getTime() {
        return mTime;
    }

    public int getPLLDIVMULT() {
        return mPLLDIVMULT;
    }

    public short getChannel() {
        return mChannel;
    }

    public short getCWState() {
        return mCWState;
    }

    @Override
    public String toString() {
        return String.format(Locale.US,
                "[%s], %d, %d, %d, %d",
                super.toString(),
                mTime,
                mPLLDIVMULT,
                mChannel,
                mCWState);
    }

    @Override
    public void parse(byte[] buffer, int offset, int length) throws Exception {
        // The required size comes from the header's word count; for example, mLength 3 needs 12
        // bytes between offset and length.
        if ( (length - offset) < (mLength * WORD_LEN) ) {
            throw new IndexOutOfBoundsException();
        }

        mTime = BitConvert.toInteger(buffer, offset);
        mPLLDIVMULT = BitConvert.toInteger(buffer, offset + 4);
        // Bytes 8 to 11 hold the channel and the CW state as two shorts.
        mChannel = BitConvert.toShort(buffer, offset + 8);
        mCWState = BitConvert.toShort(buffer, offset + 10);
    }
}
