/*
 * Each logging call formats its message once and sends it to android.util.Log at the matching
 * priority. It then passes the message to write, which prefixes a timestamp, level letter and tag
 * before handing it to LogThread.write. The thread reference is the only shared state. write and
 * shutdown synchronize on the class, so starting and stopping cannot interleave, and a line logged
 * after shutdown starts a fresh thread.
 */
package com.ellevio.lib.diagnostics;

import android.annotation.SuppressLint;
import android.util.Log;

import com.ellevio.lib.dev.diagnostics.LogThread;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The SDK's log: each line goes to android.util.Log and to the log file that LogThread writes.
 * The thread starts on the first line and stops in shutdown().
 */
public class ATLog {

	private static LogThread smLogThread = null;

	public static void d(String tag, String format, Object... args) {
		String msg = format(format, args);
		Log.d(tag, msg);
		write("D", tag, msg);
	}

	public static void i(String tag, String format, Object... args) {
		String msg = format(format, args);
		Log.i(tag, msg);
		write("I", tag, msg);
	}

	public static void e(String tag, String format, Object... args) {
		String msg = format(format, args);
		Log.e(tag, msg);
		write("E", tag, msg);
	}

	public static void e(String tag, Throwable ex, String format, Object... args) {
		String msg = format(format, args);
		Log.e(tag, msg, ex);
		// The file line carries the exception's toString in brackets, not its stack trace, which
		// only Log.e receives.
		write("E", tag, String.format("%s [%s]", msg, ex));
	}

	public static void e(String tag, String msg, Throwable ex) {
		e(tag, ex, "%s", msg);
	}

	public static synchronized void shutdown() {
		if (smLogThread != null) {
			smLogThread.stop();
			smLogThread = null;
		}
	}

	private static String format(String format, Object... args) {
		// With no arguments the text is used as is, so a message containing % is not parsed as a
		// format. With arguments, a bad format throws IllegalFormatException out of the caller's
		// log call.
		return args.length == 0 ? format : String.format(format, args);
	}

	@SuppressLint("SimpleDateFormat")
	private static synchronized void write(String level, String tag, String msg) {
		if (smLogThread == null) {
			smLogThread = new LogThread();
			smLogThread.start();
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
		smLogThread.write(String.format("%s %s/%s: %s\n", time, level, tag, msg));
	}
}
