/*
 * Maps the GPS module state codes 0 to 2 to constants. valueOf(int) finds a code by a linear scan
 * over values() and overloads the generated valueOf(String), which still matches constant names;
 * toString returns the display name.
 */
package com.ellevio.lib.system.device.type;

public enum GpsModuleStateType {

    None(0, "None"),
    Disable(1, "Disable"),
    Enable(2, "Enable");

    private int code;
    private String name;

    private GpsModuleStateType(int code, String name) {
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
    public static GpsModuleStateType valueOf(int code) {
        for(GpsModuleStateType item : values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return None;
    }
}
