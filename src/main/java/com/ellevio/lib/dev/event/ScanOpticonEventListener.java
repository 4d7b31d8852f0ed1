/*
 * Callback contract for an Opticon scanner that reports its events and decoded barcodes with their
 * code ID characters.
 */
package com.ellevio.lib.dev.event;

import com.ellevio.lib.dev.barcode.opticon.type.OpticonBarcodeType;
import com.ellevio.lib.dev.barcode.opticon.type.OpticonEventType;

public interface ScanOpticonEventListener {
    void onScannerEvent(OpticonEventType eventType);
    void onDecodeEvent(OpticonBarcodeType barcodeType, char codeId, String barcode);
}
