package com.melvavan.nconnect;

/**
 * Events a reader reports to its listeners besides tag data.
 */
public enum ReaderEvent {
	ANTENNA_CONNECTION
}
