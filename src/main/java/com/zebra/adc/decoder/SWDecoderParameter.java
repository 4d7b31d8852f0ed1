/*
 * Keeps software decoder parameters in a small text file under external storage and applies them
 * to a BarCodeReader. save changes one parameter: output builds the new content, then save
 * overwrites the file, creating the folder and the file the first time. load reads each line back
 * and passes its parameter and value to setParameter, and delete removes the file. Each line is a
 * space, the parameter number, a space and the value, ending in CRLF.
 */
package com.zebra.adc.decoder;

import android.os.Environment;

import com.ellevio.lib.diagnostics.ATLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class SWDecoderParameter {
	
	private final static String TAG = SWDecoderParameter.class.getSimpleName();
	
	/*************************************************************************************************/
	
	private final static String PATH_NAME = "swdecoder";
	private final static String FILE_NAME = "paramValue.txt";

	/**
	 * Each instance builds both paths once from the external storage directory, giving
	 * <storage>/swdecoder/paramValue.txt.
	 */
	String path = String.format(Locale.US, "%s/%s", Environment.getExternalStorageDirectory(), PATH_NAME);
	String fileName = String.format(Locale.US, "%s/%s", path, FILE_NAME);

	String buildPath;

	public void save(int param, int value) {

		ATLog.i(TAG, "+++ INFO. swParameter save()");

		File file = null;
		FileWriter fw = null;
		BufferedWriter bw = null;
		String fileOut = "";

		file = new File(path);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				ATLog.e(TAG, "ERROR. save() - Failed to create device option folder [%s]", path);
				return;
			}
			else {
				try {
					// A failed permission change is only logged, and saving carries on.
					Runtime.getRuntime().exec("su");
					Runtime.getRuntime().exec("chmod 777 " + path);
				} catch (Exception ex) {
					ATLog.e(TAG, ex, "ERROR. save() - Failed to change permission option folder [%s]", path);
				}
			}
		}

		file = new File(fileName);
		// An empty file is created when none exists so output can open it for reading. If creation
		// fails, the value is not saved.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException ex) {
				ATLog.e(TAG, ex, "ERROR. save() - Failed to create device option file [%s]", fileName);
				return;
			}

			// Change permission of the newly created option file
			try {
				Runtime.getRuntime().exec("su");
				Runtime.getRuntime().exec("chmod 777 " + fileName);
			} catch (Exception ex) {
				ATLog.e(TAG, ex, "ERROR. save() - Failed to change permission device option file [%s]", fileName);
			}
		}

		try {
			// The new content is built before the FileWriter opens, because opening it truncates
			// the file that output reads.
			fileOut = output(file, param, value);
			fw = new FileWriter(file);
			bw = new BufferedWriter(fw);
			bw.write(fileOut, 0, fileOut.length());
			bw.flush();
			bw.close();
		} catch (IOException ex) {
			ATLog.e(TAG, ex, "+++ ERROR. swParameter save()");
		}
	}
	
	/**
	 * For the line " 12 3", splitting on a space gives an empty first item, so items 1 and 2 call
	 * setParameter(12, 3). A missing file is logged and nothing is applied.
	 */
	public void load(BarCodeReader barCodeReader) {

		ATLog.i(TAG, "+++ INFO. swParameter load()");

		File file = null;
		file = new File(fileName);

		if (!file.exists()) {
			ATLog.e(TAG, "ERROR. load() - Failed to not exist file [%s]", fileName);
			return;
		}

		try {
			String line;
			BufferedReader in = new BufferedReader(new FileReader(file));
			while ((line = in.readLine()) != null) {

				String[] arrline = line.split(" ");
				barCodeReader.setParameter(Integer.parseInt(arrline[1]), Integer.parseInt(arrline[2]));
			}
			in.close();

		} catch (IOException ex) {
			ATLog.e(TAG, ex, "+++ ERROR. swParameter load()");
		}

		ATLog.i(TAG, "--- INFO. swParameter load()");
	}
	
	public void delete()
	{
		File file = null;

		file = new File(fileName);

		if (file.exists()) {
			file.delete();
		}
	}
	
	// Builds the file content with the given parameter replaced in place, or appended if absent
	public String output(File file, int param, int value)
	{
		String fileString = "";
		String fileContent = "";
		String line;

        // The pattern starts with the leading space and the parameter number. For param 12 it
        // matches " 12 3" but not " 120 3".
        String findStr = " " + param + " .*";
        boolean replace = false;

		try {
			BufferedReader buffRead = new BufferedReader(new FileReader(file));
			while ((line = buffRead.readLine()) != null) {
                // Every matching line is rewritten, so " 12 3" becomes " 12 5" when the value is
                // 5.
                if (line.matches(findStr)) {
                    fileString = " " + param + " " + value;
                    fileContent += fileString + "\r\n";
                    replace = true;
                    continue;
                }
                fileContent += line + "\r\n";
			}
			buffRead.close();
			buffRead = null;

			if (!replace) {
                fileString = " " + param + " " + value;
                fileContent += fileString + "\r\n";
            }
		} catch (IOException ex) {
			ATLog.e(TAG, ex, "+++ ERROR. swParameter output()");
		}
		return fileContent;
	}
}
