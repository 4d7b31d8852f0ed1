/*
 * Maps the integer device codes 0 to 10 to handheld model constants, each with a display label;
 * valueOf(int) turns a received code back into a constant and toString gives the label.
 */
package com.ellevio.lib.system.device.type;

public enum ATDeviceType {

    Unknown(0, "UNKNOWN"),
    AT911(1, "AT911"),
    AT911N(2, "AT911N"),
    AT511(3, "AT511"),
    AT311(4, "AT311"),
    AT312(5, "AT312"),
    AT911_HILTI_US(6, "AT911(HILTI[US])"),
    AT911_HILTI_EU(7, "AT911(HILTI[EU])"),

    XCRF1003(8, "XCRF1003 (INVENGO)"),
    AT911N_HILTI_US(9, "AT911N(HILTI[US])"),
    AT911N_HILTI_EU(10, "AT911N(HILTI[EU])");

    private final int mCode;
    private final String mName;

    private ATDeviceType(int code, String name) {
        mCode = code;
        mName = name;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return mName;
    }

    /**
     * Overloads the built-in valueOf(String); a code with no match, such as 11 or -1, yields
     * Unknown rather than null.
     */
    public static ATDeviceType valueOf(int code) {
        for (ATDeviceType item : values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return Unknown;
    }
}
