/*
 * Maps RFID module type codes to constants. Codes 0, 1, 3 and 4 are listed and 2 is not, so
 * valueOf(2) returns None like any other unlisted code. toString gives the display name, e.g.
 * "AT9200P-1" with a hyphen where the constant has an underscore.
 */
package com.ellevio.lib.system.device.type;

public enum RfidModuleType {

    None(0, "None"),
    I900MA(1, "I900MA"),
    AT9200P_1(3, "AT9200P-1"),
    ATX00S_1(4, "ATX00S-1");

    private int code;
    private String name;

    private RfidModuleType(int code, String name) {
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
     * Unlisted codes return None, never null.
     */
    public static RfidModuleType valueOf(int code) {
        for(RfidModuleType item : values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return None;
    }
}
