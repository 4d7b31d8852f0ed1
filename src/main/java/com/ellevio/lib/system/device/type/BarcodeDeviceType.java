/*
 * Maps integer codes 0 to 2 to barcode scanner kinds with readable labels, decoded by
 * valueOf(int).
 */
package com.ellevio.lib.system.device.type;

public enum BarcodeDeviceType {

    None(0, "None"),
    Scan1d(1, "1D Scanner"),
    Scan2d(2, "2D Scanner");

    private int code;
    private String name;

    private BarcodeDeviceType(int code, String name) {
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
     * Scans the constants in declaration order; any unmatched code, for example 5, falls back to
     * None and never to null.
     */
    public static BarcodeDeviceType valueOf(int code) {
        for (BarcodeDeviceType item : values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return None;
    }
}
