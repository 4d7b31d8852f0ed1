/*
 * Connects a ModuleSE4710 over a serial pair to a simulated SE4710 engine built from an engine
 * code, with the test class itself as the event listener. start detects the model, redirects
 * device paths into a temporary folder, opens the pair, creates the engine unless the code is
 * negative, builds the module and starts a clock thread. tearDown disconnects the module, stops
 * and joins that thread, closes the engine and the pair, and restores the device root and the
 * model. A CountDownLatch hands the one awaited decode from the listener callback to the test
 * thread.
 */
package com.ellevio.lib.dev.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellevio.lib.dev.barcode.motorola.param.SSIParamName;
import com.ellevio.lib.dev.barcode.motorola.param.SSIParamValue;
import com.ellevio.lib.dev.barcode.motorola.param.SSIParamValueList;
import com.ellevio.lib.dev.barcode.motorola.type.SSIBarcodeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIEventType;
import com.ellevio.lib.dev.barcode.motorola.type.SSITriggerMode;
import com.ellevio.lib.dev.event.ScanSSIEventListener;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.device.ATDeviceManagerTest;
import com.ellevio.stubs.SE4710Engine;
import com.ellevio.stubs.SerialPair;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ModuleSE4710Test implements ScanSSIEventListener {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	private SerialPair pair;
	private SE4710Engine engine;
	private ModuleSE4710 module;
	private Thread clock;
	/**
	 * Count of one: only the first decode is awaited, and later decodes leave the latch open.
	 */
	private final CountDownLatch decoded = new CountDownLatch(1);
	/**
	 * Written on the thread that delivers the callback and read by the test thread after the latch
	 * opens.
	 */
	private volatile String decode;

	// The protocol's watcher reads SystemClock, which Robolectric moves only when asked: move it
	// along with the real one so a command nobody answers times out.
	private void start(String model, String port, int engineCode) throws Exception {
		ATDeviceManagerTest.detect(model);
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getRoot().getPath());
		pair = new SerialPair(root.getRoot(), port);
		// A negative code leaves the port with no engine behind it.
		engine = engineCode < 0 ? null : new SE4710Engine(pair.getEngineEnd(), engineCode);
		module = new ModuleSE4710(this);
		clock = new Thread(() -> {
			while (!Thread.interrupted()) {
				ShadowSystemClock.advanceBy(Duration.ofMillis(50));
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// An interrupt during sleep ends the thread; tearDown interrupts and joins it
					// so the clock stops moving before the next test.
					return;
				}
			}
		});
		clock.start();
	}

	@After
	public void tearDown() throws Exception {
		module.disconnect();
		clock.interrupt();
		clock.join();
		if (engine != null) {
			engine.close();
		}
		pair.close();
		System.clearProperty(ModuleControl.DEVICE_ROOT);
		ATDeviceManagerTest.detect("robolectric");
	}

	@Override
	public void onScannerEvent(SSIEventType eventType) {
	}

	@Override
	public void onDecodeEvent(SSIBarcodeType barcodeType, char codeId, String barcode) {
		decode = barcodeType + "|" + codeId + "|" + barcode;
		decoded.countDown();
	}

	@Test
	public void decodesTheBarcodeInFrontOfTheEngine() throws Exception {
		// this device type reaches the engine on ttyMT1
		start("XCRF1003", "/dev/ttyMT1", 0x5B);
		assertTrue(module.connect());
		assertTrue(module.setCharSetName("ISO-8859-1"));
		assertFalse(module.setCharSetName("no-such-charset"));
		assertEquals("ISO-8859-1", module.getCharSetName());

		// The engine encodes the text as ISO-8859-1, the charset just set on the module, so ö and
		// ß are expected back unchanged.
		engine.setBarcode(0x03, 'D', "Größe 128", "ISO-8859-1");
		assertTrue(module.startDecode());
		assertTrue(decoded.await(5, TimeUnit.SECONDS));
		assertEquals(SSIBarcodeType.Code128 + "|D|Größe 128", decode);
		// After one decode the module no longer reports decoding, yet stopDecode still returns
		// true.
		assertFalse(module.isDecode());
		assertTrue(module.stopDecode());
	}

	@Test
	public void parametersRoundTripThroughTheEngine() throws Exception {
		start("robolectric", "/dev/ttyS3", 0x5B);
		assertTrue(module.connect());
		assertEquals("PAAFLS00-001-R00-N50", module.getRevision());

		SSIParamName[] names = { SSIParamName.Code39_Length_Min, SSIParamName.AimDuration,
				SSIParamName.HanXin, SSIParamName.TriggerMode };
		assertTrue(module.paramSend(new SSIParamValueList(
				new SSIParamValue(SSIParamName.Code39_Length_Min, 4),
				new SSIParamValue(SSIParamName.AimDuration, 2.5f),
				new SSIParamValue(SSIParamName.HanXin, true))));
		SSIParamValueList read = module.paramRequest(names);
		assertEquals(4, read.getValueAt(SSIParamName.Code39_Length_Min));
		assertEquals(2.5f, read.getValueAt(SSIParamName.AimDuration));
		assertEquals(true, read.getValueAt(SSIParamName.HanXin));
		// set by connect
		assertEquals(SSITriggerMode.Host, read.getValueAt(SSIParamName.TriggerMode));

		// defaults drop what was sent; connect's settings go again
		assertTrue(module.paramDefaults());
		read = module.paramRequest(names);
		// After defaults the reply holds no entry for Code39_Length_Min at all, rather than a
		// default value.
		assertNull(read.getAt(SSIParamName.Code39_Length_Min));
		assertEquals(SSITriggerMode.Host, read.getValueAt(SSIParamName.TriggerMode));
	}

	@Test
	public void refusesAnotherEngineAndASilentOne() throws Exception {
		// An engine answering with code 0x40 instead of the 0x5B used in the other tests is
		// refused.
		start("robolectric", "/dev/ttyS3", 0x40);
		assertFalse(module.connect());
		assertFalse(module.isConnected());
		// the refused engine's protocol is stopped too
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Matched by class-name suffix, since the receive thread's class is not imported here.
			assertFalse(thread.getClass().getName().endsWith("DataRecvThread"));
		}

		// With the engine closed nothing answers, so connect fails only once the clock thread has
		// moved SystemClock past the command's timeout.
		engine.close();
		engine = null;
		assertFalse(module.connect());
		assertFalse(module.isConnected());
	}
}
