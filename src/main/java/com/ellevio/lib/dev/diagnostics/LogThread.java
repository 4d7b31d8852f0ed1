/*
 * Collects log strings from any thread into a shared queue and has one background thread append
 * them to a file under the external storage root. start() creates and launches the worker and
 * write() enqueues while holding the queue's lock. stop() clears the volatile flag and joins, so
 * it returns only after run() has finished. run() first prepares the directory and deletes the
 * entries already in it, then opens a new timestamped file. It then polls the queue every 10 ms,
 * and on exit writes what is still queued, flushes and closes the file.
 */
package com.ellevio.lib.dev.diagnostics;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.ellevio.lib.util.SysUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

public class LogThread implements Runnable {
	
	/********************************************************************************
	 * Define Constants
	 ********************************************************************************/

	private static final String TAG = LogThread.class.getSimpleName();	
	/**
	 * Appended to the external storage root path to form the log directory.
	 */
	private static final String LOG_PATH = "/Log";
	
	/********************************************************************************
	 * Define Member Variables
	 ********************************************************************************/

	// Thread variables.
	private volatile boolean isAlived = false;
	/**
	 * Non-null from start() until stop(); both methods use it as their guard, so a thread exists
	 * only between those calls.
	 */
	private Thread mThread = null;
	
	// Log Infomation
	private Queue<String> mLog = new LinkedList<String>();
	
	/********************************************************************************
	 * Public Methods
	 ********************************************************************************/

	public void start() {
		// A second start() without stop() does nothing, so at most one worker writes the file at a
		// time.
		if ( mThread != null ) {
			return;
		}

		mThread = new Thread(this);
		// Set before mThread.start() so that run() finds the flag true at its first loop check.
		isAlived = true;
		mThread.start();

		Log.i(TAG, "INFO. Start Log Thread!!!");
	}

	public void stop() {
		if ( mThread == null ) {
			return;
		}

		if ( mThread.isAlive() ) {
			// Clearing the flag ends the loop; join() then waits for the drain, flush and close.
			// An InterruptedException is swallowed, so mThread is still reset below.
			isAlived = false;
			
			try {
				mThread.join();
			} catch ( InterruptedException e ) { }
		}
		mThread = null;
		
		Log.i(TAG, "INFO. Stop Log Thread!!!");
	}
	
	public void write(String log) {
		// LinkedList is not synchronized, and run() polls it concurrently, so every access locks
		// on the queue itself.
		synchronized(mLog) {
			mLog.add(log);
		}
	}
	
	/********************************************************************************
	 * Runnable Implements
	 ********************************************************************************/
	
	@Override
	public void run() {

		Log.i(TAG, "INFO. Started Log Thread!!!");
		
		FileOutputStream writer = null;
		String msg = null;
		
		File path = getLogPath();
		File fileName = getLogFileName(path);
		
		if ( !path.exists() ) {
			path.mkdirs();
		}
		// Runs after mkdirs() so the directory exists; the entries already in it are deleted
		// before the new file is opened.
		removeAllFileIntoPath(path);
		
		try {
			writer = new FileOutputStream(fileName);
		} catch ( FileNotFoundException e ) {
			Log.e(TAG, String.format("ERROR. LogThread.run() - Failed to create log file [%s]", fileName.getPath()), e);
			// Clearing the flag skips the loop, and because writer stays null the drain-and-close
			// block is skipped too.
			isAlived = false;
		}
		
		while ( isAlived ) {
			// Only the poll is done under the lock; the file write happens outside it, so callers
			// of write() never wait on disk I/O.
			synchronized(mLog) {
				if ( mLog.size() > 0 ) {
					msg = mLog.poll();
				} else {
					msg = null;
				}
			}
			
			// An empty queue sleeps 10 ms instead of spinning, so a new entry waits at most about
			// that long before being written.
			if ( msg == null ) {
				
				// Wait
				SysUtil.sleep(10);
				
				continue;
			}
			
			try {
				// Bytes go out exactly as given with no separator added, so callers must include
				// their own line endings.
				writer.write(msg.getBytes());
			} catch ( IOException e ) {
				Log.e(TAG, String.format("ERROR. LogThread.run() - Failed to write log [%s] [%s]", fileName, msg), e);
				// A write error ends the loop, but the drain below still tries to write the
				// remaining entries.
				isAlived = false;
			}
		}
		
		if ( writer != null ) {
			
			// Writes entries queued before the flag was cleared; errors here are logged and the
			// drain continues with the next entry.
			while( mLog.size() > 0 ) {
				synchronized(mLog) {
					msg = mLog.poll();
				} 
			
				try {
					writer.write(msg.getBytes());
				} catch ( IOException e ) {
					Log.e(TAG, String.format("ERROR. LogThread.run() - Failed to write log [%s] [%s]", fileName.getPath(), msg), e);
				}
			}
			
			try {
				writer.flush();
			} catch ( IOException e ) {
				Log.e(TAG, String.format("ERROR. LogThread.run() - Failed to flush log [%s]", fileName.getPath()), e);
			}
		
			try {
				writer.close();
			} catch ( IOException e ) {
				Log.e(TAG, String.format("ERROR. LogThread.run() - Failed to close log file [%s]", fileName.getPath()), e);
			}
			
			writer = null;
		}
		
		Log.i(TAG, "INFO. Stopped Log Thread!!!");
	}
	
	/********************************************************************************
	 * Private Methods
	 ********************************************************************************/
	
	private File getLogPath(){
		String root = Environment.getExternalStorageDirectory().getPath();
		return new File(root + LOG_PATH);
	}
	
	private void removeAllFileIntoPath(File path) {
		
		String[] files = path.list();
		// list() gives null when the path is not a readable directory, in which case nothing is
		// deleted.
		if ( files == null ) {
			return;
		}
		
		File file = null;
		for ( int i = 0; i < files.length; i++ ) {
			file = new File(String.format("%s/%s", path.getPath(), files[i]));
			if ( file.exists() ) {
				file.delete();
			}
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	private File getLogFileName(File path) {
		
		Date date = new Date(System.currentTimeMillis());
		// The pattern has minute resolution (eight date digits, underscore, four hour-minute
		// digits), so two runs started in the same minute produce the same file name.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmm");
		
		String filePath = String.format("%s/AT311Demo%s.log", path.getPath(), sdf.format(date));
		return new File(filePath);
	}
}
