/*
 * Decodes an inventory packet body: a time stamp, two compressed RSSI bytes converted to decibels,
 * antenna control, RSSI, phase, a channel/antenna byte and the tag data as hex. The body is read
 * by the four-argument parse, whose flag strips a trailing 2-byte CRC16; the inherited
 * three-argument parse reads a header instead.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import com.ellevio.lib.util.BitConvert;
import com.ellevio.lib.util.HexUtil;

import java.util.Locale;

public class RfidPacketInventory extends RfidPacketCommon {
	
	protected int mTime = 0;
	protected double mNBRssi = 0;
	protected double mWBRssiOther = 0;
	protected short mAntennaControl;
	protected short mRssi = 0;
	protected byte mPhase = 0;
	protected byte mChannelIndexAntenna = 0;
	protected String mData = "";
	
	public RfidPacketInventory(RfidPacketCommon packet) {
		super(packet);
	}
	
	public int getTime() {
		return mTime;
	}
	
	public double getNBRssi() {
		return mNBRssi;
	}
	
	public double getWBRssiOther() {
		return mWBRssiOther;
	}
	
	public short getAntennaControl() {
		return mAntennaControl;
	}
	
	public short getRssi() {
		return mRssi;
	}
	
	public byte getPhase() {
		return mPhase;
	}
	
	public byte getChannelIndexAntenna() {
		return mChannelIndexAntenna;
	}
	
	public String getData() {
		return mData;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US, 
				"[%s], %d, %.2f, %.2f, %d, %d, %d, %d, [%s]", 
				super.toString(),
				mTime,
				mNBRssi,
				mWBRssiOther,
				mAntennaControl,
				mRssi,
				mPhase,
				mChannelIndexAntenna,
				mData);
	}

	public void parse(byte[] buffer, int offset, int length, boolean isCrc16) throws Exception {
		if ( ( length - offset ) < ( mLength * WORD_LEN ) ) {
			throw new IndexOutOfBoundsException();
		}
		
		mTime = BitConvert.toInteger(buffer,offset);
		mNBRssi = getMantissa3(buffer[offset + 4]);
		mWBRssiOther = getMantissa4(buffer[offset + 5]);
		mAntennaControl = BitConvert.toShort(buffer, offset + 6);
		mRssi = BitConvert.toShort(buffer, offset + 8);
		mPhase = buffer[offset + 10];
		mChannelIndexAntenna = buffer[offset + 11];
		
		// Data starts at byte 12, so only bodies longer than 3 words carry any. For example,
		// mLength 6 gives 24 body bytes and 12 data bytes, or 10 when the CRC16 is dropped.
		if ( mLength > 3 ) {
			if ( isCrc16 ) {
				mData = HexUtil.toHexString(buffer, offset + 12, (mLength * WORD_LEN) - 14);
			} else {
				mData = HexUtil.toHexString(buffer, offset + 12, (mLength * WORD_LEN) - 12);
			}
		}
		
	}
	
	/**
	 * The low 3 bits are the mantissa and the next 5 are the exponent. For example, 0x48 gives
	 * mantissa 0 and exponent 9, so (1/8)*512 = 64, about 36.12 dB.
	 */
	private double getMantissa3(byte data) {

		double mantissa = (data) & 0x07;
		double exponent = (data >> 3) & 0x1F;

		double dValue = (1 + mantissa) / Math.pow(2, 3);
		double dPower = Math.pow(2, exponent);
		return 20 * Math.log10(dValue * dPower);
	}

	/**
	 * Uses 4 mantissa bits and 4 exponent bits with the same divisor of 8. For example, 0x52 gives
	 * 3/8*32 = 12, about 21.58 dB.
	 */
	private double getMantissa4(byte data) {

		double mantissa = (data) & 0x0F;
		double exponent = (data >> 4) & 0x0F;

		double dValue = (1 + mantissa) / Math.pow(2, 3);
		double dPower = Math.pow(2, exponent);
		return 20 * Math.log10(dValue * dPower);
	}

}
