/*
 * Ties the AT9200P_1 module type to the ATRfidReader contract. Only getModuleType gives a
 * meaningful value; every other override returns false, null or 0, or ignores its arguments. With
 * no fields, no call affects a later one, so a value passed to a setter is never seen again
 * through the matching getter. Methods declaring ATRfidReaderException return normally without
 * throwing it.
 */
package com.ellevio.lib.dev.rfid;

import com.ellevio.lib.dev.ATRfidReader;
import com.ellevio.lib.dev.barcode.type.RangeIntValue;
import com.ellevio.lib.dev.rfid.exception.ATRfidReaderException;
import com.ellevio.lib.dev.rfid.param.LockParam;
import com.ellevio.lib.dev.rfid.param.BaseSelectionMask;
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

public class ATRfidPR9200Reader extends ATRfidReader {
	
	/********************************************************************************
	 * Define Constants
	 ********************************************************************************/

	private static final String TAG = ATRfidPR9200Reader.class.getSimpleName();
	
	/********************************************************************************
	 * ATRfidReader Abstract Methods
	 ********************************************************************************/

	@Override
	protected boolean check() {
		// Always false, regardless of device presence or of earlier calls.
		return false;
	}

	/**
	 * Both power-state hooks, wakeUp and sleep, have empty bodies, so calling them in any order
	 * changes nothing.
	 */
	@Override
	protected void wakeUp() {
	}

	@Override
	protected void sleep() {
	}
	
	/**
	 * Both values of enabled are ignored, so power is never switched by this method.
	 */
	@Override
	public void powerControl(boolean enabled) {
	}

	@Override
	public boolean connect() {
		// Returns false on every attempt, so a caller sees a failed connection even right after
		// powerControl(true).
		return false;
	}

	@Override
	public void disconnect() {
	}

	@Override
	public ConnectionState getState() {
		// Null instead of a ConnectionState; a switch over it throws NullPointerException, so null
		// must be tested first. getAction below returns null the same way.
		return null;
	}

	@Override
	public ActionState getAction() {
		return null;
	}

	@Override
	public RfidModuleType getModuleType() {
		// Constant, and the only value in the class that identifies the hardware; it is returned
		// whether or not a connection exists.
		return RfidModuleType.AT9200P_1;
	}

	@Override
	public ResultCode readEpc6cTag() {
		// From here on, every method returning ResultCode yields null, which equals none of that
		// enum's constants.
		return null;
	}

	@Override
	public ResultCode readEpc6bTag() {
		return null;
	}

	@Override
	public ResultCode inventory6cTag() {
		return null;
	}

	@Override
	public ResultCode inventory6bTag() {
		return null;
	}

	@Override
	public ResultCode readMemory6c(BankType bank, int offset, int length) {
		return null;
	}
	
	@Override
	public ResultCode readMemory6c(BankType bank, int offset, int length, String password) {
		// The password is unused; this overload returns the same null as the three-argument form.
		return null;
	}
	
	@Override
	public ResultCode readMemory6b(int offset, int length) {
		return null;
	}
	
	@Override
	public ResultCode writeMemory6c(BankType bank, int offset, String data) {
		return null;
	}
	
	@Override
	public ResultCode writeMemory6c(BankType bank, int offset, String data, String password) {
		return null;
	}
	
	/**
	 * The data string is not parsed or length-checked, so any value, empty or null, gives the same
	 * null result.
	 */
	@Override
	public ResultCode writeMemory6b(int offset, String data) {
		return null;
	}
	
	@Override
	public ResultCode lock6c(LockParam param) {
		return null;
	}
	
	@Override
	public ResultCode lock6c(LockParam param, String password) {
		return null;
	}
	
	@Override
	public ResultCode kill6c(String password) {
		return null;
	}

	@Override
	public ResultCode stop() {
		return null;
	}
	
	@Override
	public ResultCode saveProperties() {
		return null;
	}

	@Override
	public ResultCode defaultProperties() {
		return null;
	}

	@Override
	public String getFirmwareVersion() throws ATRfidReaderException {
		// No exception is thrown despite the declaration; callers get a null version string
		// instead.
		return null;
	}
	
	@Override
	public FreqRegionType getFreqRegionType() {
		return null;
	}

	@Override
	public int getOperationTime() throws ATRfidReaderException {
		// Returns 0 regardless of what setOperationTime was passed, since nothing is stored.
		return 0;
	}

	@Override
	public void setOperationTime(int timeout)
			throws ATRfidReaderException {
	}

	@Override
	public RangeIntValue getPowerRange() throws ATRfidReaderException {
		// Null range; any code that reads its bounds must test for null first.
		return null;
	}
	
	@Override
	public int getPower() throws ATRfidReaderException {
		// Power reads as 0 even after setPower, which keeps no value.
		return 0;
	}

	@Override
	public void setPower(int power) throws ATRfidReaderException {
	}

	@Override
	public RegionType getRegion() throws ATRfidReaderException {
		return null;
	}

	@Override
	public void setRegion(RegionType region) throws ATRfidReaderException {
	}

	@Override
	public boolean[] getLbtChannel(int count)
			throws ATRfidReaderException {
		// Returns null no matter the count, rather than an array of that length.
		return null;
	}

	/**
	 * The channels array is never read, so any length is accepted without effect.
	 */
	@Override
	public void setLbtChannel(boolean[] channels)
			throws ATRfidReaderException {
	}

	@Override
	public int getInventoryCount() throws ATRfidReaderException {
		// Count, inventory time and idle time getters all return 0; their setters ignore the
		// argument.
		return 0;
	}

	@Override
	public void setInventoryCount(int count)
			throws ATRfidReaderException {
	}

	@Override
	public int getInventoryTime() throws ATRfidReaderException {
		return 0;
	}

	@Override
	public void setInventoryTime(int time)
			throws ATRfidReaderException {
	}

	@Override
	public int getIdleTime() throws ATRfidReaderException {
		return 0;
	}

	@Override
	public void setIdleTime(int time) throws ATRfidReaderException {
	}

	@Override
	public boolean getReportRssi() throws ATRfidReaderException {
		// RSSI reporting reads as disabled whatever setReportRssi received.
		return false;
	}

	@Override
	public void setReportRssi(boolean enabled)
			throws ATRfidReaderException {
	}

	@Override
	public InventorySession getInventorySession() throws ATRfidReaderException {
		// Session, target and selection-mask getters return null, and none of them check index
		// bounds.
		return null;
	}

	@Override
	public void setInventorySession(InventorySession session)
			throws ATRfidReaderException {
	}

	@Override
	public InventoryTarget getInventoryTarget() throws ATRfidReaderException {
		return null;
	}

	@Override
	public void setInventoryTarget(InventoryTarget target)
			throws ATRfidReaderException {
	}

	@Override
	public boolean getUseSelectionMask() throws ATRfidReaderException {
		return false;
	}

	@Override
	public void setUseSelectionMask(boolean used)
			throws ATRfidReaderException {
	}

	@Override
	public SimpleSelectionMask getSelectionMask6c(int index)
			throws ATRfidReaderException {
		return null;
	}

	/**
	 * The mask is discarded, so reading index back with getSelectionMask6c yields null.
	 */
	@Override
	public void setSelectionMask6c(int index, SimpleSelectionMask mask)
			throws ATRfidReaderException {
	}

	@Override
	public BaseSelectionMask getSelectionMask6b(int index)
			throws ATRfidReaderException {
		return null;
	}

	/**
	 * The 6B setter likewise keeps nothing for any index.
	 */
	@Override
	public void setSelectionMask6b(int index, BaseSelectionMask mask)
			throws ATRfidReaderException {
	}
}
