/*
 * Lists the scanner engines, each with a numeric index and a model label that toString returns in
 * place of the constant name.
 */
package com.ellevio.lib.dev.barcode.type;

public enum ScannerType
{
    None(0, "None"),
    Scanner1D(1, "SE955"),
    Scanner2D(2, "IT5X80"),
    Scanner2D_SE4710(3, "SE4710");

    private int index;
    private String name;

    // Constructor
    ScannerType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Looks up a constant by its numeric index, unlike the inherited valueOf(String). An unknown
     * index returns None and does not throw.
     */
    public static ScannerType valueOf(int index) {
        for (ScannerType type : ScannerType.values()) {
            if (type.getIndex() == index) {
                return type;
            }
        }
        return ScannerType.None;
    }

}
