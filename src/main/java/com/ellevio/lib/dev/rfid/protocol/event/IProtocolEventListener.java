/*
 * Declares the callbacks through which typed RFID protocol packets are delivered, one method per
 * packet class, so a listener must implement every method even for packets it ignores.
 */
package com.ellevio.lib.dev.rfid.protocol.event;

import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketAntennaBegin;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketCarrierInfo;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketCommandBegin;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketCommandEnd;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketCommon;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketInventory;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketNoncriticalFault;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketTagAccess;
import com.ellevio.lib.dev.rfid.protocol.packets.RfidPacketTime;

public interface IProtocolEventListener {

	/**
	 * Each packet class has its own method, and the interface itself fixes no order in which these
	 * calls arrive.
	 */
	void onCommandBegin(RfidPacketCommandBegin packet);
	void onCommandEnd(RfidPacketCommandEnd packet);
	void onAntennaBegin(RfidPacketAntennaBegin packet);
	void onTime(RfidPacketTime packet);
	void onInventory(RfidPacketInventory packet);
	void onTagAccess(RfidPacketTagAccess packet);
	void onCommon(RfidPacketCommon packet);
	void onCarrierInfo(RfidPacketCarrierInfo packet);
	/**
	 * Noncritical faults get a separate callback from the command-end packet.
	 */
	void onNoncriticalFault(RfidPacketNoncriticalFault packet);
}
