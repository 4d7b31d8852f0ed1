/*
 * Callback contract for generic barcode scanner state changes and decoded barcode results.
 */
package com.ellevio.lib.dev.event;

import com.ellevio.lib.dev.barcode.type.BarcodeType;
import com.ellevio.lib.dev.barcode.type.EventType;

public interface BarcodeEventListener {
    void onStateChanged(EventType eventType);
    void onDecodeEvent(BarcodeType barcodeType, String barcodeString);
}
