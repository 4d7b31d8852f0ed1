/*
 * Keeps an ordered list of ParamValue entries plus a separate beep code. It offers lookup by
 * ParamName or by position, with typed accessors that substitute a fixed default when a named
 * entry is missing. Entries are appended in call order, duplicates are kept, and name lookup
 * returns the first match. Each typed getter finds the entry through get and then calls the
 * matching ParamValue accessor for the cast, so the stored value's type must match the getter
 * called.
 */
package com.ellevio.lib.dev.barcode.param;

import com.ellevio.lib.dev.barcode.type.scan1d.BeepCode1dType;
import com.ellevio.lib.dev.barcode.type.scan1d.BeepTone1dType;
import com.ellevio.lib.dev.barcode.type.scan1d.BeepVolume1dType;
import com.ellevio.lib.dev.barcode.type.scan1d.Code11CheckDigitVerification;
import com.ellevio.lib.dev.barcode.type.scan1d.DecodeUpcEanSupplementals;
import com.ellevio.lib.dev.barcode.type.scan1d.I2of5CheckDigitVerification;
import com.ellevio.lib.dev.barcode.type.scan1d.LinearCodeTypeSecurityLevel;
import com.ellevio.lib.dev.barcode.type.scan1d.MsiCheckDigitAlgorithm;
import com.ellevio.lib.dev.barcode.type.scan1d.MsiCheckDigits;
import com.ellevio.lib.dev.barcode.type.scan1d.PowerMode1dType;
import com.ellevio.lib.dev.barcode.type.scan1d.Preamble;
import com.ellevio.lib.dev.barcode.type.scan1d.ScanAngle1dType;
import com.ellevio.lib.dev.barcode.type.scan1d.ScanDataTransmissionFormat;
import com.ellevio.lib.dev.barcode.type.scan1d.TransmitCodeIdCharacter;
import com.ellevio.lib.dev.barcode.type.scan1d.Trigger1dMode;
import com.ellevio.lib.dev.barcode.type.scan1d.UpcEanSecurityLevel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iteration walks entries in insertion order. The returned object is the ArrayList's own iterator,
 * so removing through it also removes from the backing list.
 */
public class ParamValueList implements Iterable<ParamValue> {

	//-------------------------------------------------------------------
	// Define
	//-------------------------------------------------------------------
	
	public static final int MAX_RECV_PARAM = 0x1010;
	
	//-------------------------------------------------------------------
	// Member
	//-------------------------------------------------------------------
	
	private BeepCode1dType beepCode;
	/**
	 * Backing store; never null after construction, and it may hold duplicates and null elements
	 * because add does not filter.
	 */
	private ArrayList<ParamValue> list;

	//-------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------

	public ParamValueList() {
		// Initialize
		beepCode = BeepCode1dType.NoChange;
		list = new ArrayList<ParamValue>();
	}
	
	public ParamValueList(ParamValue item) {
		// Must run first so list exists before add is called. It also sets the beep code to its
		// NoChange default.
		this();
		
		add(item);
	}

	public ParamValueList(ParamValue[] items) {
		this();

		add(items);
	}

	//-------------------------------------------------------------------
	// Member Methods
	//-------------------------------------------------------------------
	
	@Override
	public Iterator<ParamValue> iterator() {
		return list.iterator();
	}
	
	/**
	 * The no-argument constructor sets NoChange, and every other constructor runs it first. This
	 * value is independent of the entries in list.
	 */
	public void setBeepCode(BeepCode1dType beeperCode) {
		this.beepCode = beeperCode;
	}
	
	public BeepCode1dType getBeepCode() {
		return this.beepCode;
	}
	
	/**
	 * Counts entries including duplicates, so it can exceed the number of distinct ParamNames.
	 */
	public int getCount() {
		return list.size();
	}
	
	public void add(ParamValue item) {
		list.add(item);
	}
	
	/**
	 * Appends in array order. A null array throws NullPointerException, while null elements are
	 * stored and later make get(ParamName) throw when the scan reaches them.
	 */
	public void add(ParamValue[] items) {
		for(ParamValue item : items) {
			list.add(item);
		}
	}

	/**
	 * Wraps the pair in a new ParamValue. Calling it twice with the same name leaves two entries,
	 * and get(name) keeps returning the first.
	 */
	public void add(ParamName name, Object value) {
		list.add(new ParamValue(name, value));
	}	
	
	/**
	 * Linear scan, so each lookup costs O(n). With entries [BaudRate=9600, Parity=x,
	 * BaudRate=19200], get(BaudRate) returns the 9600 entry. Returns null when nothing matches,
	 * which the getItem methods turn into their defaults.
	 */
	public ParamValue get(ParamName name) {
		for(ParamValue item : list) {
			if (item.getName().equals(name)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * ArrayList.get throws IndexOutOfBoundsException for an index outside 0..getCount()-1. The
	 * null checks in the index overloads below therefore only trigger for a stored null element.
	 */
	public ParamValue get(int index) {
		return list.get(index);
	}	
	
	/**
	 * Returns null both when the name is absent and when the entry's value is null, so callers
	 * cannot tell the two apart from the result.
	 */
	public Object getItemValue(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return null;
		}
		else {
			return item.getValue();
		}
	}

	public Object getItemValue(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return null;
		}
		else {
			return item.getValue();
		}
	}	

	/**
	 * The false default is autoboxed to Boolean.FALSE, but an entry that is present with a null
	 * value still returns null.
	 */
	public Boolean getItemBoolean(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return false;
		}
		else {
			return item.getBoolean();
		}
	}
	
	public Boolean getItemBoolean(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return false;
		}
		else {
			return item.getBoolean();
		}
	}	
	
	/**
	 * A missing entry yields 0, which looks the same as a stored 0. An entry with a null value
	 * throws NullPointerException when unboxed.
	 */
	public int getItemInteger(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return 0;
		}
		else {
			return item.getInteger();
		}
	}	
	
	public int getItemInteger(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return 0;
		}
		else {
			return item.getInteger();
		}
	}	

	public float getItemFloat(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return 0.0f;
		}
		else {
			return item.getFloat();
		}
	}	
	
	public float getItemFloat(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return 0.0f;
		}
		else {
			return item.getFloat();
		}
	}
	
	/**
	 * Typed getters from here on follow one pattern: a missing name yields the fixed default shown
	 * (Medium here), otherwise the stored value is cast. The name is not tied to the getter, so
	 * getItemBeeperVolume(ParamName.BeeperTone) casts whatever BeeperTone holds and throws
	 * ClassCastException if it is not a BeepVolume1dType.
	 */
	public BeepVolume1dType getItemBeeperVolume(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return BeepVolume1dType.Medium;
		}
		else {
			return item.getBeeperVolume();
		}
	}	

	public BeepVolume1dType getItemBeeperVolume(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return BeepVolume1dType.Medium;
		}
		else {
			return item.getBeeperVolume();
		}
	}

	public BeepTone1dType getItemBeeperTone(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return BeepTone1dType.Medium;
		}
		else {
			return item.getBeeperTone();
		}
	}	

	public BeepTone1dType getItemBeeperTone(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return BeepTone1dType.Medium;
		}
		else {
			return item.getBeeperTone();
		}
	}
	
	public ScanAngle1dType getItemScanAngle(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return ScanAngle1dType.Medium;
		}
		else {
			return item.getScanAngle();
		}
	}

	public ScanAngle1dType getItemScanAngle(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return ScanAngle1dType.Medium;
		}
		else {
			return item.getScanAngle();
		}
	}	

	/**
	 * On a new empty list, getItemPowerMode(ParamName.PowerMode) returns Continuous. After
	 * add(ParamName.PowerMode, null) it returns null, because only absence triggers the default.
	 */
	public PowerMode1dType getItemPowerMode(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return PowerMode1dType.Continuous;
		}
		else {
			return item.getPowerMode();
		}
	}	

	public PowerMode1dType getItemPowerMode(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return PowerMode1dType.Continuous;
		}
		else {
			return item.getPowerMode();
		}
	}	

	public Trigger1dMode getItemTriggerMode(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return Trigger1dMode.Level;
		}
		else {
			return item.getTriggerMode();
		}
	}	

	public Trigger1dMode getItemTriggerMode(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return Trigger1dMode.Level;
		}
		else {
			return item.getTriggerMode();
		}
	}	

	public LinearCodeTypeSecurityLevel getItemLinearCodeTypeSecurityLevel(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return LinearCodeTypeSecurityLevel.Level1;
		}
		else {
			return item.getLinearCodeTypeSecurityLevel();
		}
	}	

	public LinearCodeTypeSecurityLevel getItemLinearCodeTypeSecurityLevel(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return LinearCodeTypeSecurityLevel.Level1;
		}
		else {
			return item.getLinearCodeTypeSecurityLevel();
		}
	}	

	public ScanDataTransmissionFormat getItemScanDataTransmissionFormat(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return ScanDataTransmissionFormat.Data;
		}
		else {
			return item.getScanDataTransmissionFormat();
		}
	}	

	public ScanDataTransmissionFormat getItemScanDataTransmissionFormat(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return ScanDataTransmissionFormat.Data;
		}
		else {
			return item.getScanDataTransmissionFormat();
		}
	}	

	public TransmitCodeIdCharacter getItemTransmitCodeIdCharacter(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return TransmitCodeIdCharacter.None;
		}
		else {
			return item.getTransmitCodeIdCharacter();
		}
	}	

	public TransmitCodeIdCharacter getItemTransmitCodeIdCharacter(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return TransmitCodeIdCharacter.None;
		}
		else {
			return item.getTransmitCodeIdCharacter();
		}
	}	

	public DecodeUpcEanSupplementals getItemDecodeUpcEanSupplementals(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return DecodeUpcEanSupplementals.Ignore;
		}
		else {
			return item.getDecodeUpcEanSupplementals();
		}
	}	

	public DecodeUpcEanSupplementals getItemDecodeUpcEanSupplementals(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return DecodeUpcEanSupplementals.Ignore;
		}
		else {
			return item.getDecodeUpcEanSupplementals();
		}
	}

	/**
	 * The default for a missing entry is Level0, whereas the linear-code security getter falls
	 * back to Level1.
	 */
	public UpcEanSecurityLevel getItemUpcEanSecurityLevel(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return UpcEanSecurityLevel.Level0;
		}
		else {
			return item.getUpcEanSecurityLevel();
		}
	}	

	public UpcEanSecurityLevel getItemUpcEanSecurityLevel(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return UpcEanSecurityLevel.Level0;
		}
		else {
			return (UpcEanSecurityLevel) item.getUpcEanSecurityLevel();
		}
	}	
	
	public Preamble getItemPreamble(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return Preamble.SystemCharacter;
		}
		else {
			return item.getPreamble();
		}
	}	

	public Preamble getItemPreamble(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return Preamble.SystemCharacter;
		}
		else {
			return (Preamble) item.getPreamble();
		}
	}	
	
	public Code11CheckDigitVerification getItemCode11CheckDigitVerification(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return Code11CheckDigitVerification.Disable;
		}
		else {
			return item.getCode11CheckDigitVerification();
		}
	}	

	public Code11CheckDigitVerification getItemCode11CheckDigitVerification(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return Code11CheckDigitVerification.Disable;
		}
		else {
			return (Code11CheckDigitVerification) item.getCode11CheckDigitVerification();
		}
	}

	public I2of5CheckDigitVerification getItemI2of5CheckDigitVerification(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return I2of5CheckDigitVerification.Disable;
		}
		else {
			return item.getI2of5CheckDigitVerification();
		}
	}	

	public I2of5CheckDigitVerification getItemI2of5CheckDigitVerification(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return I2of5CheckDigitVerification.Disable;
		}
		else {
			return (I2of5CheckDigitVerification) item.getI2of5CheckDigitVerification();
		}
	}

	/**
	 * A missing entry yields OneCheckDigit here, and the algorithm getters below fall back to
	 * Mod10Mod10.
	 */
	public MsiCheckDigits getItemMsiCheckDigits(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return MsiCheckDigits.OneCheckDigit;
		}
		else {
			return item.getMsiCheckDigits();
		}
	}	

	public MsiCheckDigits getItemMsiCheckDigits(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return MsiCheckDigits.OneCheckDigit;
		}
		else {
			return (MsiCheckDigits) item.getMsiCheckDigits();
		}
	}	

	public MsiCheckDigitAlgorithm getItemMsiCheckDigitAlgorithm(ParamName name) {
		ParamValue item = get(name);
		if (item == null) {
			return MsiCheckDigitAlgorithm.Mod10Mod10;
		}
		else {
			return item.getMsiCheckDigitAlgorithm();
		}
	}	

	public MsiCheckDigitAlgorithm getItemMsiCheckDigitAlgorithm(int index) {
		ParamValue item = get(index);
		if (item == null) {
			return MsiCheckDigitAlgorithm.Mod10Mod10;
		}
		else {
			return (MsiCheckDigitAlgorithm) item.getMsiCheckDigitAlgorithm();
		}
	}
	
}
