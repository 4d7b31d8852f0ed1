/*
 * Maps integer codes 0 to 4 to barcode module models, with toString returning the model label
 * instead of the constant name.
 */
package com.ellevio.lib.system.device.type;

public enum BarcodeModuleType {

    None(0, "None"),
    AT1D955M_1(1, "AT1D955M-1"),
    AT2D4710M_1(2, "AT2D4710M-1"),
    AT2D5X80I_1(3, "AT2D5X80-1"),
    AT2DMDI3x00(4, "AT2DMDI-3x00");

    private int code;
    private String name;

    private BarcodeModuleType(int code, String name) {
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
     * Linear search over values(); an unknown code returns None, so callers never receive null.
     */
    public static BarcodeModuleType valueOf(int code) {
        for(BarcodeModuleType item : values()) {
            if(item.getCode() == code) {
                return item;
            }
        }
        return None;
    }
}
