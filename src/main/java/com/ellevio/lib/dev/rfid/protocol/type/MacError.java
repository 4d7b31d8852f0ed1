package com.ellevio.lib.dev.rfid.protocol.type;

public enum MacError {

    MACERR_SUCCESS(0x0000),

    /**
     * What valueOf returns for a status that matches no other constant.
     */
    MACERR_UNKNOWN(0xFFFF);

    private final int mValue;

    MacError(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any status other than a listed code returns MACERR_UNKNOWN, so a failure never reads as
     * MACERR_SUCCESS.
     */
    public static MacError valueOf(int value) {

        for (MacError v : values()) {

            if (v.getValue() == value) {
                return v;
            }
        }

        return MACERR_UNKNOWN;
    }
}
