/*
 * Maps the platform's Build.MODEL string to an ATDeviceType and, from that type, to the RFID and
 * barcode module types. getDeviceType caches its result in a static field. Both module lookups
 * call it first, so the model is read once per process unless it stays unrecognized.
 */
package com.ellevio.lib.system.device;

import android.os.Build;
import android.util.Log;

import com.ellevio.lib.system.device.type.ATDeviceType;
import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.lib.system.device.type.RfidModuleType;

public class ATDeviceManager {

	private static final String TAG = ATDeviceManager.class.getSimpleName();

	private static final String MODEL_AT911 = "AT911";
	private static final String MODEL_AT911_SPACE = "AT 911";
	private static final String MODEL_AT911N = "AT911N";
	private static final String MODEL_AT511 = "AT511";
	private static final String MODEL_XCRF1003 = "XCRF1003";
	private static final String MODEL_AT911_HILTI_US = "2085958.01";
	private static final String MODEL_AT911_HILTI_EU = "2088529.01";
	private static final String MODEL_AT911N_HILTI_US = "2085958.02";
	private static final String MODEL_AT911N_HILTI_EU = "2088529.02";
	
	/**
	 * Cached detection result. Unknown also means "not yet detected", so an unrecognized model is
	 * examined and logged again on every call.
	 */
	private static ATDeviceType smDevType = ATDeviceType.Unknown;
	
	public static ATDeviceType getDeviceType()
	{
		if (smDevType != ATDeviceType.Unknown)
			return smDevType;
		
		String model = Build.MODEL;
		String display = Build.DISPLAY;
		
		Log.i(TAG, String.format("INFO. Model [%s] , Dispaly [%s]", model, display));

		// The first four models need an exact match, while the numbered variants only need the
		// model to start with the number, so "2085958.01-X" maps to the US variant.
		if (model.equals(MODEL_AT911) ||
			model.equals(MODEL_AT911_SPACE))
		{
			smDevType = ATDeviceType.AT911;			
		}
		else if (model.equals(MODEL_AT911N))
		{
			smDevType = ATDeviceType.AT911N;
		}
		else if (model.equals(MODEL_AT511))
		{
			smDevType = ATDeviceType.AT511;
		}
		else if (model.equals(MODEL_XCRF1003))
		{
			smDevType = ATDeviceType.XCRF1003;
		}
		else if (model.startsWith(MODEL_AT911_HILTI_US))
		{
			smDevType = ATDeviceType.AT911_HILTI_US;
		}
		else if (model.startsWith(MODEL_AT911_HILTI_EU))
		{
			smDevType = ATDeviceType.AT911_HILTI_EU;
		}
		else if (model.startsWith(MODEL_AT911N_HILTI_US))
		{
			smDevType = ATDeviceType.AT911N_HILTI_US;
		}
		else if (model.startsWith(MODEL_AT911N_HILTI_EU))
		{
			smDevType = ATDeviceType.AT911N_HILTI_EU;
		}
		else
		{
			smDevType = ATDeviceType.Unknown;
		}
		Log.i(TAG, String.format("INFO. Device Type is [%s]", smDevType.toString()));

		return smDevType;
	}
	
	public static RfidModuleType getRfidType()
	{
		ATDeviceType type = getDeviceType();
		
		// Only XCRF1003 yields a module other than None; every other type, including Unknown,
		// falls through to None.
		switch (type)
		{
			case AT312: return RfidModuleType.None;
			case XCRF1003: return RfidModuleType.ATX00S_1;
			default: return RfidModuleType.None;
		}
	}

	public static BarcodeModuleType getBarcodeType()
	{
		ATDeviceType type = getDeviceType();

		// All three branches return None, so the result does not depend on the device type.
		switch (type)
		{
			case AT311: return BarcodeModuleType.None;
			case XCRF1003: return BarcodeModuleType.None;
			default: return BarcodeModuleType.None;
		}
	}

}
