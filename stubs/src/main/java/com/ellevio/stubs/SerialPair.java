package com.ellevio.stubs;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for a serial line between the device and a scan engine: a virtual serial pair made by
 * socat under a device root. The SDK opens <root><port> (its port path under the device-root
 * setting) and a stand-in engine holds the other end, <root>/engine.
 */
public class SerialPair {

	private final File mRoot;
	private final Process mSocat;

	public SerialPair(File root, String port) throws IOException {
		mRoot = root;
		File sdkEnd = new File(root, port);
		sdkEnd.getParentFile().mkdirs();
		mSocat = new ProcessBuilder("socat",
				"PTY,raw,echo=0,link=" + sdkEnd.getPath(),
				"PTY,raw,echo=0,link=" + getEngineEnd().getPath())
				.redirectErrorStream(true).redirectOutput(new File(root, "socat.log")).start();
		for (int i = 0; i < 200 && !(sdkEnd.exists() && getEngineEnd().exists()); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		if (!sdkEnd.exists() || !getEngineEnd().exists()) {
			close();
			throw new IOException("socat made no serial pair under " + root);
		}
	}

	public File getEngineEnd() {
		return new File(mRoot, "engine");
	}

	public void close() {
		mSocat.destroy();
		try {
			mSocat.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
