/*
 * Maps sleep type codes 0 to 2 to constants. valueOf(int) scans values() for the code, and
 * toString returns the display text, so DeepSleep prints as "Deep Sleep" rather than as its
 * constant name.
 */
package com.ellevio.lib.system.device.type;

public enum SleepType {

    None(0, "None"),
    Sleep(1, "Sleep"),
    DeepSleep(2, "Deep Sleep");

    private int code;
    private String name;

    private SleepType(int code, String name) {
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
    public static SleepType valueOf(int code) {
        for(SleepType item : values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return None;
    }
}
