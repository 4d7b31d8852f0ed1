/*
 * SSI scanner callback contract that redeclares the same two method signatures it inherits from
 * the 1D listener.
 */
package com.ellevio.lib.dev.event;

import com.ellevio.lib.dev.barcode.motorola.type.SSIBarcodeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIEventType;

public interface ScanSSIEventListener extends Scan1dEventListener {
    void onScannerEvent(SSIEventType eventType);
    void onDecodeEvent(SSIBarcodeType barcodeType, char codeId, String barcode);
}
