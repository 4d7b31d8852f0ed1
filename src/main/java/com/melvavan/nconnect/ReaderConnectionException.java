package com.melvavan.nconnect;

/**
 * Thrown when a reader can't be reached or refuses what it is asked to do.
 */
public class ReaderConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReaderConnectionException(Throwable cause) {
		super(cause);
	}

	public ReaderConnectionException(String message) {
		super(message);
	}
}
