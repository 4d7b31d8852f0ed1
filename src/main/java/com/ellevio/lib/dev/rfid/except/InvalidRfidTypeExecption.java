/*
 * Checked exception with no constructors or fields of its own beyond the serial version.
 */
package com.ellevio.lib.dev.rfid.except;

public class InvalidRfidTypeExecption extends Exception {

	private static final long serialVersionUID = 1L;

}
