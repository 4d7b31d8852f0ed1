/*
 * Runs the SDK end to end under Robolectric in six JUnit tests, which print what each call returns
 * and assert nothing. The tests that reach a serial engine first set the model to XCRF1003,
 * because Module.getPortName maps that type to /dev/ttyMT1. They also point
 * ModuleControl.DEVICE_ROOT at a fresh temp directory, where a SerialPair creates that port and
 * hands its other end to a scripted engine. Asynchronous decode or tag events are awaited through
 * a CountDownLatch or BlockingQueue with a timeout, so an engine that never answers ends the wait
 * with false or null instead of hanging. The LLRP test subclasses LlrpRfidReader to supply the
 * messages its base class sends.
 */
package com.ellevio.example;

import com.ellevio.lib.dev.ATScanManager;
import com.ellevio.lib.dev.barcode.ModuleSE4710;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName;
import com.ellevio.lib.dev.barcode.honeywell.type.Barcode2dType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIBarcodeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIEventType;
import com.ellevio.lib.dev.barcode.opticon.param.OpticonParamEnableStatusList;
import com.ellevio.lib.dev.barcode.opticon.param.OpticonParamValueList;
import com.ellevio.lib.dev.barcode.opticon.type.OpticonBarcodeType;
import com.ellevio.lib.dev.barcode.params.ATScanN3600Parameter;
import com.ellevio.lib.dev.barcode.type.BarcodeType;
import com.ellevio.lib.dev.barcode.type.EventType;
import com.ellevio.lib.dev.event.BarcodeEventListener;
import com.ellevio.lib.dev.event.ScanSSIEventListener;
import com.ellevio.lib.dev.rfid.ATRfidI900MAReader;
import com.ellevio.lib.dev.rfid.ATRfidPR9200Reader;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketCommon;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketInventory;
import com.ellevio.lib.dev.rfid.protocol.type.HostPacketType;
import com.ellevio.lib.system.ModuleControl;
import com.ellevio.lib.system.device.ATDeviceManager;
import com.ellevio.lib.system.device.DeviceConfigManager;
import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.lib.system.device.type.RfidModuleType;
import com.ellevio.lib.system.device.type.SleepType;
import com.ellevio.stubs.LlrpReader;
import com.ellevio.stubs.N3600Engine;
import com.ellevio.stubs.SE4710Engine;
import com.ellevio.stubs.SerialPair;
import com.melvavan.nconnect.ReaderConnectionException;
import com.melvavan.nconnect.ReaderEvent;
import com.melvavan.nconnect.RfidEventListener;
import com.melvavan.nconnect.llrp.LlrpRfidReader;
import com.zebra.adc.decoder.BarCodeReader;
import com.zebra.adc.decoder.SWDecoderParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.llrp.ltk.generated.enumerations.AISpecStopTriggerType;
import org.llrp.ltk.generated.enumerations.AccessSpecState;
import org.llrp.ltk.generated.enumerations.AccessSpecStopTriggerType;
import org.llrp.ltk.generated.enumerations.AirProtocols;
import org.llrp.ltk.generated.enumerations.ROSpecStartTriggerType;
import org.llrp.ltk.generated.enumerations.ROSpecState;
import org.llrp.ltk.generated.enumerations.ROSpecStopTriggerType;
import org.llrp.ltk.generated.messages.ADD_ACCESSSPEC;
import org.llrp.ltk.generated.messages.ADD_ROSPEC;
import org.llrp.ltk.generated.messages.SET_READER_CONFIG;
import org.llrp.ltk.generated.parameters.AISpec;
import org.llrp.ltk.generated.parameters.AISpecStopTrigger;
import org.llrp.ltk.generated.parameters.AccessCommand;
import org.llrp.ltk.generated.parameters.AccessSpec;
import org.llrp.ltk.generated.parameters.AccessSpecStopTrigger;
import org.llrp.ltk.generated.parameters.C1G2TagSpec;
import org.llrp.ltk.generated.parameters.C1G2TargetTag;
import org.llrp.ltk.generated.parameters.C1G2Write;
import org.llrp.ltk.generated.parameters.InventoryParameterSpec;
import org.llrp.ltk.generated.parameters.ROBoundarySpec;
import org.llrp.ltk.generated.parameters.ROSpec;
import org.llrp.ltk.generated.parameters.ROSpecStartTrigger;
import org.llrp.ltk.generated.parameters.ROSpecStopTrigger;
import org.llrp.ltk.types.Bit;
import org.llrp.ltk.types.BitArray_HEX;
import org.llrp.ltk.types.LLRPMessage;
import org.llrp.ltk.types.TwoBitField;
import org.llrp.ltk.types.UnsignedByte;
import org.llrp.ltk.types.UnsignedInteger;
import org.llrp.ltk.types.UnsignedShort;
import org.llrp.ltk.types.UnsignedShortArray;
import org.llrp.ltk.types.UnsignedShortArray_HEX;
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
		// The model is set before any device lookup, so the device and RFID types printed next are
		// those the SDK reports for XCRF1003.
		ShadowBuild.setModel("XCRF1003");
		System.out.println("Device type: " + ATDeviceManager.getDeviceType());
		System.out.println("RFID module: " + ATDeviceManager.getRfidType());

		// Three options are set and saved. The barcode type is then overwritten with None in
		// memory before load, so the printed config shows whether load replaced it with the saved
		// AT2DMDI3x00.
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
		// Each reader is constructed only to print which RfidModuleType it reports.
		System.out.println("RFID readers: " + new ATRfidI900MAReader().getModuleType()
				+ ", " + new ATRfidPR9200Reader().getModuleType());

		// An inventory report as the module sends it: 8-byte header, then 4 words of payload.
		byte[] data = { 0x03, 0x00, 0x05, 0x00, 0x04, 0x00, 0x00, 0x00,
				0x10, 0x00, 0x00, 0x00, 0x48, 0x30, 0x01, 0x00, 0x2C, 0x01, 0x07, 0x02,
				0x30, 0x00, (byte) 0xE2, 0x00 };
		// The common header is parsed first to learn the packet type. Only an 18K6C inventory
		// packet is then parsed as RfidPacketInventory, which is built from that header and starts
		// reading at RfidPacketCommon.MIN_BYTES, past the header.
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
		// QRCode is enabled and Code11 disabled. getEnableStatus reads back the QRCode entry, and
		// the list converted to Opticon commands is printed twice: as byte values, and as a String
		// decoded with the platform default charset.
		OpticonParamEnableStatusList status = new OpticonParamEnableStatusList();
		status.add(OpticonBarcodeType.QRCode, true);
		status.add(OpticonBarcodeType.Code11, false);
		System.out.println("QR Code enabled: " + status.getEnableStatus(OpticonBarcodeType.QRCode));
		OpticonParamValueList values = status.getOpticonParamValueList();
		System.out.println("Opticon commands: " + Arrays.toString(values.toBytes()));
		System.out.println("As text: " + new String(values.toBytes()));

		// Value 1 is saved for parameter 8, and load then applies the saved parameters to a new
		// BarCodeReader. getNumParameter(8) shows whether the value reached the reader; delete is
		// called last.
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
		// The property is set before the pair and module are made, and cleared at the end so later
		// tests do not inherit this directory.
		File root = Files.createTempDirectory("se4710").toFile();
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getPath());
		SerialPair pair = new SerialPair(root, "/dev/ttyMT1");
		SE4710Engine engine = new SE4710Engine(pair.getEngineEnd(), 0x5B);

		// One count is enough. The decode callback counts down once, and await gives up after 5 s
		// with false if no decode arrives.
		CountDownLatch decoded = new CountDownLatch(1);
		ModuleSE4710 module = new ModuleSE4710(new ScanSSIEventListener() {
			public void onScannerEvent(SSIEventType eventType) {
			}

			public void onDecodeEvent(SSIBarcodeType type, char codeId, String barcode) {
				System.out.println("Decoded: " + type + ", code id " + codeId + ", " + barcode);
				decoded.countDown();
			}
		});
		// connect must succeed before getRevision or startDecode can talk to the engine.
		// setBarcode is called before startDecode, so the data is in place when decoding starts.
		System.out.println("SE4710 connect: " + module.connect());
		System.out.println("SE4710 revision: " + module.getRevision());
		engine.setBarcode(0x0B, 'A', "4006381333931", "US-ASCII");
		System.out.println("SE4710 startDecode: " + module.startDecode());
		System.out.println("Decode event within 5 s: " + decoded.await(5, TimeUnit.SECONDS));
		// Teardown runs in reverse order of setup: module, engine, pair, then the property.
		module.disconnect();
		engine.close();
		pair.close();
		System.clearProperty(ModuleControl.DEVICE_ROOT);
	}

	@Test
	public void honeywellScanner() throws Exception {
		// An XCRF1003 reaches its 2D engine on /dev/ttyMT1: a stand-in N3600 holds the other end.
		ShadowBuild.setModel("XCRF1003");
		File root = Files.createTempDirectory("sdk").toFile();
		System.setProperty(ModuleControl.DEVICE_ROOT, root.getPath());
		SerialPair pair = new SerialPair(root, "/dev/ttyMT1");
		N3600Engine engine = new N3600Engine(pair.getEngineEnd(), "N3600 Rev 1.0");

		// The barcode type must be set before the first ATScanManager call. getScanner picks the
		// scanner class from it once and caches the result, and AT2D5X80I_1 is the only type that
		// yields a scanner.
		DeviceConfigManager.getInstance().setBarcodeType(BarcodeModuleType.AT2D5X80I_1);
		// Decode events may arrive on another thread; the queue hands them to the test thread, and
		// poll returns null after 2 s if none came.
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
		// The engine is told to send a Code128 "ABC-123" only after startDecode. The listener
		// should then queue "Code128 [ABC-123]" if the scanner reports that type name.
		engine.decode(Barcode2dType.Code128, "ABC-123");
		System.out.println("Decoded: " + decodes.poll(2, TimeUnit.SECONDS));
		// This returns the scanner cached by connect. The cast holds only because AT2D5X80I_1 maps
		// to ATScanN3600Parameter in getScanner.
		ATScanN3600Parameter scanner = (ATScanN3600Parameter) ATScanManager.getScanner();
		System.out.println("Beep volume: " + scanner.getParam(HoneywellParamName.BeepVolume));

		ATScanManager.disconnect();
		// finish destroys the cached scanner and clears it, so a later test's getScanner builds a
		// new one for whatever barcode type that test sets.
		ATScanManager.finish();
		engine.close();
		pair.close();
		System.clearProperty(ModuleControl.DEVICE_ROOT);
	}

	@Test
	public void llrpReader() throws Exception {
		// The caller's part: the ROSpec, reader-config and write access-spec messages
		class Reader extends LlrpRfidReader {
			Reader(String host) throws ReaderConnectionException {
				super(host);
			}

			@Override
			protected LLRPMessage getReaderConfigMessage() {
				SET_READER_CONFIG config = new SET_READER_CONFIG();
				// A ResetToFactoryDefault bit of 0 leaves the reader's current configuration in
				// place.
				config.setResetToFactoryDefault(new Bit(0));
				return config;
			}

			@Override
			protected LLRPMessage getAddRoSpecMessage() {
				// Under LLRP, a Null start trigger means the ROSpec runs only on an explicit
				// START_ROSPEC. A Null stop trigger means it runs until stopped, and the duration
				// is then unused.
				ROSpecStartTrigger start = new ROSpecStartTrigger();
				start.setROSpecStartTriggerType(new ROSpecStartTriggerType(ROSpecStartTriggerType.Null));
				ROSpecStopTrigger stop = new ROSpecStopTrigger();
				stop.setROSpecStopTriggerType(new ROSpecStopTriggerType(ROSpecStopTriggerType.Null));
				stop.setDurationTriggerValue(new UnsignedInteger(0));
				ROBoundarySpec boundary = new ROBoundarySpec();
				boundary.setROSpecStartTrigger(start);
				boundary.setROSpecStopTrigger(stop);
				AISpecStopTrigger aiStop = new AISpecStopTrigger();
				aiStop.setAISpecStopTriggerType(new AISpecStopTriggerType(AISpecStopTriggerType.Null));
				aiStop.setDurationTrigger(new UnsignedInteger(0));
				InventoryParameterSpec inventory = new InventoryParameterSpec();
				inventory.setInventoryParameterSpecID(new UnsignedShort(1));
				inventory.setProtocolID(new AirProtocols(AirProtocols.EPCGlobalClass1Gen2));
				AISpec ai = new AISpec();
				UnsignedShortArray allAntennas = new UnsignedShortArray();
				// In LLRP, antenna ID 0 selects all antennas.
				allAntennas.add(new UnsignedShort(0));
				ai.setAntennaIDs(allAntennas);
				ai.setAISpecStopTrigger(aiStop);
				ai.addToInventoryParameterSpecList(inventory);
				ROSpec spec = new ROSpec();
				spec.setROSpecID(new UnsignedInteger(RO_SPEC_ID));
				spec.setPriority(new UnsignedByte(0));
				// The ROSpec is added Disabled, so it does not run until it is enabled.
				spec.setCurrentState(new ROSpecState(ROSpecState.Disabled));
				spec.setROBoundarySpec(boundary);
				spec.addToSpecParameterList(ai);
				ADD_ROSPEC add = new ADD_ROSPEC();
				add.setROSpec(spec);
				return add;
			}

			@Override
			protected LLRPMessage getAccessSpec(String epcData) {
				// Under Gen2, MB 1 is the EPC bank, and word 2 is the first EPC word after the CRC
				// and PC words. The access password is 0.
				C1G2Write write = new C1G2Write();
				write.setOpSpecID(new UnsignedShort(1));
				write.setAccessPassword(new UnsignedInteger(0));
				write.setMB(new TwoBitField("1"));
				write.setWordPointer(new UnsignedShort(2));
				// The regex inserts a space after every four hex characters except the last group.
				// For example, "300833b2ddd90140000000ff" becomes "3008 33b2 ddd9 0140 0000 00ff",
				// one group per 16-bit word.
				write.setWriteData(new UnsignedShortArray_HEX(epcData.replaceAll("(.{4})(?!$)", "$1 ")));
				C1G2TargetTag anyTag = new C1G2TargetTag();
				anyTag.setMB(new TwoBitField("1"));
				anyTag.setMatch(new Bit(1));
				// This pointer is in bits: 32 skips the same two 16-bit words that WordPointer 2
				// skips in words.
				anyTag.setPointer(new UnsignedShort(32));
				anyTag.setTagMask(new BitArray_HEX(""));
				anyTag.setTagData(new BitArray_HEX(""));
				C1G2TagSpec tags = new C1G2TagSpec();
				tags.addToC1G2TargetTagList(anyTag);
				AccessCommand command = new AccessCommand();
				command.setAirProtocolTagSpec(tags);
				command.addToAccessCommandOpSpecList(write);
				AccessSpecStopTrigger stop = new AccessSpecStopTrigger();
				// A Null stop trigger keeps the AccessSpec until it is deleted, and the operation
				// count of 0 is then unused.
				stop.setAccessSpecStopTrigger(new AccessSpecStopTriggerType(AccessSpecStopTriggerType.Null));
				stop.setOperationCountValue(new UnsignedShort(0));
				AccessSpec spec = new AccessSpec();
				spec.setAccessSpecID(new UnsignedInteger(ACCESS_SPEC_ID));
				spec.setAntennaID(new UnsignedShort(0));
				spec.setProtocolID(new AirProtocols(AirProtocols.EPCGlobalClass1Gen2));
				spec.setCurrentState(new AccessSpecState(AccessSpecState.Disabled));
				// In LLRP, ROSpec ID 0 lets this AccessSpec apply under any ROSpec.
				spec.setROSpecID(new UnsignedInteger(0));
				spec.setAccessSpecStopTrigger(stop);
				spec.setAccessCommand(command);
				ADD_ACCESSSPEC add = new ADD_ACCESSSPEC();
				add.setAccessSpec(spec);
				return add;
			}
		}

		// The count of two matches the two EPCs given to LlrpReader; each handleData call counts
		// down once.
		CountDownLatch twoTags = new CountDownLatch(2);
		LlrpReader device = new LlrpReader(new int[] {1, 2}, "300833b2ddd9014000000001", "300833b2ddd9014000000002");
		Reader reader = new Reader("127.0.0.1");
		reader.addListener(new RfidEventListener() {
			public void handleData(String data, int antenna, int rssi) {
				System.out.println("Tag: " + data);
				twoTags.countDown();
			}

			public void handleError(String reason) {
				System.out.println("Reader error: " + reason);
			}

			public void handleReaderEvent(ReaderEvent event, String data) {
				System.out.println("Reader event: " + event + " " + data);
			}

			public boolean isEnabled() {
				return true;
			}
		});
		// finally runs the reader's disconnect and closes LlrpReader even when a step throws.
		try {
			System.out.println("startScan: " + reader.startScan());
			System.out.println("Two tags seen: " + twoTags.await(5, TimeUnit.SECONDS));
			System.out.println("stopScan: " + reader.stopScan());
			System.out.println("writeToTag: " + reader.writeToTag("300833b2ddd90140000000ff"));
			// getPower reads the value back after setPower(20) to show whether the setting took.
			reader.setPower(20);
			System.out.println("setPower(20 dBm), getPower: " + reader.getPower());
		} finally {
			System.out.println("disconnect: " + reader.disconnect());
			device.close();
		}
	}
}
