/*
 * Holds one scanner setting as a ParamName plus an untyped value, with accessors that cast the
 * value to the type the caller expects. The value is stored as Object, so the caller must know
 * which type was stored for a given name. A mismatched accessor throws ClassCastException.
 * ParamValueList stores these pairs and hands its typed lookups to the accessors here.
 */
package com.ellevio.lib.dev.barcode.param;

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

public class ParamValue {
	
	//-------------------------------------------------------------------
	// Member
	//-------------------------------------------------------------------

	private ParamName name;
	/**
	 * Any object, including null; nothing here checks that it fits the parameter held in name.
	 */
	private Object value;
	
	//-------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------

	public ParamValue(ParamName name, Object value) {
		// Neither argument is checked. ParamValueList.get calls equals on the name, so an entry
		// with a null name makes that lookup throw NullPointerException.
		this.name = name;
		this.value = value;
	}
	
	//-------------------------------------------------------------------
	// Member Methods
	//-------------------------------------------------------------------
	
	public ParamName getName() {
		return name;
	}
	
	public void setValue(Object value) {
		this.value = value;
	}
	
	public Object getValue() {
		return value;
	}
	
	/**
	 * Plain reference cast: a stored null comes back as null, while a non-Boolean value throws
	 * ClassCastException.
	 */
	public Boolean getBoolean() {
		return (Boolean) value;
	}
	
	/**
	 * Casting Object to int needs an Integer. A Long or Short throws ClassCastException, and a
	 * null value throws NullPointerException on unboxing.
	 */
	public int getInteger() {
		return (int) value;
	}
	
	/**
	 * Same rule as getInteger but for Float: a stored Integer such as 5 is not widened and throws
	 * ClassCastException.
	 */
	public float getFloat() {
		return (float) value;
	}
	
	/**
	 * From here on, each enum accessor is a plain cast that behaves like getBoolean: null passes
	 * through, and any other type throws ClassCastException.
	 */
	public BeepVolume1dType getBeeperVolume() {
		return (BeepVolume1dType) value;
	}
	
	public BeepTone1dType getBeeperTone() {
		return (BeepTone1dType) value;	
	}
	
	public ScanAngle1dType getScanAngle() {
		return (ScanAngle1dType) value;
	}
	
	public PowerMode1dType getPowerMode() {
		return (PowerMode1dType) value;
	}	
	
	public Trigger1dMode getTriggerMode() {
		return (Trigger1dMode) value;
	}
	
	public LinearCodeTypeSecurityLevel getLinearCodeTypeSecurityLevel() {
		return (LinearCodeTypeSecurityLevel) value;
	}	
	
	public TransmitCodeIdCharacter getTransmitCodeIdCharacter() {
		return (TransmitCodeIdCharacter) value;
	}	

	public ScanDataTransmissionFormat getScanDataTransmissionFormat() {
		return (ScanDataTransmissionFormat) value;
	}
	
	public DecodeUpcEanSupplementals getDecodeUpcEanSupplementals() {
		return (DecodeUpcEanSupplementals) value;

	}	
	
	public UpcEanSecurityLevel getUpcEanSecurityLevel() {
		return (UpcEanSecurityLevel) value;
	}	
	
	public Preamble getPreamble() {
		return (Preamble) value;
	}	
	
	public Code11CheckDigitVerification getCode11CheckDigitVerification() {
		return (Code11CheckDigitVerification) value;
	}	
	
	public I2of5CheckDigitVerification getI2of5CheckDigitVerification() {
		return (I2of5CheckDigitVerification) value;
	}		
	
	public MsiCheckDigits getMsiCheckDigits() {
		return (MsiCheckDigits) value;
	}		
	
	public MsiCheckDigitAlgorithm getMsiCheckDigitAlgorithm() {
		return (MsiCheckDigitAlgorithm) value;
	}	

}
