/*
 * Pairs each MAC command with a one-byte value and maps integers back to commands, falling back to
 * CMD_NONE when nothing matches.
 */
package com.ellevio.lib.dev.rfid.protocol.atx00s1.type;

public enum MacCommand
{
	CMD_NONE(0x00),
	CMD_NV_MEM_UPDATE(0x01),
	CMD_WROEM(0x02),
	CMD_RDOEM(0x03),
	
	CMD_ENGTEST(0x04),
	CMD_MBPRDREG(0x05),
	CMD_MBPWRREG(0x06),
	CMD_RESERVED_07(0x07),
	CMD_RESERVED_08(0x08),
	CMD_RESERVED_09(0x09),
	CMD_RESERVED_0A(0x0A),
	CMD_RESERVED_0B(0x0B),
	
	CMD_RDGPIO(0x0C),
	CMD_WRGPIO(0x0D),
	CMD_CFGGPIO(0x0E),

	CMD_18K6CINV(0x0f),
	CMD_18K6CREAD(0x10),
	CMD_18K6CWRITE(0x11),
	CMD_18K6CLOCK(0x12),
	CMD_18K6CKILL(0x13),
	CMD_SETPWRMGMTCFG(0x14),
	
	CMD_CLRERR(0x15),
	CMD_RESERVED_16(0x16),
	CMD_CWON(0x17),
	CMD_CWOFF(0x18),
	CMD_UPDATELINKPROFILE(0x19),
	CMD_RESERVED_1A(0x1A),
	
	CMD_CALIBRATE_GG(0x1B),
	CMD_LPROF_RDXCVRREG(0x1C),
	CMD_LPROF_WRXCVRREG(0x1D),
	CMD_18K6CBLOCKERASE(0x1E),
	CMD_18K6CBLOCKWRITE(0x1F),
	CMD_POP_SPURWATABLE(0x20),
	CMD_UPDATESENSORCOEFF(0x21),
	CMD_TX_RANDOM_DATA(0x22),

	CMD_18K6CQT(0x23),
	CMD_CALIBRATE_DC_OFFSET(0x24),
	CMD_OEM_STRING_READ(0x25),
	CMD_OEM_STRING_WRITE(0x26),
	CMD_SET_FREQUENCY(0x27),
	CMD_FLUSH_OEM(0x28),
	CMD_KEY_GEN(0x29),
	CMD_FORMAT_OEM(0x2A),
	CMD_CALIBRATE_LBT_RSSI(0x2B),
	CMD_CALIBRATE_PA_BIAS(0x2C),
	CMD_INJECT_RANDOM_TX(0x2D);

	/**
	 * Every constant's value lies in 0x00..0x2D, so the narrowing cast in the constructor leaves
	 * it unchanged.
	 */
	private final byte mValue;

	private MacCommand(int value)
	{
		mValue = (byte)value;
	}

	public byte getValue()
	{
		return mValue;
	}
	
	/**
	 * Truncates the argument to its low byte before comparing, so 0x10F resolves like 0x0F to
	 * CMD_18K6CINV. Unmatched values such as 0x2E return CMD_NONE, the same result as an actual
	 * 0x00.
	 */
	public static MacCommand valueOf(int value)
	{
		for (MacCommand v : values())
		{
			if (v.getValue() == (byte)value)
			{
				return v;
			}
		}
		return CMD_NONE;
	}
}
