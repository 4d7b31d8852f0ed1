/*
 * Parses raw host packets in two steps: RfidPacketCommon reads the header and its type, then the
 * packet class for that type is built from the header and parses from MIN_BYTES. The first test
 * reuses one header object for a command-begin packet and an inventory packet. The second shows
 * that buffers too short for the header or the payload throw IndexOutOfBoundsException.
 */
package com.ellevio.lib.dev.rfid.protocol.packets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ellevio.lib.dev.rfid.protocol.type.HostPacketType;
import com.ellevio.lib.dev.rfid.protocol.type.MacCommand;

import org.junit.Test;

/**
 * Header first, then the payload of the packet kind the header names; fields are little-endian.
 */
public class RfidPacketParseTest {

	private static byte[] bytes(int... values) {
		byte[] data = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			data[i] = (byte) values[i];
		}
		return data;
	}

	@Test
	public void parsesHeaderThenPayload() throws Exception {
		byte[] begin = bytes(0x01, 0x00, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00,
				0x0F, 0x00, 0x00, 0x00, 0x78, 0x56, 0x34, 0x12);
		RfidPacketCommon header = new RfidPacketCommon();
		header.parse(begin, 0, begin.length);
		assertEquals(HostPacketType.RFID_PACKET_TYPE_COMMAND_BEGIN, header.getType());
		RfidPacketCommandBegin command = new RfidPacketCommandBegin(header);
		command.parse(begin, RfidPacketCommon.MIN_BYTES, begin.length);
		assertEquals(MacCommand.CMD_18K6CINV, command.getCommand());
		// The last four bytes 78 56 34 12, read little-endian, give 0x12345678.
		assertEquals(0x12345678, command.getTime());
		assertEquals(2, command.getLength());

		// 6 words: time, NB/WB RSSI, antenna control, RSSI, phase, channel, then PC+EPC and a CRC.
		byte[] tag = bytes(0x03, 0x00, 0x05, 0x00, 0x06, 0x00, 0x00, 0x00,
				0x10, 0x00, 0x00, 0x00, 0x48, 0x30, 0x01, 0x00, 0x2C, 0x01, 0x07, 0x02,
				0x30, 0x00, 0xE2, 0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0xAB, 0xCD);
		header.parse(tag, 0, tag.length);
		assertEquals(HostPacketType.RFID_PACKET_TYPE_18K6C_INVENTORY, header.getType());
		RfidPacketInventory inventory = new RfidPacketInventory(header);
		inventory.parse(tag, RfidPacketCommon.MIN_BYTES, tag.length, true);
		assertEquals(16, inventory.getTime());
		assertEquals(36.12, inventory.getNBRssi(), 0.01);
		assertEquals(0.0, inventory.getWBRssiOther(), 0.01);
		// 2C 01 read little-endian is 0x012C, which is 300.
		assertEquals(300, inventory.getRssi());
		assertEquals(7, inventory.getPhase());
		assertEquals(2, inventory.getChannelIndexAntenna());
		// With true, the two CRC bytes AB CD are dropped from the data; with false, below, they
		// are kept.
		assertEquals("3000E200112233445566", inventory.getData());
		inventory.parse(tag, RfidPacketCommon.MIN_BYTES, tag.length, false);
		assertEquals("3000E200112233445566ABCD", inventory.getData());
	}

	@Test
	public void shortBufferThrows() throws Exception {
		byte[] begin = bytes(0x01, 0x00, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00, 0x0F, 0x00, 0x00, 0x00);
		RfidPacketCommon header = new RfidPacketCommon();
		assertThrows(IndexOutOfBoundsException.class, () -> header.parse(begin, 0, 6));
		header.parse(begin, 0, begin.length);
		RfidPacketCommandBegin command = new RfidPacketCommandBegin(header);
		// Twelve bytes hold the command word but not the time after it, so this parse throws, and
		// the command is left at CMD_NONE rather than set from 0F.
		assertThrows(IndexOutOfBoundsException.class,
				() -> command.parse(begin, RfidPacketCommon.MIN_BYTES, begin.length));
		assertEquals(MacCommand.CMD_NONE, command.getCommand());
	}
}
