/*
 * Names the MAC command codes 0x00 to 0x2D, each kept as one byte, and turns a raw code back into
 * its constant by scanning all values, with CMD_NONE as the fallback.
 */
package com.ellevio.lib.dev.rfid.protocol.type;

public enum MacCommand {

    CMD_NONE(0X00),
    CMD_NV_MEM_UPDATE(0X01),
    CMD_WROEM(0X02),
    CMD_RDOEM(0X03),
    CMD_ENGTEST(0X04),
    CMD_MBPRDREG(0X05),
    CMD_MBPWRREG(0X06),
    CMD_RESERVED_07(0X07),
    CMD_RESERVED_08(0X08),
    CMD_RESERVED_09(0X09),
    CMD_RESERVED_0A(0X0A),
    CMD_RESERVED_0B(0X0B),
    CMD_RDGPIO(0X0C),
    CMD_WRGPIO(0X0D),
    CMD_CFGGPIO(0X0E),
    CMD_18K6CINV(0X0F),
    CMD_18K6CREAD(0X10),
    CMD_18K6CWRITE(0X11),
    CMD_18K6CLOCK(0X12),
    CMD_18K6CKILL(0X13),
    CMD_SETPWRMGMTCFG(0X14),
    CMD_CLRERR(0X15),
    CMD_RESERVED_16(0X16),
    CMD_CWON(0X17),
    CMD_CWOFF(0X18),
    CMD_UPDATELINKPROFILE(0X19),
    CMD_RESERVED_1A(0X1A),
    CMD_CALIBRATE_GG(0X1B),
    CMD_LPROF_RDXCVRREG(0X1C),
    CMD_LPROF_WRXCVRREG(0X1D),
    CMD_18K6CBLOCKERASE(0X1E),
    CMD_18K6CBLOCKWRITE(0X1F),
    CMD_POP_SPURWATABLE(0X20),
    CMD_UPDATESENSORCOEFF(0X21),
    CMD_TX_RANDOM_DATA(0X22),
    CMD_18K6CQT(0X23),
    CMD_CALIBRATE_DC_OFFSET(0X24),
    CMD_OEM_STRING_READ(0X25),
    CMD_OEM_STRING_WRITE(0X26),
    CMD_SET_FREQUENCY(0X27),
    CMD_FLUSH_OEM(0X28),
    CMD_KEY_GEN(0X29),
    CMD_FORMAT_OEM(0X2A),
    CMD_CALIBRATE_LBT_RSSI(0X2B),
    CMD_CALIBRATE_PA_BIAS(0X2C),
    CMD_INJECT_RANDOM_TX(0X2D);

    private final byte mValue;

    MacCommand(int value) {
        mValue = (byte) value;
    }

    public byte getValue() {
        return mValue;
    }

    public static MacCommand valueOf(int value) {

        for(MacCommand v : values()) {

            // Casting the argument to byte makes only its low eight bits count, so 0x110 matches
            // CMD_18K6CREAD (0x10); every declared code is below 0x80, so the cast never changes
            // its sign.
            if (v.getValue() == (byte) value) {
                return v;
            }
        }

        // An unmatched code such as 0x2E gives CMD_NONE, the same result as code 0x00, so callers
        // cannot tell the two apart.
        return CMD_NONE;
    }
}
