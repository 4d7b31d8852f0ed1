package com.ellevio.lib.system.comm;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The streams a protocol reads from and writes to.
 */
public interface DevInterface {

	InputStream getInputStream();

	OutputStream getOutputStream();
}
