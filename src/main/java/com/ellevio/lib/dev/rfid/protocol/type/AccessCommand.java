/*
 * Maps access operation codes to named constants and resolves a code back to its constant by
 * scanning every value, with Unknown as the fallback.
 */
package com.ellevio.lib.dev.rfid.protocol.type;

public enum AccessCommand {

    Unknown(0x0000),
    Read(0x00C2),
    Write(0x00C3),
    Kill(0x00C4),
    Lock(0x00C5),
    Access(0x00C6),
    BlockWrite(0x00C7),
    BlockErase(0x00C8),
    QT(0x00C9);

    private final byte mCode;

    AccessCommand(int commandCode) {
        // Only the low eight bits of the code are kept.
        mCode = (byte) commandCode;
    }

    public int getCode() {
        return mCode;
    }

    public static AccessCommand valueOf(int commandCode) {

        for (AccessCommand command : values()) {

            if (command.getCode() == commandCode) {
                return command;
            }
        }

        return Unknown;
    }
}
