/*
 * Maps integer codes 0 to 5 to RFID module models; valueOf(int) decodes a code and toString gives
 * its label.
 */
package com.ellevio.lib.system.device.type;

public enum RfidDeviceType {

    None(0, "None"),
    I900MA(1, "I900MA"),
    M6EM(2, "M6EM"),
    AT9200P_1(3, "AT9200P-1"),
    AT500S_1(4, "AT500S-1"),
    AT2000S_1(5, "AT2000S-1");

    private int code;
    private String name;

    private RfidDeviceType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Returns the first constant whose code matches; codes outside 0 to 5, such as 9, give None.
     */
    public static RfidDeviceType valueOf(int code) {
        for(RfidDeviceType item : values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return None;
    }
}
