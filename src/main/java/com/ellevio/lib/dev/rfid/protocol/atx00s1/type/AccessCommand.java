/*
 * Maps tag access operations to one-byte codes and looks up a code by scanning the constants, with
 * Unknown as the fallback.
 */
package com.ellevio.lib.dev.rfid.protocol.atx00s1.type;

public enum AccessCommand
{
	Unknown(0),
	Read(0xC2),
	Write(0xC3),
	Kill(0xC4),
	Lock(0xC5),
    Access(0xC6),
    BlockWrite(0xC7),
    BlockErase(0xC8),
    QT(0xC9);

	private final byte mCode;

	private AccessCommand(int code)
	{
		mCode = (byte)code;
	}

	public int getCode()
	{
		return mCode;
	}

	/**
	 * The first match in declaration order wins, and Unknown is also returned for zero.
	 */
	public static AccessCommand valueOf(int code)
	{
		for (AccessCommand v : values())
		{
			if (v.getCode() == code)
			{
				return v;
			}
		}
		return Unknown;
	}
}
