/*
 * Names three device lifecycle events, codes 1 to 3, each with the display text toString returns.
 * There is no code 0 and no lookup from code to constant.
 */
package com.ellevio.lib.dev.barcode.type;

public enum EventType
{
    DeviceConnect(1, "Device Connect"),
    DeviceDisconnect(2, "Device Disconnect"),
    SystemPowerDown(3, "System Power Down");

    private int code;
    private String name;

    // Constructor
    EventType(int code, String name) {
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
}
