package com.ellevio.lib.dev.rfid.exception;

/**
 * Checked exception for a reader property that could not be read or set.
 */
public class ATRfidReaderException extends Exception {

	private static final long serialVersionUID = 1L;

}
