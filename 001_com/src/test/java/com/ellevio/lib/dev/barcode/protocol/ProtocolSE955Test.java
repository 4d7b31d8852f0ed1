package com.ellevio.lib.dev.barcode.protocol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellevio.lib.dev.barcode.scan1d.SE955Command;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.comm.SerialPort;
import com.ellevio.stubs.SerialPair;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The test holds the engine end of the serial pair and answers each command with a rejected frame.
@RunWith(RobolectricTestRunner.class)
public class ProtocolSE955Test {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	// An ACK frame (length 4, opcode 0xD0, source, status 0) with its checksum plus checksumError.
	private static byte[] ack(int source, int checksumError) {
		int checksum = (-(0x04 + 0xD0 + source) + checksumError) & 0xFFFF;
		return new byte[] { 0x04, (byte) 0xD0, (byte) source, 0x00, (byte) (checksum >> 8), (byte) checksum };
	}

	@Test
	public void aReplyWithABadChecksumOrFromTheHostFailsTheCommand() throws Exception {
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getRoot().getPath());
		SerialPair pair = new SerialPair(root.getRoot(), "/dev/ttyS3");
		SerialPort port = new SerialPort("/dev/ttyS3", 9600);
		ProtocolSE955 protocol = new ProtocolSE955(port, null);
		ExecutorService sender = Executors.newSingleThreadExecutor();
		try (DataInputStream in = new DataInputStream(new FileInputStream(pair.getEngineEnd()));
				FileOutputStream out = new FileOutputStream(pair.getEngineEnd())) {
			assertTrue(port.connect());
			protocol.start();
			for (byte[] reply : new byte[][] { ack(0x00, 1), ack(0x04, 0) }) {
				Future<Boolean> sent = sender.submit(() -> protocol.sendPacket(SE955Command.AIM_OFF));
				in.readFully(new byte[6]);
				out.write(reply);
				assertFalse(sent.get(5, TimeUnit.SECONDS));
			}
		} finally {
			sender.shutdownNow();
			protocol.stop();
			port.disconnect();
			pair.close();
			System.clearProperty(ModuleControl.DEVICE_ROOT);
			ATLog.shutdown();
		}
	}
}
