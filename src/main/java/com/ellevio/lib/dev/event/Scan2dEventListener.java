/*
 * Callback that receives the symbology and text of each decoded barcode.
 */
package com.ellevio.lib.dev.event;

import com.ellevio.lib.dev.barcode.honeywell.type.Barcode2dType;

public interface Scan2dEventListener {
    void onDecodeEvent(Barcode2dType barcodeType, String barcode);
}
