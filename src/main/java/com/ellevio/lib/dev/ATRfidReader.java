/*
 * Defines, with no bodies and no state, what every RFID reader provides. It groups power,
 * connection and action state; read, write, lock, kill and inventory operations on 6c and 6b tags,
 * reported as a ResultCode; and reader properties as get/set pairs. Property accessors throw
 * ATRfidReaderException, while tag operations report failure only through the ResultCode they
 * return. getModuleType names the RfidModuleType a subclass drives.
 */
package com.ellevio.lib.dev;

import com.ellevio.lib.dev.barcode.type.RangeIntValue;
import com.ellevio.lib.dev.rfid.exception.ATRfidReaderException;
import com.ellevio.lib.dev.rfid.param.BaseSelectionMask;
import com.ellevio.lib.dev.rfid.param.LockParam;
import com.ellevio.lib.dev.rfid.param.SimpleSelectionMask;
import com.ellevio.lib.dev.rfid.type.ActionState;
import com.ellevio.lib.dev.rfid.type.BankType;
import com.ellevio.lib.dev.rfid.type.ConnectionState;
import com.ellevio.lib.dev.rfid.type.FreqRegionType;
import com.ellevio.lib.dev.rfid.type.InventorySession;
import com.ellevio.lib.dev.rfid.type.InventoryTarget;
import com.ellevio.lib.dev.rfid.type.RegionType;
import com.ellevio.lib.dev.rfid.type.ResultCode;
import com.ellevio.lib.system.device.type.RfidModuleType;

/**
 * Base of the RFID readers: the connection, the tag operations and the reader properties. Each
 * reader class gives the bodies; getModuleType tells which module a reader drives.
 */
public abstract class ATRfidReader {

	/********************************************************************************
	 * ATRfidReader Abstract Methods
	 ********************************************************************************/

	protected abstract boolean check();
	/**
	 * check, wakeUp and sleep are protected, so they are hooks for subclasses and this package
	 * rather than app calls.
	 */
	protected abstract void wakeUp();
	protected abstract void sleep();

	public abstract void powerControl(boolean enabled);
	public abstract boolean connect();
	public abstract void disconnect();
	public abstract ConnectionState getState();
	public abstract ActionState getAction();
	public abstract RfidModuleType getModuleType();
	/**
	 * The 6c and 6b variants are separate methods, so callers pick the tag family explicitly for
	 * each operation.
	 */
	public abstract ResultCode readEpc6cTag();
	public abstract ResultCode readEpc6bTag();
	public abstract ResultCode inventory6cTag();
	public abstract ResultCode inventory6bTag();
	/**
	 * Each 6c memory, write and lock operation comes as a pair: one overload without and one with
	 * a password string.
	 */
	public abstract ResultCode readMemory6c(BankType bank, int offset, int length);
	public abstract ResultCode readMemory6c(BankType bank, int offset, int length, String password);
	public abstract ResultCode readMemory6b(int offset, int length);
	public abstract ResultCode writeMemory6c(BankType bank, int offset, String data);
	public abstract ResultCode writeMemory6c(BankType bank, int offset, String data, String password);
	public abstract ResultCode writeMemory6b(int offset, String data);
	public abstract ResultCode lock6c(LockParam param);
	public abstract ResultCode lock6c(LockParam param, String password);
	public abstract ResultCode kill6c(String password);
	/**
	 * stop returns a ResultCode like the tag operations, so callers check that value rather than
	 * catch an exception.
	 */
	public abstract ResultCode stop();
	public abstract ResultCode saveProperties();
	public abstract ResultCode defaultProperties();
	/**
	 * From here on, each accessor declares ATRfidReaderException, so callers must handle a failure
	 * on every individual get or set.
	 */
	public abstract String getFirmwareVersion() throws ATRfidReaderException;
	public abstract FreqRegionType getFreqRegionType();
	public abstract int getOperationTime() throws ATRfidReaderException;
	public abstract void setOperationTime(int timeout) throws ATRfidReaderException;
	public abstract RangeIntValue getPowerRange() throws ATRfidReaderException;
	public abstract int getPower() throws ATRfidReaderException;
	public abstract void setPower(int power) throws ATRfidReaderException;
	public abstract RegionType getRegion() throws ATRfidReaderException;
	public abstract void setRegion(RegionType region) throws ATRfidReaderException;
	/**
	 * getLbtChannel takes the number of channels to report, and setLbtChannel takes the array
	 * itself, one flag per channel.
	 */
	public abstract boolean[] getLbtChannel(int count) throws ATRfidReaderException;
	public abstract void setLbtChannel(boolean[] channels) throws ATRfidReaderException;
	public abstract int getInventoryCount() throws ATRfidReaderException;
	public abstract void setInventoryCount(int count) throws ATRfidReaderException;
	public abstract int getInventoryTime() throws ATRfidReaderException;
	public abstract void setInventoryTime(int time) throws ATRfidReaderException;
	public abstract int getIdleTime() throws ATRfidReaderException;
	public abstract void setIdleTime(int time) throws ATRfidReaderException;
	public abstract boolean getReportRssi() throws ATRfidReaderException;
	public abstract void setReportRssi(boolean enabled) throws ATRfidReaderException;
	public abstract InventorySession getInventorySession() throws ATRfidReaderException;
	public abstract void setInventorySession(InventorySession session) throws ATRfidReaderException;
	public abstract InventoryTarget getInventoryTarget() throws ATRfidReaderException;
	public abstract void setInventoryTarget(InventoryTarget target) throws ATRfidReaderException;
	public abstract boolean getUseSelectionMask() throws ATRfidReaderException;
	public abstract void setUseSelectionMask(boolean used) throws ATRfidReaderException;
	/**
	 * Selection masks are addressed by index. 6c uses SimpleSelectionMask and 6b uses
	 * BaseSelectionMask, so each family has its own slots.
	 */
	public abstract SimpleSelectionMask getSelectionMask6c(int index) throws ATRfidReaderException;
	public abstract void setSelectionMask6c(int index, SimpleSelectionMask mask) throws ATRfidReaderException;
	public abstract BaseSelectionMask getSelectionMask6b(int index) throws ATRfidReaderException;
	public abstract void setSelectionMask6b(int index, BaseSelectionMask mask) throws ATRfidReaderException;
}
