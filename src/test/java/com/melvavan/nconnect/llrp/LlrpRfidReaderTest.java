/*
 * Runs LlrpRfidReader against the local LlrpReader stub. Each device test starts the stub with
 * antennas and tags, drives the client through Reader, which builds the ROSpec, reader-config and
 * access-spec messages, and checks what reaches the listener. The listener appends EPCs, errors
 * and reader events to lists that awaitData polls while the client's callbacks fill them. Scans
 * are checked by the order of EPCs received, and writes by the returned result and the EPCs a
 * later scan reports. setPower and the error callback are checked without a device.
 */
package com.melvavan.nconnect.llrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellevio.stubs.LlrpReader;
import com.melvavan.nconnect.ReaderConnectionException;
import com.melvavan.nconnect.ReaderEvent;
import com.melvavan.nconnect.RfidEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.llrp.ltk.generated.enumerations.AISpecStopTriggerType;
import org.llrp.ltk.generated.enumerations.AccessSpecState;
import org.llrp.ltk.generated.enumerations.AccessSpecStopTriggerType;
import org.llrp.ltk.generated.enumerations.AirProtocols;
import org.llrp.ltk.generated.enumerations.ROSpecStartTriggerType;
import org.llrp.ltk.generated.enumerations.ROSpecState;
import org.llrp.ltk.generated.enumerations.ROSpecStopTriggerType;
import org.llrp.ltk.generated.interfaces.AccessCommandOpSpec;
import org.llrp.ltk.generated.messages.ADD_ACCESSSPEC;
import org.llrp.ltk.generated.messages.ADD_ROSPEC;
import org.llrp.ltk.generated.messages.SET_READER_CONFIG;
import org.llrp.ltk.generated.parameters.AISpec;
import org.llrp.ltk.generated.parameters.AISpecStopTrigger;
import org.llrp.ltk.generated.parameters.AccessCommand;
import org.llrp.ltk.generated.parameters.AccessSpec;
import org.llrp.ltk.generated.parameters.AccessSpecStopTrigger;
import org.llrp.ltk.generated.parameters.C1G2Read;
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

/**
 * LlrpRfidReader against the stand-in LLRP reader on 127.0.0.1 (LLRP's fixed port, so each test
 * closes what it opened, also when it fails).
 */
public class LlrpRfidReaderTest {

	private static final String HOST = "127.0.0.1";
	private static final String TAG_A = "300833b2ddd9014000000001";
	private static final String TAG_B = "300833b2ddd9014000000002";

	/**
	 * Copy-on-write lists, since callbacks add entries while the test thread reads and compares
	 * whole lists.
	 */
	private final List<String> data = new CopyOnWriteArrayList<String>();
	private final List<String> antennas = new CopyOnWriteArrayList<String>();
	private final List<String> errors = new CopyOnWriteArrayList<String>();

	private final RfidEventListener listener = new RfidEventListener() {
		public void handleData(String epc, int antenna, int rssi) {
			data.add(epc);
		}

		public void handleError(String reason) {
			errors.add(reason);
		}

		// Recorded as the event name and value, such as ANTENNA_CONNECTION [1, 2].
		public void handleReaderEvent(ReaderEvent event, String value) {
			antennas.add(event + " " + value);
		}

		public boolean isEnabled() {
			return true;
		}
	};

	@Test
	public void scanReportsEachTagOncePerScan() throws Exception {
		// TAG_A is given twice, so the stub reports three tags per scan, yet data must hold TAG_A
		// only once.
		LlrpReader device = new LlrpReader(new int[] {1, 2}, TAG_A, TAG_B, TAG_A);
		Reader reader = new Reader();
		// Overrides nothing, so it has only the base message hooks.
		LlrpRfidReader bare = new LlrpRfidReader(HOST) {
		};
		try {
			reader.addListener(listener);
			assertTrue(reader.startScan());
			// Waits for two EPCs, up to five seconds.
			awaitData(2);
			// the stand-in sent all its reports before it answers DISABLE_ROSPEC
			assertTrue(reader.stopScan());
			assertEquals(Arrays.asList("ANTENNA_CONNECTION [1, 2]"), antennas);
			assertEquals(Arrays.asList(TAG_A, TAG_B), data);
			// stopScan leaves the client disconnected as well as not scanning.
			assertFalse(reader.isConnected() || reader.isScanning());

			// The read spec ignores the item codes, so this scan reports both tags again. The four
			// entries show that each scan starts a fresh set of tags already seen.
			assertTrue(reader.readTag(new ArrayList<String>(Arrays.asList(TAG_B))));
			awaitData(4);
			reader.stopScan();
			assertEquals(Arrays.asList(TAG_A, TAG_B, TAG_A, TAG_B), data);

			// the base's message hooks return null: the caller must supply them
			try {
				bare.startScan();
				fail();
			} catch (ReaderConnectionException expected) {
			}
		} finally {
			bare.disconnect();
			reader.disconnect();
			device.close();
		}
	}

	@Test(timeout = 60000)
	public void writeToTagReturnsTheReaderResult() throws Exception {
		// Differs from TAG_A only in its last byte, ff instead of 01.
		String written = "300833b2ddd90140000000ff";
		LlrpReader device = new LlrpReader(new int[] {1}, TAG_A, TAG_B);
		Reader reader = new Reader();
		Reader noSpec = new Reader() {
			@Override
			protected LLRPMessage getAccessSpec(String epcData) {
				return null;
			}
		};
		try {
			reader.addListener(listener);
			// 0 is success: the stub writes into its first tag, TAG_A, so the next scan reports
			// written in its place.
			assertEquals(0, reader.writeToTag(written));
			reader.startScan();
			awaitData(2);
			reader.stopScan();
			// the write went to the first tag, and the write's reports were no scan data
			assertEquals(Arrays.asList(written, TAG_B), data);
			// a write past the EPC: Tag_Memory_Overrun_Error (1), negated
			assertEquals(-1, reader.writeToTag(written + "0000"));

			// a write that never starts leaves no poller running
			try {
				// getAccessSpec returns null here, so writeToTag throws ReaderConnectionException.
				noSpec.writeToTag(written);
				fail();
			} catch (ReaderConnectionException expected) {
			}
			// No thread whose class name ends in WriteProcessorThread may still be alive after the
			// failed write.
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				assertFalse(thread.getClass().getName().endsWith("WriteProcessorThread"));
			}

			// no tag in the field: no result within the reader timeout
			noSpec.disconnect();
			device.close();
			// A stub with one antenna and no tags sends back no write result.
			device = new LlrpReader(new int[] {1});
			try {
				// The 60-second test timeout bounds the wait for the reader timeout here.
				reader.writeToTag(written);
				fail();
			} catch (ReaderConnectionException expected) {
				assertFalse(reader.isConnected());
			}
		} finally {
			noSpec.disconnect();
			reader.disconnect();
			device.close();
		}
	}

	@Test
	public void setPowerStoresTheReaderPowerIndex() throws Exception {
		Reader reader = new Reader();
		// getPower returns the stored index, not the dBm given: 20 gives 41, 5 gives 1, 29.9 gives
		// 80 and 30 gives 87, so the steps are uneven.
		reader.setPower(20);
		assertEquals(41, reader.getPower(), 0);
		reader.setPower(5);
		assertEquals(1, reader.getPower(), 0);
		reader.setPower(29.9);
		assertEquals(80, reader.getPower(), 0);
		reader.setPower(30);
		assertEquals(87, reader.getPower(), 0);
	}

	@Test
	public void connectWithNothingListeningFails() throws Exception {
		Reader reader = new Reader();
		// the toolkit's error callback reaches the listeners
		reader.addListener(listener);
		// errorOccured is the toolkit's error callback; it passes the text to handleError, so
		// errors holds link lost.
		reader.errorOccured("link lost");
		assertEquals(Arrays.asList("link lost"), errors);
		try {
			// No stub is started in this test, so nothing listens on the port and connect throws.
			reader.connect();
			fail();
		} catch (ReaderConnectionException expected) {
			assertFalse(reader.isConnected());
		} finally {
			reader.disconnect();
		}
	}

	/**
	 * Polls every 50 ms, at most 100 times (five seconds), and returns without failing when the
	 * count is not reached; the asserts after it report the shortfall.
	 */
	private void awaitData(int count) throws InterruptedException {
		for (int i = 0; i < 100 && data.size() < count; i++) {
			Thread.sleep(50);
		}
	}

	/**
	 * The caller's part: the ROSpec, reader-config and access-spec messages, built with the toolkit.
	 */
	private static class Reader extends LlrpRfidReader {

		Reader() throws ReaderConnectionException {
			super(HOST);
		}

		@Override
		protected LLRPMessage getReaderConfigMessage() {
			SET_READER_CONFIG config = new SET_READER_CONFIG();
			// Bit 0 keeps the reader's settings rather than resetting them to factory defaults.
			config.setResetToFactoryDefault(new Bit(0));
			return config;
		}

		@Override
		protected LLRPMessage getAddRoSpecMessage() {
			// antenna 0: all antennas
			return getAddRoSpecMessage(null, new ArrayList<Integer>(Arrays.asList(0)));
		}

		/**
		 * The ROSpec is added Disabled, as LLRP requires. With Null start and stop triggers it
		 * runs only after START_ROSPEC and keeps running until it is disabled or stopped. It reads
		 * the given antennas with one Gen2 inventory spec; itemCodes is not used.
		 */
		@Override
		protected LLRPMessage getAddRoSpecMessage(ArrayList<String> itemCodes, ArrayList<Integer> connectedAntennas) {
			ROSpec spec = new ROSpec();
			spec.setROSpecID(new UnsignedInteger(RO_SPEC_ID));
			spec.setPriority(new UnsignedByte(0));
			spec.setCurrentState(new ROSpecState(ROSpecState.Disabled));
			ROBoundarySpec boundary = new ROBoundarySpec();
			ROSpecStartTrigger start = new ROSpecStartTrigger();
			start.setROSpecStartTriggerType(new ROSpecStartTriggerType(ROSpecStartTriggerType.Null));
			boundary.setROSpecStartTrigger(start);
			ROSpecStopTrigger stop = new ROSpecStopTrigger();
			stop.setROSpecStopTriggerType(new ROSpecStopTriggerType(ROSpecStopTriggerType.Null));
			stop.setDurationTriggerValue(new UnsignedInteger(0));
			boundary.setROSpecStopTrigger(stop);
			spec.setROBoundarySpec(boundary);
			AISpec ai = new AISpec();
			UnsignedShortArray ids = new UnsignedShortArray();
			for (int id : connectedAntennas) {
				ids.add(new UnsignedShort(id));
			}
			ai.setAntennaIDs(ids);
			AISpecStopTrigger aiStop = new AISpecStopTrigger();
			aiStop.setAISpecStopTriggerType(new AISpecStopTriggerType(AISpecStopTriggerType.Null));
			aiStop.setDurationTrigger(new UnsignedInteger(0));
			ai.setAISpecStopTrigger(aiStop);
			InventoryParameterSpec inventory = new InventoryParameterSpec();
			inventory.setInventoryParameterSpecID(new UnsignedShort(1));
			inventory.setProtocolID(new AirProtocols(AirProtocols.EPCGlobalClass1Gen2));
			ai.addToInventoryParameterSpecList(inventory);
			spec.addToSpecParameterList(ai);
			ADD_ROSPEC add = new ADD_ROSPEC();
			add.setROSpec(spec);
			return add;
		}

		@Override
		protected LLRPMessage getAccessSpec(List<String> itemCodes) {
			// this caller reads the EPC of every tag, whatever the item codes
			C1G2Read read = new C1G2Read();
			read.setOpSpecID(new UnsignedShort(1));
			read.setAccessPassword(new UnsignedInteger(0));
			// Memory bank 1 is the EPC bank. Word 2 skips the CRC and PC words, and six 16-bit
			// words give the 24 hex digits of the test tags.
			read.setMB(new TwoBitField("1"));
			read.setWordPointer(new UnsignedShort(2));
			read.setWordCount(new UnsignedShort(6));
			return addAccessSpec(READ_ACCESSSPEC_ID, read);
		}

		@Override
		protected LLRPMessage getAccessSpec(String epcData) {
			C1G2Write write = new C1G2Write();
			write.setOpSpecID(new UnsignedShort(2));
			write.setAccessPassword(new UnsignedInteger(0));
			write.setMB(new TwoBitField("1"));
			write.setWordPointer(new UnsignedShort(2));
			// Puts a space after every four hex digits except the last, turning the 24 digits of
			// written into six space-separated words.
			write.setWriteData(new UnsignedShortArray_HEX(epcData.replaceAll("(.{4})(?!$)", "$1 ")));
			return addAccessSpec(ACCESS_SPEC_ID, write);
		}

		/**
		 * The target tag matches every tag: an empty mask compared at bit 32 of the EPC bank, just
		 * past CRC and PC. Antenna 0 and ROSpec 0 make the spec apply to all antennas and any
		 * ROSpec. A Null stop trigger with count 0 sets no limit on how often it runs, and the
		 * spec is added Disabled.
		 */
		private static ADD_ACCESSSPEC addAccessSpec(int id, AccessCommandOpSpec op) {
			C1G2TargetTag target = new C1G2TargetTag();
			target.setMB(new TwoBitField("1"));
			target.setMatch(new Bit(1));
			target.setPointer(new UnsignedShort(32));
			target.setTagMask(new BitArray_HEX(""));
			target.setTagData(new BitArray_HEX(""));
			C1G2TagSpec tags = new C1G2TagSpec();
			tags.addToC1G2TargetTagList(target);
			AccessCommand command = new AccessCommand();
			command.setAirProtocolTagSpec(tags);
			command.addToAccessCommandOpSpecList(op);
			AccessSpecStopTrigger stop = new AccessSpecStopTrigger();
			stop.setAccessSpecStopTrigger(new AccessSpecStopTriggerType(AccessSpecStopTriggerType.Null));
			stop.setOperationCountValue(new UnsignedShort(0));
			AccessSpec spec = new AccessSpec();
			spec.setAccessSpecID(new UnsignedInteger(id));
			spec.setAntennaID(new UnsignedShort(0));
			spec.setProtocolID(new AirProtocols(AirProtocols.EPCGlobalClass1Gen2));
			spec.setCurrentState(new AccessSpecState(AccessSpecState.Disabled));
			spec.setROSpecID(new UnsignedInteger(0));
			spec.setAccessSpecStopTrigger(stop);
			spec.setAccessCommand(command);
			ADD_ACCESSSPEC add = new ADD_ACCESSSPEC();
			add.setAccessSpec(spec);
			return add;
		}
	}
}
