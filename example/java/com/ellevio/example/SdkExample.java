package com.ellevio.example;

import com.ellevio.lib.dev.rfid.ATRfidI900MAReader;
import com.ellevio.lib.dev.rfid.ATRfidPR9200Reader;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketCommon;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketInventory;
import com.ellevio.lib.dev.rfid.protocol.type.HostPacketType;
import com.ellevio.lib.dev.barcode.opticon.param.OpticonParamEnableStatusList;
import com.ellevio.lib.dev.barcode.opticon.param.OpticonParamValueList;
import com.ellevio.lib.dev.barcode.opticon.type.OpticonBarcodeType;
import com.ellevio.lib.dev.barcode.ModuleSE4710;
import com.ellevio.lib.dev.barcode.motorola.type.SSIBarcodeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIEventType;
import com.ellevio.lib.dev.event.ScanSSIEventListener;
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
import com.ellevio.stubs.SE4710Engine;
import com.ellevio.stubs.N3600Engine;
import com.ellevio.stubs.SerialPair;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.zebra.adc.decoder.BarCodeReader;
import com.zebra.adc.decoder.SWDecoderParameter;

import java.util.Arrays;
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
	public void rfidPacket() throws Exception {
		System.out.println("RFID readers: " + new ATRfidI900MAReader().getModuleType()
				+ ", " + new ATRfidPR9200Reader().getModuleType());

		// An inventory report as the module sends it: 8-byte header, then 4 words of payload.
		byte[] data = { 0x03, 0x00, 0x05, 0x00, 0x04, 0x00, 0x00, 0x00,
				0x10, 0x00, 0x00, 0x00, 0x48, 0x30, 0x01, 0x00, 0x2C, 0x01, 0x07, 0x02,
				0x30, 0x00, (byte) 0xE2, 0x00 };
		RfidPacketCommon header = new RfidPacketCommon();
		header.parse(data, 0, data.length);
		if (header.getType() == HostPacketType.RFID_PACKET_TYPE_18K6C_INVENTORY) {
			RfidPacketInventory packet = new RfidPacketInventory(header);
			packet.parse(data, RfidPacketCommon.MIN_BYTES, data.length, false);
			System.out.println("Inventory packet: " + packet);
		}
	}

	@Test
	public void opticonListAndSwDecoderParameter() {
		OpticonParamEnableStatusList status = new OpticonParamEnableStatusList();
		status.add(OpticonBarcodeType.QRCode, true);
		status.add(OpticonBarcodeType.Code11, false);
		System.out.println("QR Code enabled: " + status.getEnableStatus(OpticonBarcodeType.QRCode));
		OpticonParamValueList values = status.getOpticonParamValueList();
		System.out.println("Opticon commands: " + Arrays.toString(values.toBytes()));
		System.out.println("As text: " + new String(values.toBytes()));

		SWDecoderParameter swParam = new SWDecoderParameter();
		swParam.save(8, 1);
		BarCodeReader reader = new BarCodeReader();
		swParam.load(reader);
		System.out.println("S/W decoder parameter 8 after load: " + reader.getNumParameter(8));
		swParam.delete();
	}

	@Test
	public void se4710Decode() throws Exception {
		// The stand-in engine on a virtual serial port; this device type reaches it on ttyMT1.
		ShadowBuild.setModel("XCRF1003");
		File root = Files.createTempDirectory("se4710").toFile();
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getPath());
		SerialPair pair = new SerialPair(root, "/dev/ttyMT1");
		SE4710Engine engine = new SE4710Engine(pair.getEngineEnd(), 0x5B);

		CountDownLatch decoded = new CountDownLatch(1);
		ModuleSE4710 module = new ModuleSE4710(new ScanSSIEventListener() {
			public void onScannerEvent(SSIEventType eventType) {
			}

			public void onDecodeEvent(SSIBarcodeType type, char codeId, String barcode) {
				System.out.println("Decoded: " + type + ", code id " + codeId + ", " + barcode);
				decoded.countDown();
			}
		});
		System.out.println("SE4710 connect: " + module.connect());
		System.out.println("SE4710 revision: " + module.getRevision());
		engine.setBarcode(0x0B, 'A', "4006381333931", "US-ASCII");
		System.out.println("SE4710 startDecode: " + module.startDecode());
		System.out.println("Decode event within 5 s: " + decoded.await(5, TimeUnit.SECONDS));
		module.disconnect();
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
