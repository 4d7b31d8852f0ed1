package com.ellevio.example;

import com.ellevio.lib.dev.ATScanManager;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName;
import com.ellevio.lib.dev.barcode.honeywell.type.Barcode2dType;
import com.ellevio.lib.dev.barcode.params.ATScanN3600Parameter;
import com.ellevio.lib.dev.barcode.type.BarcodeType;
import com.ellevio.lib.dev.barcode.type.EventType;
import com.ellevio.lib.dev.event.BarcodeEventListener;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.device.ATDeviceManager;
import com.ellevio.lib.system.device.DeviceConfigManager;
import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.lib.system.device.type.RfidModuleType;
import com.ellevio.lib.system.device.type.SleepType;
import com.ellevio.stubs.N3600Engine;
import com.ellevio.stubs.SerialPair;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * The SDK used as an app would use it, hosted by Robolectric. Each step prints what the calls
 * return. Run it with: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

	@Test
	public void device() {
		ShadowBuild.setModel("XCRF1003");
		System.out.println("Device type: " + ATDeviceManager.getDeviceType());
		System.out.println("RFID module: " + ATDeviceManager.getRfidType());

		DeviceConfigManager config = DeviceConfigManager.getInstance();
		config.setBarcodeType(BarcodeModuleType.AT2DMDI3x00);
		config.setRfidType(RfidModuleType.ATX00S_1);
		config.setSleepType(SleepType.Sleep);
		config.save();
		config.setBarcodeType(BarcodeModuleType.None);
		config.load();
		System.out.println("Device options read back: " + config);
	}

	@Test
	public void honeywellScanner() throws Exception {
		// An XCRF1003 reaches its 2D engine on /dev/ttyMT1: a stand-in N3600 holds the other end.
		ShadowBuild.setModel("XCRF1003");
		File root = Files.createTempDirectory("sdk").toFile();
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getPath());
		SerialPair pair = new SerialPair(root, "/dev/ttyMT1");
		N3600Engine engine = new N3600Engine(pair.getEngineEnd(), "N3600 Rev 1.0");

		DeviceConfigManager.getInstance().setBarcodeType(BarcodeModuleType.AT2D5X80I_1);
		BlockingQueue<String> decodes = new LinkedBlockingQueue<>();
		ATScanManager.addListener(new BarcodeEventListener() {
			public void onStateChanged(EventType eventType) {
				System.out.println("Scanner event: " + eventType);
			}

			public void onDecodeEvent(BarcodeType barcodeType, String barcode) {
				decodes.add(barcodeType + " [" + barcode + "]");
			}
		});
		System.out.println("connect: " + ATScanManager.connect());
		System.out.println("Scanner version: " + ATScanManager.getVersion());
		System.out.println("startDecode: " + ATScanManager.startDecode());
		engine.decode(Barcode2dType.Code128, "ABC-123");
		System.out.println("Decoded: " + decodes.poll(2, TimeUnit.SECONDS));
		ATScanN3600Parameter scanner = (ATScanN3600Parameter) ATScanManager.getScanner();
		System.out.println("Beep volume: " + scanner.getParam(HoneywellParamName.BeepVolume));

		ATScanManager.disconnect();
		ATScanManager.finish();
		engine.close();
		pair.close();
		System.clearProperty(ModuleControl.DEVICE_ROOT);
	}
}
