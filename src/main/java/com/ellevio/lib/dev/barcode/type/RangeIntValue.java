/*
 * Holds an integer range as a min and a max, and can parse one from text written as two numbers
 * joined by a hyphen.
 */
package com.ellevio.lib.dev.barcode.type;

public class RangeIntValue {

    private int min = 0;
    private int max = 0;

    public RangeIntValue() {
    }

    public RangeIntValue(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }
    public void setMin(int value) {
        this.min = value;
    }
    public int getMax() {
        return max;
    }
    public void setMax(int value) {
        this.max = value;
    }

    /**
     * "5-20" gives min 5 and max 20. Text with no hyphen gives 0 to 0. A part that is not a number
     * becomes 0 on its own, so "5-x" gives 5 to 0.
     */
    public static RangeIntValue parse(String value) {

        int min = 0, max = 0;

        String[] items = value.split("-");
        if (items.length < 2)
            return new RangeIntValue();

        try {
            min = Integer.parseInt(items[0]);
        } catch (Exception e) {
            min = 0;
        }
        try {
            max = Integer.parseInt(items[1]);
        } catch (Exception e) {
            max = 0;
        }
        return new RangeIntValue(min, max);
    }
}
