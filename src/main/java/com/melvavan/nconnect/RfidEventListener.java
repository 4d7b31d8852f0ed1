package com.melvavan.nconnect;

/**
 * Receives what a reader reports: tag data, errors and reader events.
 */
public interface RfidEventListener {

	void handleData(String data, int antenna, int rssi);

	void handleError(String reason);

	void handleReaderEvent(ReaderEvent event, String data);

	boolean isEnabled();
}
