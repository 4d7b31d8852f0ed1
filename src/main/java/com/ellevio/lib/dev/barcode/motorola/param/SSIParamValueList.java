/*
 * Holds an ordered set of named scanner parameters with typed values plus a beep code, and
 * converts it to and from a one-byte-per-value format: toBytes builds it and parseParams reads it.
 * A frame starts with the beep code byte, then repeats each parameter's name bytes followed by a
 * single value byte, in list order. Every converter switches on SSIParamName to pick the value's
 * Java type (an enum with getCode, Boolean, Integer or Float) and its scaling, so the type stored
 * through add must match the casts in those switches. The engineCode overloads differ only in how
 * ScanAngle maps to bytes. toInt and parseSWParams handle the same values as plain ints, without a
 * beep code or name bytes.
 */
package com.ellevio.lib.dev.barcode.motorola.param;

import com.ellevio.lib.dev.barcode.motorola.type.Code11CheckDigitVerification;
import com.ellevio.lib.dev.barcode.motorola.type.CompositeBeepMode;
import com.ellevio.lib.dev.barcode.motorola.type.DecodeUpcEanSupplementals;
import com.ellevio.lib.dev.barcode.motorola.type.Gs1DataBarLimitedSecurityLevel;
import com.ellevio.lib.dev.barcode.motorola.type.I2of5CheckDigitVerification;
import com.ellevio.lib.dev.barcode.motorola.type.LinearCodeTypeSecurityLevel;
import com.ellevio.lib.dev.barcode.motorola.type.MsiCheckDigitAlgorithm;
import com.ellevio.lib.dev.barcode.motorola.type.MsiCheckDigits;
import com.ellevio.lib.dev.barcode.motorola.type.Preamble;
import com.ellevio.lib.dev.barcode.motorola.type.RedundancyLevel;
import com.ellevio.lib.dev.barcode.motorola.type.SSIBeepCodeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIBeepToneType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIBeepVolumeType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIInverseType;
import com.ellevio.lib.dev.barcode.motorola.type.SSIPowerMode;
import com.ellevio.lib.dev.barcode.motorola.type.SSIScanAngleType;
import com.ellevio.lib.dev.barcode.motorola.type.SSITimeDelay;
import com.ellevio.lib.dev.barcode.motorola.type.SSITriggerMode;
import com.ellevio.lib.dev.barcode.motorola.type.ScanDataTransmissionFormat;
import com.ellevio.lib.dev.barcode.motorola.type.SecurityLevel;
import com.ellevio.lib.dev.barcode.motorola.type.TransmitCodeIdCharacter;
import com.ellevio.lib.dev.barcode.motorola.type.UpcCompositeMode;
import com.ellevio.lib.dev.barcode.motorola.type.UpcEanSecurityLevel;
import com.ellevio.lib.diagnostics.ATLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SSIParamValueList {
	
	/**
	 * Log tag passed to every ATLog call in this class.
	 */
	private static final String TAG = "SSIParamValueList";

	/**
	 * Base value for BeeperFrequencyAdjustment: encoders store (value - 2500) / 10 and decoders
	 * rebuild 2500 + code * 10, so 3000 travels as 50 and 2000 as -50.
	 */
	private static final int DEFAULT_FREQUENCY = 2500;
	
	/**
	 * Written as the first byte of every toBytes frame and restored from the first byte by
	 * parseParams; stays NoChange unless set.
	 */
	private SSIBeepCodeType beepCode = SSIBeepCodeType.NoChange;
	
	/**
	 * Parameters in insertion order. That order is kept on the wire, and duplicate names are
	 * allowed; getAt returns the first match.
	 */
	private ArrayList<SSIParamValue> list = new ArrayList<SSIParamValue>();
	
	/**
	 * Empty list with beep code NoChange; parameters are added afterwards.
	 */
	public SSIParamValueList()
	{
		
	}
	
	/**
	 * Starts the list with one parameter; the beep code stays NoChange.
	 */
	public SSIParamValueList(SSIParamValue item)
	{
		add(item);
	}
	
	/**
	 * The varargs array reaches add(SSIParamValue[]), which appends each element in order.
	 */
	public SSIParamValueList(SSIParamValue... items)
	{
		add(items);
	}

	public SSIBeepCodeType getBeepCode() {
		return beepCode;
	}

	/**
	 * toBytes reads this at call time, so set it before serializing for the chosen code to lead
	 * the frame.
	 */
	public void setBeepCode(SSIBeepCodeType beepCode) {
		this.beepCode = beepCode;
	}
	
	/**
	 * Counts list entries, so a name added twice counts twice.
	 */
	public int getCount() {
		return list.size();
	}
	
	/**
	 * Appends even when the name is already present; nothing is replaced.
	 */
	public void add(SSIParamValue item)
	{
		list.add(item);
	}

	/**
	 * Appends in array order without checking for repeated names.
	 */
	public void add(SSIParamValue[] items)
	{
		for (SSIParamValue item : items) {
			list.add(item);
		}
	}

	/**
	 * Wraps the pair in a new SSIParamValue. The value's runtime type must match what the
	 * converters cast to for that name, for example Boolean for QRCode, Float for LaserOnTime or
	 * Integer for BaudRate, or a ClassCastException follows later.
	 */
	public void add(SSIParamName name, Object value)
	{
		list.add(new SSIParamValue(name, value));
	}
	
	/**
	 * Linear scan using equals; returns the earliest entry with that name, or null when there is
	 * none.
	 */
	public SSIParamValue getAt(SSIParamName name)
	{
		for (SSIParamValue item : list) {
			if (item.getName().equals(name)) {
				return item;
			}
		}
		
		return null;
	}
	
	/**
	 * Index is the list position and must lie in 0 to getCount()-1.
	 */
	public SSIParamValue get(int index) {
		return list.get(index);
	}
	
	/**
	 * The name must be present: getAt returns null otherwise, and the chained getValue call then
	 * throws NullPointerException.
	 */
	public Object getValueAt(SSIParamName name) {
		ATLog.d(TAG, "name : %s", name.toString());
		return getAt(name).getValue();
	}
	
	public Object getValue(int index) {
		return list.get(index).getValue();
	}
	
	/**
	 * Builds the frame from beepCode and list without any engine-specific handling; ScanAngle is
	 * sent as SSIScanAngleType's own code. The result length is 1, plus the name's byte length for
	 * each entry, plus one value byte for each name handled by the switch.
	 */
	public byte[] toBytes() {
		ATLog.d(TAG, "+++ toBytes");

		// In-memory buffer that grows as needed; nothing is sent anywhere until the caller uses
		// the returned array.
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		
		// ByteArrayOutputStream.write(int) keeps only the low 8 bits of each code.
		buf.write(beepCode.getCode());
		
		// Entries are written in list order, so the receiver sees parameters in insertion order.
		for (SSIParamValue item : list) {
			SSIParamName name = item.getName();
			
			// write(byte[]) declares IOException, hence the catch. On failure the whole entry is
			// skipped, so no value byte is written without its name in front.
			try
			{
				buf.write(name.toBytes());
			}
			catch (IOException e) 
			{
				ATLog.e(TAG, e, "ERROR. Failed to write %s parameter name", name.toString());
				continue;
			}
			
			// A name with no case here adds only its name bytes and no value byte.
			switch (name) {
			case BeeperVolume:
				buf.write(((SSIBeepVolumeType)item.getValue()).getCode());
				break;
			case BeeperTone:
				buf.write(((SSIBeepToneType)item.getValue()).getCode());
				break;
			case BeeperFrequencyAdjustment:
				// Offset from the base, divided by 10 with truncation toward zero, then masked.
				// 3000 gives 50 (0x32), 2000 gives -50, which masks to 0xCE, and 2505 gives 0.
				buf.write((byte)(((Integer)item.getValue() - DEFAULT_FREQUENCY) / 10) 
						& 0xff);
					break;
			case LaserOnTime:
			case AimDuration:
			case TimeoutBetweenSameSymbol:
			case HostSerialResponseTimeout:
				// Float seconds sent as tenths, so 2.5 becomes 25. Narrowing keeps the low 8 bits,
				// so 0.0 to 25.5 fit one unsigned byte: 25.5 gives 255, which parseParams reads
				// back as 25.5. Remainders below a tenth are dropped.
				buf.write((byte)((Float)item.getValue() * 10));
				break;
				
			case ScanAngle:
				// The enum's own code is sent whatever the engine; toBytes(int) translates it per
				// engine instead.
				buf.write(((SSIScanAngleType)item.getValue()).getCode());
				break;
				
			case PowerMode:
				buf.write(((SSIPowerMode)item.getValue()).getCode());
				break;
			case TriggerMode:
				buf.write(((SSITriggerMode)item.getValue()).getCode());
				break;
			// Flag parameters are stored as Boolean and sent as 1 or 0.
			case BeepAfterGoodDecode:
			case TransmitNoReadMessage:
			case ParameterScanning:
			case BidirectionalRedundancy:
			case AdaptiveScanning:
			case UPC_A:
			case UPC_E:
			case UPC_E1:
			case EAN_8:

			case EAN_13:
			case Bookland_EAN:
			case Transmit_UPC_A_CheckDigit:
			case Transmit_UPC_E_CheckDigit:
			case Transmit_UPC_E1_CheckDigit:
			case Convert_UPC_E_To_A:

			case Convert_UPC_E1_To_A:
			case EAN_8_ZeroExtend:
			case UCC_CouponExtendedCode:
			case Convert_EAN_8_To_EAN_13_Type:
			case ISSN_EAN:
			case Code128:

			case UCC_EAN_128:
			case ISBT128:
			case ISBT_Concatenation:
			case Check_ISBT_Table:
			case Code39:
			case Trioptic_Code39:
			case Convert_Code39_To_Code32:
			case Code32_Prefix:
			case Code39_CheckDigitVerification:

			case Transmit_Code39_CheckDigit:
			case Code39_Full_ASCII_Conversion:
			case Buffer_Code39:
			case Code93:
			case Code11:
			case Transmit_Code11_CheckDigit:
			case I2of5:
			case Transmit_I2of5_CheckDigit:
			case Convert_I2of5_To_EAN_13:

			case D2of5:
			case Codabar:
			case CLSI_Editing:
			case NOTIS_Editing:
			case MSI:
			case Transmit_MSI_CheckDigit:
			case Ch2of5:
			case Matrix2of5:
			case Matrix2of5_Check_Digit:

			case Transmit_Matrix2of5_Check_Digit:
			case Korea_3of5:
			case US_Postnet:
			case US_Planet:
			case Transmit_US_Postal_Check_Digit:
			case UK_Postal:
			case Transmit_UK_Postal_Check_Digit:
			case Japan_Postal:

			case Australia_Post:
			case Netherlands_KIX_Code:
			case USPS_4CB_OneCode_Intelligent_Mail:
			case UPU_FICS_Postal:
			case RSS_14:
			case RSS_Limited:
			case RSS_Expanded:

			case Convert_GS1_DataBar_to_UPC_EAN:
			case Composite_CC_C:
			case Composite_CC_AB:
			case Composite_TLC_39:
			case GS1_128_Emulation_Mode_for_Composite_Codes:
			case PDF417:
			case MicroPDF417:
			case Code128_Emulation:

			case Data_Matrix:
			case Maxicode:
			case QRCode:
			case MicroQR:
			case Aztec:
			case HanXin:
			case SoftwareHandshaking:

			case DecodeEvent:
			case BootUpEvent:
			case ParameterEvent:
				buf.write((byte)(((Boolean)item.getValue() ? 1 : 0)));
				break;
			case TimeDelayToLowPowerMode:
				buf.write(((SSITimeDelay)item.getValue()).getCode());
				break;
			case Decode_UPC_EAN_Supplementals:
				buf.write(((DecodeUpcEanSupplementals)item
						.getValue()).getCode());
				break;
			// Integer-valued parameters. Only the low 8 bits go out, so 300 is sent as 44, and
			// parseParams reads the byte back as 0 to 255.
			case Decode_UPC_EAN_SupplementalRedundancy:
			case Code128_Length_Min:
			case Code128_Length_Max:
			case ISBT_Concatenation_Redundancy:
			case Code39_Length_Min:
			case Code39_Length_Max:
			case Code93_Length_Min:
			case Code93_Length_Max:
			case Code11_Length_Min:
			case Code11_Length_Max:
			case I2of5_Length_Min:
			case I2of5_Length_Max:
			case D2of5_Length_Min:
			case D2of5_Length_Max:
			case Codabar_Length_Min:
			case Codabar_Length_Max:
			case MSI_Length_Min:
			case MSI_Length_Max:
			case Matrix2of5_Length_Min:
			case Matrix2of5_Length_Max:
			case Australia_Post_Format:
			case Data_Matrix_Inverse:
			case Decode_Mirror_Image:
			case QR_Inverse:
			case Aztec_Inverse:
			case Prefix:
			case Suffix1:
			case Suffix2:
			case BaudRate:
			case Parity:
			case DecodeDataPacketFormat:
			case StopBitSelect:
			case IlluminationPowerLevel:
			case InterchracterDelay:
				buf.write((byte)(int)item.getValue() & 0xFF);
				ATLog.d(TAG, "name: %s, value: %s", name.toString(), ((Integer) item.getValue()).toString());
				break;
			case UPC_A_Preamble:
			case UPC_E_Preamble:
			case UPC_E1_Preamble:
				 buf.write(((Preamble)item.getValue()).getCode()); 
				 break;
			case Code11_CheckDigitVerification:
				buf.write(((Code11CheckDigitVerification)item.getValue()).getCode());
				break;
			case I2of5_CheckDigitVerification:
				buf.write(((I2of5CheckDigitVerification)item.getValue()).getCode());
				break;
			case MSI_CheckDigit:
				buf.write(((MsiCheckDigits)item.getValue()).getCode());
				break;
			case MSI_CheckDigitAlgorithm:
				buf.write(((MsiCheckDigitAlgorithm)item.getValue()).getCode());
				break;
			case Inverse_1D:
				buf.write(((SSIInverseType)item.getValue()).getCode());
				break;
			case RSS_Limited_Security_Level:
				buf.write(((Gs1DataBarLimitedSecurityLevel)item.getValue()).getCode());
				break;
			case UPC_Composite_Mode:
				buf.write(((UpcCompositeMode)item.getValue()).getCode());
				break;
			case Composite_Beep_Mode:
				buf.write(((CompositeBeepMode)item.getValue()).getCode());
				break;
			case HanXinInverse:
				buf.write(((SSIInverseType)item.getValue()).getCode());
				break;
			case LinearCodeTypeSecurityLevels:
				buf.write(((LinearCodeTypeSecurityLevel)item.getValue()).getCode());
				break;
			case UPC_EAN_SecurityLevel:
				buf.write(((UpcEanSecurityLevel)item.getValue()).getCode());
				break;
			case RedundancyLevel:
				buf.write(((RedundancyLevel)item.getValue()).getCode());
				break;
			case SecurityLevel:
				buf.write(((SecurityLevel)item.getValue()).getCode());
				break;
			case TransmitCodeIDCharacter:
				buf.write(((TransmitCodeIdCharacter)item.getValue()).getCode());
				break;
			case ScanDataTransmissionFormat:
				buf.write(((ScanDataTransmissionFormat)item.getValue()).getCode());
				break;
			case HostCharacterTimeout:
				// Stored in units of 1 and sent in tens with truncation: both 200 and 205 become
				// 20. Values of 2560 and above need more than one unsigned byte and wrap, so 2560
				// is sent as 0.
				buf.write((byte)((int)item.getValue()/10));
				break;
			}
		}
		
		try 
		{
			// flush does nothing on ByteArrayOutputStream but declares IOException; on that path
			// callers receive null instead of a frame.
			buf.flush();
		} 
		catch (IOException e) 
		{
			ATLog.e(TAG, e, "ERROR. Failed to flush parameter values");
			return null;
		}
		
		ATLog.d(TAG, "--- toBytes");
		// toByteArray returns a new array, so later writes to the buffer do not affect the result.
		return buf.toByteArray();
	}
	
	/**
	 * Same frame layout as toBytes(), except that ScanAngle is translated through a per-engine
	 * table chosen by engineCode. Every other name is encoded identically.
	 */
	public byte[] toBytes(int  engineCode) {
		ATLog.d(TAG, "+++ toBytes");

		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		
		buf.write(beepCode.getCode());
		
		for (SSIParamValue item : list) {
			SSIParamName name = item.getName();
			
			try
			{
				buf.write(name.toBytes());
			}
			catch (IOException e) 
			{
				ATLog.e(TAG, e, "ERROR. Failed to write %s parameter name", name.toString());
				continue;
			}
			
			switch (name) {
			case BeeperVolume:
				buf.write(((SSIBeepVolumeType)item.getValue()).getCode());
				break;
			case BeeperTone:
				buf.write(((SSIBeepToneType)item.getValue()).getCode());
				break;
			case BeeperFrequencyAdjustment:
				// Same offset arithmetic as in toBytes(): 3000 gives 0x32, 2000 gives 0xCE.
				buf.write((byte)(((Integer)item.getValue() - DEFAULT_FREQUENCY) / 10) 
						& 0xff);
					break;
			case LaserOnTime:
			case AimDuration:
			case TimeoutBetweenSameSymbol:
			case HostSerialResponseTimeout:
				buf.write((byte)((Float)item.getValue() * 10));
				break;
				
			case ScanAngle:
				// scan angle codes depend on the engine; unknown engines get 0xff
				int Angle = 0xff;
				// Engines 152 and 153 get only two codes: Narrow and Medium both collapse to 0x05
				// and Wide to 0x06. Reading such a frame with the same engine turns 0x05 back into
				// Medium, so a Narrow setting comes back as Medium.
				switch (engineCode)
				{
					case 152:
					case 153:
						if(((SSIScanAngleType)item.getValue()) == SSIScanAngleType.Narrow)      Angle = 0x05;
						else if(((SSIScanAngleType)item.getValue()) == SSIScanAngleType.Medium) Angle = 0x05;
						else if(((SSIScanAngleType)item.getValue()) == SSIScanAngleType.Wide)   Angle = 0x06;
						else                                                                    Angle = 0x06;  // 예외 처리
						break;
					// Engines 171 and 169 use the three steps 0, 1 and 2 for Narrow, Medium and
					// Wide, and parseParams(byte[], int) maps them back one to one.
					case 171:
					case 169:
						if(((SSIScanAngleType)item.getValue()) == SSIScanAngleType.Narrow)      Angle = 0x00;
						else if(((SSIScanAngleType)item.getValue()) == SSIScanAngleType.Medium) Angle = 0x01;
						else if(((SSIScanAngleType)item.getValue()) == SSIScanAngleType.Wide)   Angle = 0x02;
						else                                                                    Angle = 0x02;  // 예외 처리
						break;

				}				
				// Exactly one value byte is written whatever the engine, which keeps the following
				// names aligned for the parser.
				buf.write(Angle);
				
				break;
				
			case PowerMode:
				buf.write(((SSIPowerMode)item.getValue()).getCode());
				break;
			case TriggerMode:
				buf.write(((SSITriggerMode)item.getValue()).getCode());
				break;
			case BeepAfterGoodDecode:
			case TransmitNoReadMessage:
			case ParameterScanning:
			case BidirectionalRedundancy:
			case AdaptiveScanning:
			case UPC_A:
			case UPC_E:
			case UPC_E1:
			case EAN_8:

			case EAN_13:
			case Bookland_EAN:
			case Transmit_UPC_A_CheckDigit:
			case Transmit_UPC_E_CheckDigit:
			case Transmit_UPC_E1_CheckDigit:
			case Convert_UPC_E_To_A:

			case Convert_UPC_E1_To_A:
			case EAN_8_ZeroExtend:
			case UCC_CouponExtendedCode:
			case Convert_EAN_8_To_EAN_13_Type:
			case ISSN_EAN:
			case Code128:

			case UCC_EAN_128:
			case ISBT128:
			case ISBT_Concatenation:
			case Check_ISBT_Table:
			case Code39:
			case Trioptic_Code39:
			case Convert_Code39_To_Code32:
			case Code32_Prefix:
			case Code39_CheckDigitVerification:

			case Transmit_Code39_CheckDigit:
			case Code39_Full_ASCII_Conversion:
			case Buffer_Code39:
			case Code93:
			case Code11:
			case Transmit_Code11_CheckDigit:
			case I2of5:
			case Transmit_I2of5_CheckDigit:
			case Convert_I2of5_To_EAN_13:

			case D2of5:
			case Codabar:
			case CLSI_Editing:
			case NOTIS_Editing:
			case MSI:
			case Transmit_MSI_CheckDigit:
			case Ch2of5:
			case Matrix2of5:
			case Matrix2of5_Check_Digit:

			case Transmit_Matrix2of5_Check_Digit:
			case Korea_3of5:
			case US_Postnet:
			case US_Planet:
			case Transmit_US_Postal_Check_Digit:
			case UK_Postal:
			case Transmit_UK_Postal_Check_Digit:
			case Japan_Postal:

			case Australia_Post:
			case Netherlands_KIX_Code:
			case USPS_4CB_OneCode_Intelligent_Mail:
			case UPU_FICS_Postal:
			case RSS_14:
			case RSS_Limited:
			case RSS_Expanded:

			case Convert_GS1_DataBar_to_UPC_EAN:
			case Composite_CC_C:
			case Composite_CC_AB:
			case Composite_TLC_39:
			case GS1_128_Emulation_Mode_for_Composite_Codes:
			case PDF417:
			case MicroPDF417:
			case Code128_Emulation:

			case Data_Matrix:
			case Maxicode:
			case QRCode:
			case MicroQR:
			case Aztec:
			case HanXin:
			case SoftwareHandshaking:

			case DecodeEvent:
			case BootUpEvent:
			case ParameterEvent:
				buf.write((byte)(((Boolean)item.getValue() ? 1 : 0)));
				break;
			case TimeDelayToLowPowerMode:
				buf.write(((SSITimeDelay)item.getValue()).getCode());
				break;
			case Decode_UPC_EAN_Supplementals:
				buf.write(((DecodeUpcEanSupplementals)item
						.getValue()).getCode());
				break;
			case Decode_UPC_EAN_SupplementalRedundancy:
			case Code128_Length_Min:
			case Code128_Length_Max:
			case ISBT_Concatenation_Redundancy:
			case Code39_Length_Min:
			case Code39_Length_Max:
			case Code93_Length_Min:
			case Code93_Length_Max:
			case Code11_Length_Min:
			case Code11_Length_Max:
			case I2of5_Length_Min:
			case I2of5_Length_Max:
			case D2of5_Length_Min:
			case D2of5_Length_Max:
			case Codabar_Length_Min:
			case Codabar_Length_Max:
			case MSI_Length_Min:
			case MSI_Length_Max:
			case Matrix2of5_Length_Min:
			case Matrix2of5_Length_Max:
			case Australia_Post_Format:
			case Data_Matrix_Inverse:
			case Decode_Mirror_Image:
			case QR_Inverse:
			case Aztec_Inverse:
			case Prefix:
			case Suffix1:
			case Suffix2:
			case BaudRate:
			case Parity:
			case DecodeDataPacketFormat:
			case StopBitSelect:
			case IlluminationPowerLevel:
			case InterchracterDelay:
				buf.write((byte)(int)item.getValue() & 0xFF);
				ATLog.d(TAG, "name: %s, value: %s", name.toString(), ((Integer) item.getValue()).toString());
				break;
			case UPC_A_Preamble:
			case UPC_E_Preamble:
			case UPC_E1_Preamble:
				 buf.write(((Preamble)item.getValue()).getCode()); 
				 break;
			case Code11_CheckDigitVerification:
				buf.write(((Code11CheckDigitVerification)item.getValue()).getCode());
				break;
			case I2of5_CheckDigitVerification:
				buf.write(((I2of5CheckDigitVerification)item.getValue()).getCode());
				break;
			case MSI_CheckDigit:
				buf.write(((MsiCheckDigits)item.getValue()).getCode());
				break;
			case MSI_CheckDigitAlgorithm:
				buf.write(((MsiCheckDigitAlgorithm)item.getValue()).getCode());
				break;
			case Inverse_1D:
				buf.write(((SSIInverseType)item.getValue()).getCode());
				break;
			case RSS_Limited_Security_Level:
				buf.write(((Gs1DataBarLimitedSecurityLevel)item.getValue()).getCode());
				break;
			case UPC_Composite_Mode:
				buf.write(((UpcCompositeMode)item.getValue()).getCode());
				break;
			case Composite_Beep_Mode:
				buf.write(((CompositeBeepMode)item.getValue()).getCode());
				break;
			case HanXinInverse:
				buf.write(((SSIInverseType)item.getValue()).getCode());
				break;
			case LinearCodeTypeSecurityLevels:
				buf.write(((LinearCodeTypeSecurityLevel)item.getValue()).getCode());
				break;
			case UPC_EAN_SecurityLevel:
				buf.write(((UpcEanSecurityLevel)item.getValue()).getCode());
				break;
			case RedundancyLevel:
				buf.write(((RedundancyLevel)item.getValue()).getCode());
				break;
			case SecurityLevel:
				buf.write(((SecurityLevel)item.getValue()).getCode());
				break;
			case TransmitCodeIDCharacter:
				buf.write(((TransmitCodeIdCharacter)item.getValue()).getCode());
				break;
			case ScanDataTransmissionFormat:
				buf.write(((ScanDataTransmissionFormat)item.getValue()).getCode());
				break;
			case HostCharacterTimeout:
				buf.write((byte)((int)item.getValue()/10));
				break;
			}
		}
		
		try 
		{
			buf.flush();
		} 
		catch (IOException e) 
		{
			ATLog.e(TAG, e, "ERROR. Failed to flush parameter values");
			return null;
		}
		
		ATLog.d(TAG, "--- toBytes");
		return buf.toByteArray();
	}
	
	/**
	 * Produces values only, one int per list slot in list order, with no beep code and no name
	 * bytes; parseSWParams turns one slot back into a typed value when given its name. Scaling
	 * follows toBytes, except that BeeperFrequencyAdjustment stays signed here: 2000 gives -50
	 * rather than 206.
	 */
	public int[] toInt() {
		ATLog.d(TAG, "+++ toInt");

		// Sized to the whole list. When the default branch skips entries, later values shift left
		// and the tail keeps Java's initial zeros, so slot i need not match list index i.
		int [] swValue = new int[list.size()];

		// Next free slot; it advances only after a case has assigned a value.
		int index = 0;
		
		for (SSIParamValue item : list) {
			SSIParamName name = item.getName();
			
			// The casts mirror toBytes, so a stored value of the wrong type throws
			// ClassCastException here as well.
			switch (name) {
			case BeeperVolume:
				swValue[index] = ((SSIBeepVolumeType)item.getValue()).getCode();
				break;
			case BeeperTone:
				swValue[index] = ((SSIBeepToneType)item.getValue()).getCode();
				break;
			case BeeperFrequencyAdjustment:
				swValue[index] = (((Integer)item.getValue() - DEFAULT_FREQUENCY) / 10);
				break;
			case LaserOnTime:
			case AimDuration:
			case TimeoutBetweenSameSymbol:
			case HostSerialResponseTimeout:
				// The byte cast makes the result signed: 12.7 gives 127, but 20.0 gives 200, which
				// wraps to -56.
				swValue[index] = (byte)((Float)item.getValue() * 10);
				break;
				
			case ScanAngle:
				// Uses the enum code with no engine translation, unlike toBytes(int).
				swValue[index] = ((SSIScanAngleType)item.getValue()).getCode();
				break;
				
			case PowerMode:
				swValue[index] = ((SSIPowerMode)item.getValue()).getCode();
				break;
			case TriggerMode:
				swValue[index] = ((SSITriggerMode)item.getValue()).getCode();
				break;
			case BeepAfterGoodDecode:
			case TransmitNoReadMessage:
			case ParameterScanning:
			case BidirectionalRedundancy:
			case AdaptiveScanning:
			case UPC_A:
			case UPC_E:
			case UPC_E1:
			case EAN_8:

			case EAN_13:
			case Bookland_EAN:
			case Transmit_UPC_A_CheckDigit:
			case Transmit_UPC_E_CheckDigit:
			case Transmit_UPC_E1_CheckDigit:
			case Convert_UPC_E_To_A:

			case Convert_UPC_E1_To_A:
			case EAN_8_ZeroExtend:
			case UCC_CouponExtendedCode:
			case Convert_EAN_8_To_EAN_13_Type:
			case ISSN_EAN:
			case Code128:

			case UCC_EAN_128:
			case ISBT128:
			case ISBT_Concatenation:
			case Check_ISBT_Table:
			case Code39:
			case Trioptic_Code39:
			case Convert_Code39_To_Code32:
			case Code32_Prefix:
			case Code39_CheckDigitVerification:

			case Transmit_Code39_CheckDigit:
			case Code39_Full_ASCII_Conversion:
			case Buffer_Code39:
			case Code93:
			case Code11:
			case Transmit_Code11_CheckDigit:
			case I2of5:
			case Transmit_I2of5_CheckDigit:
			case Convert_I2of5_To_EAN_13:

			case D2of5:
			case Codabar:
			case CLSI_Editing:
			case NOTIS_Editing:
			case MSI:
			case Transmit_MSI_CheckDigit:
			case Ch2of5:
			case Matrix2of5:
			case Matrix2of5_Check_Digit:

			case Transmit_Matrix2of5_Check_Digit:
			case Korea_3of5:
			case US_Postnet:
			case US_Planet:
			case Transmit_US_Postal_Check_Digit:
			case UK_Postal:
			case Transmit_UK_Postal_Check_Digit:
			case Japan_Postal:

			case Australia_Post:
			case Netherlands_KIX_Code:
			case USPS_4CB_OneCode_Intelligent_Mail:
			case UPU_FICS_Postal:
			case RSS_14:
			case RSS_Limited:
			case RSS_Expanded:

			case Convert_GS1_DataBar_to_UPC_EAN:
			case Composite_CC_C:
			case Composite_CC_AB:
			case Composite_TLC_39:
			case GS1_128_Emulation_Mode_for_Composite_Codes:
			case PDF417:
			case MicroPDF417:
			case Code128_Emulation:

			case Data_Matrix:
			case Maxicode:
			case QRCode:
			case MicroQR:
			case Aztec:
			case HanXin:
			case SoftwareHandshaking:

			case DecodeEvent:
			case BootUpEvent:
			case ParameterEvent:
				swValue[index] = ((Boolean)item.getValue() ? 1 : 0); 
				break;
			case TimeDelayToLowPowerMode:
				swValue[index] = ((SSITimeDelay)item.getValue()).getCode();
				break;
			case IlluminationPowerLevel:
				// The value must be an Integer.
				swValue[index] = (Integer)item.getValue();
				break;
			case Decode_UPC_EAN_Supplementals:
				swValue[index] = ((DecodeUpcEanSupplementals)item
						.getValue()).getCode();
				break;
			case Decode_UPC_EAN_SupplementalRedundancy:
			case Code128_Length_Min:
			case Code128_Length_Max:
			case ISBT_Concatenation_Redundancy:
			case Code39_Length_Min:
			case Code39_Length_Max:
			case Code93_Length_Min:
			case Code93_Length_Max:
			case Code11_Length_Min:
			case Code11_Length_Max:
			case I2of5_Length_Min:
			case I2of5_Length_Max:
			case D2of5_Length_Min:
			case D2of5_Length_Max:
			case Codabar_Length_Min:
			case Codabar_Length_Max:
			case MSI_Length_Min:
			case MSI_Length_Max:
			case Matrix2of5_Length_Min:
			case Matrix2of5_Length_Max:
			case Australia_Post_Format:
			case Data_Matrix_Inverse:
			case Decode_Mirror_Image:
			case QR_Inverse:
			case Aztec_Inverse:
			case Prefix:
			case Suffix1:
			case Suffix2:
			case BaudRate:
			case Parity:
			case DecodeDataPacketFormat:
			case StopBitSelect:
			case InterchracterDelay:
				// Passed through unmasked, so 300 stays 300 here even though toBytes sends 44.
				swValue[index] = (Integer)item.getValue();
				break;
			case UPC_A_Preamble:
			case UPC_E_Preamble:
			case UPC_E1_Preamble:
				swValue[index] = ((Preamble)item.getValue()).getCode();
				 break;
			case Code11_CheckDigitVerification:
				swValue[index] = ((Code11CheckDigitVerification)item.getValue()).getCode();
				break;
			case I2of5_CheckDigitVerification:
				swValue[index] = ((I2of5CheckDigitVerification)item.getValue()).getCode();
				break;
			case MSI_CheckDigit:
				swValue[index] = ((MsiCheckDigits)item.getValue()).getCode();
				break;
			case MSI_CheckDigitAlgorithm:
				swValue[index] = ((MsiCheckDigitAlgorithm)item.getValue()).getCode();
				break;
			case Inverse_1D:
				swValue[index] = ((SSIInverseType)item.getValue()).getCode();
				break;
			case RSS_Limited_Security_Level:
				swValue[index] = ((Gs1DataBarLimitedSecurityLevel)item.getValue()).getCode();
				break;
			case UPC_Composite_Mode:
				swValue[index] = ((UpcCompositeMode)item.getValue()).getCode();
				break;
			case Composite_Beep_Mode:
				swValue[index] = ((CompositeBeepMode)item.getValue()).getCode();
				break;
			case HanXinInverse:
				swValue[index] = ((SSIInverseType)item.getValue()).getCode();
				break;
			case LinearCodeTypeSecurityLevels:
				swValue[index] = ((LinearCodeTypeSecurityLevel)item.getValue()).getCode();
				break;
			case UPC_EAN_SecurityLevel:
				swValue[index] = ((UpcEanSecurityLevel)item.getValue()).getCode();
				break;
			case RedundancyLevel:
				swValue[index] = ((RedundancyLevel)item.getValue()).getCode();
				break;
			case SecurityLevel:
				swValue[index] = ((SecurityLevel)item.getValue()).getCode();
				break;
			case TransmitCodeIDCharacter:
				swValue[index] = ((TransmitCodeIdCharacter)item.getValue()).getCode();
				break;
			case ScanDataTransmissionFormat:
				swValue[index] = ((ScanDataTransmissionFormat)item.getValue()).getCode();
				break;
			case HostCharacterTimeout:
				// The byte cast applies here as well: 1500 gives 150, which wraps to -106.
				swValue[index] = (byte)((int)item.getValue()/10);
				break;
			default:
				// unsupported parameters take no slot
				continue;
			}
			// Reached only after a case has assigned a value, because the default's continue jumps
			// past it.
			index++;
			
		}
		
		ATLog.d(TAG, "--- toInt");
		return swValue;
	}
	
	/**
	 * Decodes a frame in the toBytes layout into a new list, treating ScanAngle bytes as
	 * SSIScanAngleType's own codes. data must hold at least one byte for the beep code. Each
	 * recognized name must be followed by its value byte, or the array read throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static SSIParamValueList parseParams(byte[] data) {		
		SSIParamValueList newList = new SSIParamValueList();
		
		int pos = 0;
		
		// Index 0 always holds the beep code; parameters start at index 1.
		newList.setBeepCode(SSIBeepCodeType.valueOf(data[pos++]));
		
		while (pos < data.length) {
			// SSIParamName.valueOf looks for a name starting at pos. On null the loop moves one
			// byte forward and tries again, so unknown bytes are skipped one at a time instead of
			// ending the parse.
			SSIParamName name = SSIParamName.valueOf(data, pos);
			if (name == null) {
				pos++;
				continue;
			}
			
			// Advances by the matched name's encoded length so that pos lands on its value byte.
			pos += name.toBytes().length;
			
			// A name with no case here consumes only its name bytes, and the next byte is then
			// tried as a name.
			switch (name){
			case BeeperVolume:
				newList.add(name, SSIBeepVolumeType.valueOf(data[pos++]));
				break;
			case BeeperTone:
				newList.add(name, SSIBeepToneType.valueOf(data[pos++]));
				break;
			case BeeperFrequencyAdjustment:
				// The byte is signed here, so 0xCE (-50) rebuilds 2000 and 0x32 rebuilds 3000,
				// reversing the toBytes encoding.
				newList.add(name, DEFAULT_FREQUENCY + data[pos++] * 10);
				break;
			case LaserOnTime:
			case AimDuration:
			case TimeoutBetweenSameSymbol:
			case HostSerialResponseTimeout:
				// Read unsigned and divided into tenths: 25 gives 2.5 and 0xFF gives 25.5.
				newList.add(name, (float)(data[pos++] & 0xff) / 10);
				break;
			case ScanAngle:
				newList.add(name, SSIScanAngleType.valueOf(data[pos++]));
				break;
			case PowerMode:
				newList.add(name, SSIPowerMode.valueOf(data[pos++]));
				break;
			case TriggerMode:
				newList.add(name, SSITriggerMode.valueOf(data[pos++]));
				break;
			case BeepAfterGoodDecode:
			case TransmitNoReadMessage:
			case ParameterScanning:
			case BidirectionalRedundancy:
			case AdaptiveScanning:
			case UPC_A:
			case UPC_E:
			case UPC_E1:
			case EAN_8:

			case EAN_13:
			case Bookland_EAN:
			case Transmit_UPC_A_CheckDigit:
			case Transmit_UPC_E_CheckDigit:
			case Transmit_UPC_E1_CheckDigit:
			case Convert_UPC_E_To_A:

			case Convert_UPC_E1_To_A:
			case EAN_8_ZeroExtend:
			case UCC_CouponExtendedCode:
			case Convert_EAN_8_To_EAN_13_Type:
			case ISSN_EAN:
			case Code128:

			case UCC_EAN_128:
			case ISBT128:
			case ISBT_Concatenation:
			case Check_ISBT_Table:
			case Code39:
			case Trioptic_Code39:
			case Convert_Code39_To_Code32:
			case Code32_Prefix:
			case Code39_CheckDigitVerification:

			case Transmit_Code39_CheckDigit:
			case Code39_Full_ASCII_Conversion:
			case Buffer_Code39:
			case Code93:
			case Code11:
			case Transmit_Code11_CheckDigit:
			case I2of5:
			case Transmit_I2of5_CheckDigit:
			case Convert_I2of5_To_EAN_13:

			case D2of5:
			case Codabar:
			case CLSI_Editing:
			case NOTIS_Editing:
			case MSI:
			case Transmit_MSI_CheckDigit:
			case Ch2of5:
			case Matrix2of5:
			case Matrix2of5_Check_Digit:

			case Transmit_Matrix2of5_Check_Digit:
			case Korea_3of5:
			case US_Postnet:
			case US_Planet:
			case Transmit_US_Postal_Check_Digit:
			case UK_Postal:
			case Transmit_UK_Postal_Check_Digit:
			case Japan_Postal:

			case Australia_Post:
			case Netherlands_KIX_Code:
			case USPS_4CB_OneCode_Intelligent_Mail:
			case UPU_FICS_Postal:
			case RSS_14:
			case RSS_Limited:
			case RSS_Expanded:

			case Convert_GS1_DataBar_to_UPC_EAN:
			case Composite_CC_C:
			case Composite_CC_AB:
			case Composite_TLC_39:
			case GS1_128_Emulation_Mode_for_Composite_Codes:
			case PDF417:
			case MicroPDF417:
			case Code128_Emulation:

			case Data_Matrix:
			case Maxicode:
			case QRCode:
			case MicroQR:
			case Aztec:
			case HanXin:
			case SoftwareHandshaking:

			case DecodeEvent:
			case BootUpEvent:
			case ParameterEvent:
				// Signed comparison: 1 to 127 read as true, while 0 and 0x80 to 0xFF read as
				// false.
				newList.add(name, data[pos++] > 0);
				break;
			case TimeDelayToLowPowerMode:
				newList.add(name, SSITimeDelay.valueOf(data[pos++]));
				break;
			case Decode_UPC_EAN_Supplementals:
				newList.add(name, DecodeUpcEanSupplementals
						.valueOf(data[pos++]));
				break;
			case Decode_UPC_EAN_SupplementalRedundancy:
			case Code128_Length_Min:
			case Code128_Length_Max:
			case ISBT_Concatenation_Redundancy:
			case Code39_Length_Min:
			case Code39_Length_Max:
			case Code93_Length_Min:
			case Code93_Length_Max:
			case Code11_Length_Min:
			case Code11_Length_Max:
			case I2of5_Length_Min:
			case I2of5_Length_Max:
			case D2of5_Length_Min:
			case D2of5_Length_Max:
			case Codabar_Length_Min:
			case Codabar_Length_Max:
			case MSI_Length_Min:
			case MSI_Length_Max:
			case Matrix2of5_Length_Min:
			case Matrix2of5_Length_Max:
			case Australia_Post_Format:
			case Data_Matrix_Inverse:
			case Decode_Mirror_Image:
			case QR_Inverse:
			case Aztec_Inverse:
			case Prefix:
			case Suffix1:
			case Suffix2:
			case BaudRate:
			case Parity:
			case DecodeDataPacketFormat:
			case StopBitSelect:
			case IlluminationPowerLevel:
			case InterchracterDelay:
				// Masked to unsigned, giving an Integer from 0 to 255.
				newList.add(name, data[pos++] & 0xff);
				break;
			case UPC_A_Preamble:
			case UPC_E_Preamble:
			case UPC_E1_Preamble:
				newList.add(name, Preamble.valueOf(data[pos++]));
				break;
			case Code11_CheckDigitVerification:
				newList.add(name, Code11CheckDigitVerification.valueOf(data[pos++]));
				break;
			case I2of5_CheckDigitVerification:
				newList.add(name, I2of5CheckDigitVerification.valueOf(data[pos++]));
				break;
			case MSI_CheckDigit:
				newList.add(name, MsiCheckDigits.valueOf(data[pos++]));
				break;
			case MSI_CheckDigitAlgorithm:
				newList.add(name, MsiCheckDigitAlgorithm.valueOf(data[pos++]));
				break;
			case Inverse_1D:
				newList.add(name, SSIInverseType.valueOf(data[pos++]));
				break;
			case RSS_Limited_Security_Level:
				newList.add(name, Gs1DataBarLimitedSecurityLevel.valueOf(data[pos++]));
				break;
			case UPC_Composite_Mode:
				newList.add(name, UpcCompositeMode.valueOf(data[pos++]));
				break;
			case Composite_Beep_Mode:
				newList.add(name, CompositeBeepMode.valueOf(data[pos++]));
				break;
			case HanXinInverse:
				newList.add(name, SSIInverseType.valueOf(data[pos++]));
				break;
			case RedundancyLevel:
			case LinearCodeTypeSecurityLevels:
				// One value byte feeds two entries. It is first decoded as RedundancyLevel without
				// advancing, then as LinearCodeTypeSecurityLevel with the advance. Both names are
				// added whichever of the two appeared, RedundancyLevel first, so a frame carrying
				// both names yields duplicates, and getAt returns the earlier one.
				newList.add(
						SSIParamName.RedundancyLevel,
						RedundancyLevel
								.valueOf(data[pos]));
				newList.add(
						SSIParamName.LinearCodeTypeSecurityLevels,
						LinearCodeTypeSecurityLevel
								.valueOf(data[pos++]));
				break;
			case UPC_EAN_SecurityLevel:
			case SecurityLevel:
				// The same pairing for one byte: a SecurityLevel entry first, then
				// UPC_EAN_SecurityLevel, whichever name was read.
				newList.add(
						SSIParamName.SecurityLevel,
						SecurityLevel
								.valueOf(data[pos]));
				newList.add(
						SSIParamName.UPC_EAN_SecurityLevel,
						UpcEanSecurityLevel
								.valueOf(data[pos++]));
				break;
			case TransmitCodeIDCharacter:
				newList.add(name, TransmitCodeIdCharacter.valueOf(data[pos++]));
				break;
			case ScanDataTransmissionFormat:
				newList.add(name, ScanDataTransmissionFormat.valueOf(data[pos++]));
				break;
			case HostCharacterTimeout:
				// Rebuilds units from tens: 20 gives 200 and 0xFF gives 2550.
				newList.add(name, (data[pos++] & 0xff) * 10);
				break;
			}
		}
		
		return newList;
	}
	
	/**
	 * Same decoding as parseParams(byte[]), except that ScanAngle bytes go through the same engine
	 * table as toBytes(int).
	 */
	public static SSIParamValueList parseParams(byte[] data, int  engineCode) {		
		SSIParamValueList newList = new SSIParamValueList();
		
		int pos = 0;
		
		newList.setBeepCode(SSIBeepCodeType.valueOf(data[pos++]));
		
		while (pos < data.length) {
			SSIParamName name = SSIParamName.valueOf(data, pos);
			if (name == null) {
				pos++;
				continue;
			}
			
			pos += name.toBytes().length;
			
			switch (name){
			case BeeperVolume:
				newList.add(name, SSIBeepVolumeType.valueOf(data[pos++]));
				break;
			case BeeperTone:
				newList.add(name, SSIBeepToneType.valueOf(data[pos++]));
				break;
			case BeeperFrequencyAdjustment:
				newList.add(name, DEFAULT_FREQUENCY + data[pos++] * 10);
				break;
			case LaserOnTime:
			case AimDuration:
			case TimeoutBetweenSameSymbol:
			case HostSerialResponseTimeout:
				newList.add(name, (float)(data[pos++] & 0xff) / 10);
				break;
			case ScanAngle:
				// scan angle codes depend on the engine; unknown engines add nothing
				byte angle = data[pos++];
				switch(engineCode)
				{
					case 152:
					case 153:
						// For these engines 0x05 stands for both Narrow and Medium, so it is read
						// as Medium; every other byte becomes Wide.
						if (angle == (byte)0x05)      newList.add(name, SSIScanAngleType.Medium);
						else if (angle == (byte)0x06) newList.add(name, SSIScanAngleType.Wide);
						else                          newList.add(name, SSIScanAngleType.Wide); // 예외 처리
						break;
					case 171:
					case 169:
						// Codes 0, 1 and 2 map back to Narrow, Medium and Wide; anything else
						// becomes Wide.
						if (angle == (byte)0x00)      newList.add(name, SSIScanAngleType.Narrow);
						else if (angle == (byte)0x01) newList.add(name, SSIScanAngleType.Medium);
						else if (angle == (byte)0x02) newList.add(name, SSIScanAngleType.Wide);
						else                          newList.add(name, SSIScanAngleType.Wide); // 예외 처리
						break;						
				}
				break;
			case PowerMode:
				newList.add(name, SSIPowerMode.valueOf(data[pos++]));
				break;
			case TriggerMode:
				newList.add(name, SSITriggerMode.valueOf(data[pos++]));
				break;
			case BeepAfterGoodDecode:
			case TransmitNoReadMessage:
			case ParameterScanning:
			case BidirectionalRedundancy:
			case AdaptiveScanning:
			case UPC_A:
			case UPC_E:
			case UPC_E1:
			case EAN_8:

			case EAN_13:
			case Bookland_EAN:
			case Transmit_UPC_A_CheckDigit:
			case Transmit_UPC_E_CheckDigit:
			case Transmit_UPC_E1_CheckDigit:
			case Convert_UPC_E_To_A:

			case Convert_UPC_E1_To_A:
			case EAN_8_ZeroExtend:
			case UCC_CouponExtendedCode:
			case Convert_EAN_8_To_EAN_13_Type:
			case ISSN_EAN:
			case Code128:

			case UCC_EAN_128:
			case ISBT128:
			case ISBT_Concatenation:
			case Check_ISBT_Table:
			case Code39:
			case Trioptic_Code39:
			case Convert_Code39_To_Code32:
			case Code32_Prefix:
			case Code39_CheckDigitVerification:

			case Transmit_Code39_CheckDigit:
			case Code39_Full_ASCII_Conversion:
			case Buffer_Code39:
			case Code93:
			case Code11:
			case Transmit_Code11_CheckDigit:
			case I2of5:
			case Transmit_I2of5_CheckDigit:
			case Convert_I2of5_To_EAN_13:

			case D2of5:
			case Codabar:
			case CLSI_Editing:
			case NOTIS_Editing:
			case MSI:
			case Transmit_MSI_CheckDigit:
			case Ch2of5:
			case Matrix2of5:
			case Matrix2of5_Check_Digit:

			case Transmit_Matrix2of5_Check_Digit:
			case Korea_3of5:
			case US_Postnet:
			case US_Planet:
			case Transmit_US_Postal_Check_Digit:
			case UK_Postal:
			case Transmit_UK_Postal_Check_Digit:
			case Japan_Postal:

			case Australia_Post:
			case Netherlands_KIX_Code:
			case USPS_4CB_OneCode_Intelligent_Mail:
			case UPU_FICS_Postal:
			case RSS_14:
			case RSS_Limited:
			case RSS_Expanded:

			case Convert_GS1_DataBar_to_UPC_EAN:
			case Composite_CC_C:
			case Composite_CC_AB:
			case Composite_TLC_39:
			case GS1_128_Emulation_Mode_for_Composite_Codes:
			case PDF417:
			case MicroPDF417:
			case Code128_Emulation:

			case Data_Matrix:
			case Maxicode:
			case QRCode:
			case MicroQR:
			case Aztec:
			case HanXin:
			case SoftwareHandshaking:

			case DecodeEvent:
			case BootUpEvent:
			case ParameterEvent:
				newList.add(name, data[pos++] > 0);
				break;
			case TimeDelayToLowPowerMode:
				newList.add(name, SSITimeDelay.valueOf(data[pos++]));
				break;
			case Decode_UPC_EAN_Supplementals:
				newList.add(name, DecodeUpcEanSupplementals
						.valueOf(data[pos++]));
				break;
			case Decode_UPC_EAN_SupplementalRedundancy:
			case Code128_Length_Min:
			case Code128_Length_Max:
			case ISBT_Concatenation_Redundancy:
			case Code39_Length_Min:
			case Code39_Length_Max:
			case Code93_Length_Min:
			case Code93_Length_Max:
			case Code11_Length_Min:
			case Code11_Length_Max:
			case I2of5_Length_Min:
			case I2of5_Length_Max:
			case D2of5_Length_Min:
			case D2of5_Length_Max:
			case Codabar_Length_Min:
			case Codabar_Length_Max:
			case MSI_Length_Min:
			case MSI_Length_Max:
			case Matrix2of5_Length_Min:
			case Matrix2of5_Length_Max:
			case Australia_Post_Format:
			case Data_Matrix_Inverse:
			case Decode_Mirror_Image:
			case QR_Inverse:
			case Aztec_Inverse:
			case Prefix:
			case Suffix1:
			case Suffix2:
			case BaudRate:
			case Parity:
			case DecodeDataPacketFormat:
			case StopBitSelect:
			case IlluminationPowerLevel:
			case InterchracterDelay:
				newList.add(name, data[pos++] & 0xff);
				break;
			case UPC_A_Preamble:
			case UPC_E_Preamble:
			case UPC_E1_Preamble:
				newList.add(name, Preamble.valueOf(data[pos++]));
				break;
			case Code11_CheckDigitVerification:
				newList.add(name, Code11CheckDigitVerification.valueOf(data[pos++]));
				break;
			case I2of5_CheckDigitVerification:
				newList.add(name, I2of5CheckDigitVerification.valueOf(data[pos++]));
				break;
			case MSI_CheckDigit:
				newList.add(name, MsiCheckDigits.valueOf(data[pos++]));
				break;
			case MSI_CheckDigitAlgorithm:
				newList.add(name, MsiCheckDigitAlgorithm.valueOf(data[pos++]));
				break;
			case Inverse_1D:
				newList.add(name, SSIInverseType.valueOf(data[pos++]));
				break;
			case RSS_Limited_Security_Level:
				newList.add(name, Gs1DataBarLimitedSecurityLevel.valueOf(data[pos++]));
				break;
			case UPC_Composite_Mode:
				newList.add(name, UpcCompositeMode.valueOf(data[pos++]));
				break;
			case Composite_Beep_Mode:
				newList.add(name, CompositeBeepMode.valueOf(data[pos++]));
				break;
			case HanXinInverse:
				newList.add(name, SSIInverseType.valueOf(data[pos++]));
				break;
			case RedundancyLevel:
			case LinearCodeTypeSecurityLevels:
				// As in the other parser, a single byte yields both a RedundancyLevel entry and a
				// LinearCodeTypeSecurityLevels entry.
				newList.add(
						SSIParamName.RedundancyLevel,
						RedundancyLevel
								.valueOf(data[pos]));
				newList.add(
						SSIParamName.LinearCodeTypeSecurityLevels,
						LinearCodeTypeSecurityLevel
								.valueOf(data[pos++]));
				break;
			case UPC_EAN_SecurityLevel:
			case SecurityLevel:
				// A single byte yields both a SecurityLevel entry and an UPC_EAN_SecurityLevel
				// entry.
				newList.add(
						SSIParamName.SecurityLevel,
						SecurityLevel
								.valueOf(data[pos]));
				newList.add(
						SSIParamName.UPC_EAN_SecurityLevel,
						UpcEanSecurityLevel
								.valueOf(data[pos++]));
				break;
			case TransmitCodeIDCharacter:
				newList.add(name, TransmitCodeIdCharacter.valueOf(data[pos++]));
				break;
			case ScanDataTransmissionFormat:
				newList.add(name, ScanDataTransmissionFormat.valueOf(data[pos++]));
				break;
			case HostCharacterTimeout:
				newList.add(name, (data[pos++] & 0xff) * 10);
				break;
			}
		}
		
		return newList;
	}
	
	/**
	 * Turns one int, as produced by a toInt slot, back into the typed value for name, reversing
	 * toInt's scaling. Enum types receive the int narrowed to a byte, and for a name with no case
	 * the result stays null.
	 */
	public static Object parseSWParams(SSIParamName name, int data) {		
		Object parseData = null;
		
		switch (name){
		case BeeperVolume:
			parseData = SSIBeepVolumeType.valueOf((byte)data);
			break;
		case BeeperTone:
			parseData = SSIBeepToneType.valueOf((byte)data);
			break;
		case BeeperFrequencyAdjustment:
			// Signed input, so -50 gives 2000 and 50 gives 3000.
			parseData = DEFAULT_FREQUENCY + data * 10;
			break;
		case LaserOnTime:
		case AimDuration:
		case TimeoutBetweenSameSymbol:
		case HostSerialResponseTimeout:
			// The int is divided into tenths as given, so 25 gives 2.5.
			parseData = (float)data / 10;
			break;
		case ScanAngle:
			parseData = SSIScanAngleType.valueOf((byte)data);
			break;
		case PowerMode:
			parseData = SSIPowerMode.valueOf((byte)data);
			break;
		case TriggerMode:
			parseData = SSITriggerMode.valueOf((byte)data);
			break;
		case BeepAfterGoodDecode:
		case TransmitNoReadMessage:
		case ParameterScanning:
		case BidirectionalRedundancy:
		case AdaptiveScanning:
		case UPC_A:
		case UPC_E:
		case UPC_E1:
		case EAN_8:

		case EAN_13:
		case Bookland_EAN:
		case Transmit_UPC_A_CheckDigit:
		case Transmit_UPC_E_CheckDigit:
		case Transmit_UPC_E1_CheckDigit:
		case Convert_UPC_E_To_A:

		case Convert_UPC_E1_To_A:
		case EAN_8_ZeroExtend:
		case UCC_CouponExtendedCode:
		case Convert_EAN_8_To_EAN_13_Type:
		case ISSN_EAN:
		case Code128:

		case UCC_EAN_128:
		case ISBT128:
		case ISBT_Concatenation:
		case Check_ISBT_Table:
		case Code39:
		case Trioptic_Code39:
		case Convert_Code39_To_Code32:
		case Code32_Prefix:
		case Code39_CheckDigitVerification:

		case Transmit_Code39_CheckDigit:
		case Code39_Full_ASCII_Conversion:
		case Buffer_Code39:
		case Code93:
		case Code11:
		case Transmit_Code11_CheckDigit:
		case I2of5:
		case Transmit_I2of5_CheckDigit:
		case Convert_I2of5_To_EAN_13:

		case D2of5:
		case Codabar:
		case CLSI_Editing:
		case NOTIS_Editing:
		case MSI:
		case Transmit_MSI_CheckDigit:
		case Ch2of5:
		case Matrix2of5:
		case Matrix2of5_Check_Digit:

		case Transmit_Matrix2of5_Check_Digit:
		case Korea_3of5:
		case US_Postnet:
		case US_Planet:
		case Transmit_US_Postal_Check_Digit:
		case UK_Postal:
		case Transmit_UK_Postal_Check_Digit:
		case Japan_Postal:

		case Australia_Post:
		case Netherlands_KIX_Code:
		case USPS_4CB_OneCode_Intelligent_Mail:
		case UPU_FICS_Postal:
		case RSS_14:
		case RSS_Limited:
		case RSS_Expanded:

		case Convert_GS1_DataBar_to_UPC_EAN:
		case Composite_CC_C:
		case Composite_CC_AB:
		case Composite_TLC_39:
		case GS1_128_Emulation_Mode_for_Composite_Codes:
		case PDF417:
		case MicroPDF417:
		case Code128_Emulation:

		case Data_Matrix:
		case Maxicode:
		case QRCode:
		case MicroQR:
		case Aztec:
		case HanXin:
		case SoftwareHandshaking:

		case DecodeEvent:
		case BootUpEvent:
		case ParameterEvent:
			// Any positive int is true; 0 and negative ints are false.
			parseData = (data > 0);
			break;
		case TimeDelayToLowPowerMode:
			parseData = SSITimeDelay.valueOf((byte)data);
			break;
		case Decode_UPC_EAN_Supplementals:
			parseData = DecodeUpcEanSupplementals
					.valueOf((byte)data);
			break;
		case Decode_UPC_EAN_SupplementalRedundancy:
		case Code128_Length_Min:
		case Code128_Length_Max:
		case ISBT_Concatenation_Redundancy:
		case Code39_Length_Min:
		case Code39_Length_Max:
		case Code93_Length_Min:
		case Code93_Length_Max:
		case Code11_Length_Min:
		case Code11_Length_Max:
		case I2of5_Length_Min:
		case I2of5_Length_Max:
		case D2of5_Length_Min:
		case D2of5_Length_Max:
		case Codabar_Length_Min:
		case Codabar_Length_Max:
		case MSI_Length_Min:
		case MSI_Length_Max:
		case Matrix2of5_Length_Min:
		case Matrix2of5_Length_Max:
		case Australia_Post_Format:
		case Data_Matrix_Inverse:
		case Decode_Mirror_Image:
		case QR_Inverse:
		case Aztec_Inverse:
		case Prefix:
		case Suffix1:
		case Suffix2:
		case BaudRate:
		case Parity:
		case DecodeDataPacketFormat:
		case StopBitSelect:
		case InterchracterDelay:
			// Returned unchanged as a boxed Integer, with no masking.
			parseData = data;
			break;
		case UPC_A_Preamble:
		case UPC_E_Preamble:
		case UPC_E1_Preamble:
			parseData = Preamble.valueOf((byte)data);
			break;
		case Code11_CheckDigitVerification:
			parseData = Code11CheckDigitVerification.valueOf((byte)data);
			break;
		case I2of5_CheckDigitVerification:
			parseData = I2of5CheckDigitVerification.valueOf((byte)data);
			break;
		case MSI_CheckDigit:
			parseData = MsiCheckDigits.valueOf((byte)data);
			break;
		case MSI_CheckDigitAlgorithm:
			parseData = MsiCheckDigitAlgorithm.valueOf((byte)data);
			break;
		case Inverse_1D:
			parseData = SSIInverseType.valueOf((byte)data);
			break;
		case RSS_Limited_Security_Level:
			parseData = Gs1DataBarLimitedSecurityLevel.valueOf((byte)data);
			break;
		case UPC_Composite_Mode:
			parseData = UpcCompositeMode.valueOf((byte)data);
			break;
		case Composite_Beep_Mode:
			parseData = CompositeBeepMode.valueOf((byte)data);
			break;
		case HanXinInverse:
			parseData = SSIInverseType.valueOf((byte)data);
			break;
		case RedundancyLevel:
			parseData = RedundancyLevel
							.valueOf((byte)data);
			break;
		case SecurityLevel:
			parseData = SecurityLevel
							.valueOf((byte)data);
			break;
		case TransmitCodeIDCharacter:
			parseData = TransmitCodeIdCharacter.valueOf((byte)data);
			break;
		case ScanDataTransmissionFormat:
			parseData = ScanDataTransmissionFormat.valueOf((byte)data);
			break;
		case HostCharacterTimeout:
			// Multiplies back by 10, so 20 gives 200.
			parseData = data * 10;
			break;
		}
		
		return parseData;
	}
}
