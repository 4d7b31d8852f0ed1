/*
 * Holds only a log tag built from the class's simple name.
 */
package com.ellevio.lib.dev.rfid.module;

public class ModuleI900MA
{
	private static final String TAG = ModuleI900MA.class.getSimpleName();

}
