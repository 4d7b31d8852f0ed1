package com.ellevio.lib.dev.rfid.param;

/**
 * Lock settings handed to lock6c. The readers read no member of it, so it holds none yet.
 */
public class LockParam {

}
