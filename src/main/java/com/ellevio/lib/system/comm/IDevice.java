package com.ellevio.lib.system.comm;

import com.ellevio.lib.system.SystemDevice;

/**
 * The link a module talks to its engine through.
 */
public interface IDevice extends SystemDevice, DevInterface {

	/**
	 * Returns true when the link can be opened, i.e. no other app holds it.
	 */
	boolean isAvailable();
}
