/*
 * Drives ATScanManager end to end against a simulated N3600 engine on a serial pair under a
 * temporary device root, with the device model and barcode module chosen per test. start must run
 * first: it redirects device paths, creates the power-node folder, detects the model, writes the
 * module option file, opens the pair and registers two listeners, older before listener. tearDown
 * finishes the manager, removes both listeners, closes the engine and the pair, clears the device
 * root and detects the robolectric model again, so no static state carries into the next test.
 */
package com.ellevio.lib.dev;

import static com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamValue;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamValueList;
import com.ellevio.lib.dev.barcode.honeywell.type.Barcode2dType;
import com.ellevio.lib.dev.barcode.honeywell.type.BeepVolume2dType;
import com.ellevio.lib.dev.barcode.params.ATScanN3600Parameter;
import com.ellevio.lib.dev.barcode.type.BarcodeType;
import com.ellevio.lib.dev.barcode.type.EventType;
import com.ellevio.lib.dev.barcode.type.RangeIntValue;
import com.ellevio.lib.dev.event.BarcodeEventListener;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.device.ATDeviceManagerTest;
import com.ellevio.lib.system.device.DeviceConfigManager;
import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.stubs.N3600Engine;
import com.ellevio.stubs.SerialPair;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ATScanManagerTest {

	private static final String REVISION = "N3600 Rev 1.0";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	private SerialPair pair;
	private N3600Engine engine;
	private final Listener older = new Listener();
	private final Listener listener = new Listener();

	private static class Listener implements BarcodeEventListener {
		final List<EventType> states = new CopyOnWriteArrayList<>();
		final BlockingQueue<String> decodes = new LinkedBlockingQueue<>();

		public void onStateChanged(EventType eventType) {
			states.add(eventType);
		}

		public void onDecodeEvent(BarcodeType barcodeType, String barcodeString) {
			decodes.add(barcodeType.name() + ":" + barcodeString);
		}
	}

	// The stand-in engine on the port the SDK picks for this model; the option file names the module.
	private void start(String model, String port, BarcodeModuleType module) throws Exception {
		// Set before anything opens a device path, so the power node and the serial port both
		// resolve inside the temporary folder.
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getRoot().getPath());
		// ModuleControl writes the power node through FileOutputStream, which creates the file but
		// not its folders; without this folder the write fails and power() finds nothing.
		new File(root.getRoot(), "sys/devices/virtual/barcode").mkdirs();
		ATDeviceManagerTest.detect(model);
		option(module);
		pair = new SerialPair(root.getRoot(), port);
		engine = new N3600Engine(pair.getEngineEnd(), REVISION);
		ATScanManager.addListener(older);
		ATScanManager.addListener(listener);
	}

	private void option(BarcodeModuleType module) throws Exception {
		// The module type goes in as its code inside a barcode item, and load() is called at once
		// so a test can switch modules midway, as the SW-decoder test does.
		File file = new File(Environment.getExternalStorageDirectory(), "device/dev_option.config");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(),
				"<configuration><item type=\"barcode\">" + module.getCode() + "</item></configuration>");
		DeviceConfigManager.getInstance().load();
	}

	private String power() throws Exception {
		// Reads what ModuleControl last wrote to the power node: "1" after connect, "0" after
		// disconnect or power-down.
		return Files.readString(new File(root.getRoot(), "sys/devices/virtual/barcode/power_2d").toPath());
	}

	@After
	public void tearDown() throws Exception {
		ATScanManager.finish();
		ATScanManager.removeListener(listener);
		ATScanManager.removeListener(older);
		if (engine != null) {
			engine.close();
		}
		if (pair != null) {
			pair.close();
		}
		System.clearProperty(ModuleControl.DEVICE_ROOT);
		ATDeviceManagerTest.detect("robolectric");
	}

	@Test
	public void connectDecodeAndDisconnect() throws Exception {
		// This model reaches the engine on ttyMT1, while the robolectric model in the other tests
		// uses ttyS3.
		start("XCRF1003", "/dev/ttyMT1", BarcodeModuleType.AT2D5X80I_1);
		assertTrue(ATScanManager.connect());
		assertEquals("1", power());
		// Only listener sees DeviceConnect; older, though registered first, is expected to get
		// nothing here, and after listener is removed older alone receives DeviceDisconnect.
		assertEquals(List.of(EventType.DeviceConnect), listener.states);
		assertTrue(older.states.isEmpty());

		assertTrue(ATScanManager.startDecode());
		assertTrue(ATScanManager.isDecoding());
		engine.decode(Barcode2dType.Code128, "ABC-123");
		assertEquals("Code128:ABC-123", listener.decodes.poll(2, TimeUnit.SECONDS));
		// An RSSLimited barcode is reported under the RSS barcode type.
		engine.decode(Barcode2dType.RSSLimited, "0100");
		assertEquals("RSS:0100", listener.decodes.poll(2, TimeUnit.SECONDS));
		ATScanManager.stopDecode();
		assertFalse(ATScanManager.isDecoding());
		assertEquals(REVISION, ATScanManager.getVersion());

		assertTrue(ATScanManager.setCharSetName("ISO-8859-1"));
		assertFalse(ATScanManager.setCharSetName("no-such-charset"));
		assertEquals("ISO-8859-1", ATScanManager.getCharSetName());
		// The failed setCharSetName call left ISO-8859-1 in place; the expected "Ã©" is the two
		// UTF-8 bytes of é, C3 A9, each read as one ISO-8859-1 character.
		engine.decode(Barcode2dType.QRCode, "\u00e9");
		assertEquals("QRCode:\u00c3\u00a9", listener.decodes.poll(2, TimeUnit.SECONDS));

		ATScanManager.removeListener(listener);
		ATScanManager.disconnect();
		assertFalse(ATScanManager.isConnected());
		assertEquals("0", power());
		assertEquals(List.of(EventType.DeviceDisconnect), older.states);
	}

	@Test
	public void paramRoundTrips() throws Exception {
		start("robolectric", "/dev/ttyS3", BarcodeModuleType.AT2D5X80I_1);
		assertTrue(ATScanManager.connect());
		ATScanN3600Parameter scanner = (ATScanN3600Parameter) ATScanManager.getScanner();
		// The engine reports 2-48 for C39MIN and 2-80 for C39MAX; the range calls further down
		// read these limits back.
		engine.setRange("C39MIN", 2, 48);
		engine.setRange("C39MAX", 2, 80);

		assertTrue(scanner.setParam(Beep, true));
		assertEquals(true, scanner.getParam(Beep));
		assertTrue(scanner.setParams(new HoneywellParamValueList(new HoneywellParamValue[] {
				new HoneywellParamValue(Code39LengthMin, 4), new HoneywellParamValue(BeepVolume, BeepVolume2dType.Low) })));
		HoneywellParamValueList values = scanner.getParams(new HoneywellParamName[] { Code39LengthMin, BeepVolume });
		assertEquals(4, values.getValueAt(Code39LengthMin));
		assertEquals(BeepVolume2dType.Low, values.getValueAt(BeepVolume));
		// 60 lies outside the 2-48 range set above, so the set is refused and the 4 written before
		// it remains.
		assertFalse(scanner.setParam(new HoneywellParamValue(Code39LengthMin, 60)));
		assertEquals(4, scanner.getParam(Code39LengthMin));

		assertEquals(48, scanner.getParamRange(Code39LengthMin).getMax());
		values = scanner.getParamRanges(new HoneywellParamName[] { Code39LengthMin, Code39LengthMax });
		assertEquals(2, ((RangeIntValue) values.getValueAt(Code39LengthMin)).getMin());
		assertEquals(80, ((RangeIntValue) values.getValueAt(Code39LengthMax)).getMax());

		assertTrue(scanner.defaultParams());
		// Beep was set true earlier, so reading false shows that defaultParams really reset it.
		assertEquals(false, scanner.getParam(Beep));
	}

	@Test
	public void noScannerForOtherModulesNoConnectOnSWDecoderOS() throws Exception {
		// With the AT2D4710M_1 module there is no scanner and connect fails; switching the option
		// file to AT2D5X80I_1 then yields a scanner.
		start("robolectric", "/dev/ttyS3", BarcodeModuleType.AT2D4710M_1);
		assertNull(ATScanManager.getScanner());
		assertFalse(ATScanManager.connect());

		option(BarcodeModuleType.AT2D5X80I_1);
		ATScanParameter scanner = ATScanManager.getScanner();
		assertFalse(scanner.isSupportSWDecoder());
		// An empty libbarcodereader.so under the device root is enough to turn isSupportSWDecoder
		// true, and with it connect is refused.
		File library = new File(root.getRoot(), "system/lib/libbarcodereader.so");
		library.getParentFile().mkdirs();
		library.createNewFile();
		assertTrue(scanner.isSupportSWDecoder());
		assertFalse(ATScanManager.connect());
		assertFalse(ATScanManager.isConnected());
		// A refused connect raises no state event at all.
		assertTrue(listener.states.isEmpty());
	}

	@Test
	public void shutdownBroadcastFinishesScannerAndLog() throws Exception {
		ATLog.shutdown();
		start("robolectric", "/dev/ttyS3", BarcodeModuleType.AT2D5X80I_1);
		assertTrue(ATScanManager.connect());

		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		// The shutdown broadcast is handled on the main looper, which Robolectric runs only when
		// idled; without this the assertions below would run before the receiver does.
		shadowOf(Looper.getMainLooper()).idle();
		// SystemPowerDown follows DeviceConnect; then the scanner is disconnected, the power node
		// reads "0", and the single log file ends with the onDestroy line.
		assertEquals(List.of(EventType.DeviceConnect, EventType.SystemPowerDown), listener.states);
		assertFalse(ATScanManager.isConnected());
		assertEquals("0", power());
		File[] logs = new File(Environment.getExternalStorageDirectory(), "Log").listFiles();
		assertEquals(1, logs.length);
		assertTrue(Files.readString(logs[0].toPath()).endsWith("--- onDestroy\n"));
	}
}
