/*
 * Drives ProtocolSE955 over a file-backed serial pair, with the test playing the scan engine: it
 * reads each command frame off the engine end and writes back hand-built frames. sendPacket blocks
 * until a reply, so aimOff runs it on the sender thread while the test thread reads and answers.
 * Decode and scanner events reach this class as the listener and are queued for the assertions.
 * setUp points the device root at the temporary folder before building the pair and port, and
 * tearDown undoes each step.
 */
package com.ellevio.lib.dev.barcode.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellevio.lib.dev.barcode.motorola.type.SSIBarcodeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIEventType;
import com.ellevio.lib.dev.barcode.scan1d.SE955Command;
import com.ellevio.lib.dev.event.Scan1dEventListener;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.comm.SerialPort;
import com.ellevio.stubs.SerialPair;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

// The test holds the engine end of the serial pair and answers each command itself. Robolectric's
// clock stands still unless a test moves it, so no command times out on its own.
@RunWith(RobolectricTestRunner.class)
public class ProtocolSE955Test implements Scan1dEventListener {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	private SerialPair pair;
	private SerialPort port;
	private ProtocolSE955 protocol;
	private DataInputStream in;
	private FileOutputStream out;
	private final ExecutorService sender = Executors.newSingleThreadExecutor();
	/**
	 * A blocking queue, so poll can wait up to five seconds for the listener to be called.
	 */
	private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

	// A frame (length, opcode, source, status 0, data) with its checksum plus checksumError.
	private static byte[] frame(int opcode, int source, int checksumError, int... data) {
		// Worked example: frame(0xD0, 0x00, 0) starts 04 D0 00 00, whose byte sum is 0xD4, so the
		// checksum is 0xFF2C and the frame is 04 D0 00 00 FF 2C. The length byte counts everything
		// but the checksum.
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		buf.write(4 + data.length);
		buf.write(opcode);
		buf.write(source);
		buf.write(0);
		for (int b : data) {
			buf.write(b);
		}
		int sum = 0;
		for (byte b : buf.toByteArray()) {
			sum += b & 0xFF;
		}
		// The 16-bit negative of the byte sum, so bytes plus checksum total 0 modulo 0x10000. A
		// checksumError of 1 leaves the total at 1, which the first test expects to fail the
		// command.
		int checksum = (-sum + checksumError) & 0xFFFF;
		// High byte first; write keeps only the low 8 bits of its argument.
		buf.write(checksum >> 8);
		buf.write(checksum);
		return buf.toByteArray();
	}

	private static byte[] ack(int source, int checksumError) {
		return frame(0xD0, source, checksumError);
	}

	@Override
	public void onScannerEvent(SSIEventType eventType) {
		events.add("event");
	}

	@Override
	public void onDecodeEvent(SSIBarcodeType barcodeType, char codeId, String barcode) {
		events.add(codeId + barcode);
	}

	@Before
	public void setUp() throws Exception {
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getRoot().getPath());
		pair = new SerialPair(root.getRoot(), "/dev/ttyS3");
		port = new SerialPort("/dev/ttyS3", 9600);
		protocol = new ProtocolSE955(port, this);
		in = new DataInputStream(new FileInputStream(pair.getEngineEnd()));
		out = new FileOutputStream(pair.getEngineEnd());
		assertTrue(port.connect());
		protocol.start();
	}

	@After
	public void tearDown() throws Exception {
		sender.shutdownNow();
		protocol.stop();
		port.disconnect();
		in.close();
		out.close();
		pair.close();
		System.clearProperty(ModuleControl.DEVICE_ROOT);
		ATLog.shutdown();
	}

	// Sends AIM_OFF from another thread and reads it off the line.
	private Future<Boolean> aimOff() throws Exception {
		Future<Boolean> sent = sender.submit(() -> protocol.sendPacket(SE955Command.AIM_OFF));
		// Reading the whole 6-byte command first makes sure each reply is written only after the
		// protocol has sent and is waiting.
		in.readFully(new byte[6]);
		return sent;
	}

	@Test
	public void aReplyWithABadChecksumOrFromTheHostFailsTheCommand() throws Exception {
		// One ack with a checksum off by one, and one correct ack whose source byte is 0x04 rather
		// than 0x00.
		for (byte[] reply : new byte[][] { ack(0x00, 1), ack(0x04, 0) }) {
			Future<Boolean> sent = aimOff();
			out.write(reply);
			assertFalse(sent.get(5, TimeUnit.SECONDS));
		}
	}

	@Test
	public void aNoiseByteBeforeTheReplyIsSkipped() throws Exception {
		Future<Boolean> sent = aimOff();
		out.write(0x02);
		out.write(ack(0x00, 0));
		assertTrue(sent.get(5, TimeUnit.SECONDS));
	}

	@Test
	public void framesThatAreNoReplyLeaveTheCommandToTimeOut() throws Exception {
		Future<Boolean> sent = aimOff();
		// an opcode the protocol does not know, then a scanner event
		out.write(frame(0x99, 0x00, 0));
		// Opcode 0xF6 with data 0x01 reaches onScannerEvent but does not answer the command.
		out.write(frame(0xF6, 0x00, 0, 0x01));
		assertEquals("event", events.poll(5, TimeUnit.SECONDS));
		// Four seconds on the shadow clock lets the command's wait run out, so get returns false
		// instead of blocking.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
		assertFalse(sent.get(5, TimeUnit.SECONDS));
	}

	@Test
	public void aDecodeWhileACommandWaitsIsAcknowledged() throws Exception {
		Future<Boolean> sent = aimOff();
		out.write(frame(0xF3, 0x00, 0, 0x03, 'D', '1', '2'));
		// Only that sendPacket finishes matters here; its result is not checked.
		sent.get(5, TimeUnit.SECONDS);
		assertEquals("D12", events.poll(5, TimeUnit.SECONDS));
		byte[] reply = new byte[6];
		in.readFully(reply);
		// Index 1 is the opcode byte after the length: the protocol has acknowledged the decode
		// with a 0xD0 frame.
		assertEquals((byte) 0xD0, reply[1]);
	}

	@Test
	public void stopEndsACommandStillWaiting() throws Exception {
		Future<Boolean> sent = aimOff();
		protocol.stop();
		assertFalse(sent.get(5, TimeUnit.SECONDS));
	}
}
