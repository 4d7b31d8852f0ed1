/*
 * Delivers barcode state and decode events to listeners kept in the inherited listenerList. Both
 * raise methods are synchronized, so one event is delivered at a time per manager.
 */
package com.ellevio.lib.dev.event;

import com.ellevio.lib.dev.barcode.type.BarcodeType;
import com.ellevio.lib.dev.barcode.type.EventType;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.event.EventListener;

public class BarcodeEventManager extends EventListener<BarcodeEventListener> {

    private static final String TAG = "BarcodeEventManager";

    // Only the most recently added listener receives the event
    public synchronized void raiseOnStateChanged(EventType eventType) {
        for (int i = this.listenerList.size() - 1; i >= 0; i--) {
            BarcodeEventListener listener = this.listenerList.get(i);
            if (listener != null) {
                try {
                    listener.onStateChanged(eventType);
                } catch (Exception ex) {
                    ATLog.e(TAG, ex, "ERROR. Failed to raise state changed event");
                }
            }
            // The break runs whether or not the last entry is null, so a null last entry means no
            // listener is called.
            break;
        }
    }
    /**
     * Decode events follow the same rule as state changes: only the last listener in the list is
     * called.
     */
    public synchronized void raiseOnDecodeEvent(BarcodeType barcodeType, String barcodeString) {
        for (int i = this.listenerList.size() - 1; i >= 0; i--) {
            BarcodeEventListener listener = this.listenerList.get(i);
            if (listener != null) {
                try {
                    listener.onDecodeEvent(barcodeType, barcodeString);
                } catch (Exception ex) {
                    ATLog.e(TAG, ex, "ERROR. Failed to raise decode event");
                }
            }
            break;
        }
    }
}
