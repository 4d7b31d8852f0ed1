/*
 * Keeps an ordered list of named 1D scanner parameter values together with a beep code, and turns
 * them into a byte stream and back. toBytes writes the beep code byte first, then for each entry
 * the name's byte encoding followed by one value byte whose encoding depends on the name.
 * parseParams reads that same layout back: one beep code byte, then alternating names and value
 * bytes. Both methods use the same DEFAULT_FREQUENCY offset and the same per-name scaling, so a
 * change to one encoding must be made in the other as well.
 */
package com.ellevio.lib.dev.barcode.param.scan1d;

import android.util.Log;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Param1dValueList
{
	private static final String TAG = "Param1dValueList";

	/**
	 * The frequency adjustment goes on the wire as a signed offset from this base, in steps of 10.
	 * For example, 2700 is stored as 20 and 2300 as -20 (0xEC), so one byte covers 1220 to 3770.
	 */
	private static final int DEFAULT_FREQUENCY = 2500;

	// #region Fields

	private BeepCode1dType beepCode = BeepCode1dType.NoChange;
	/**
	 * Keeps insertion order and allows duplicate names; getAt returns only the first entry with a
	 * given name.
	 */
	private ArrayList<Param1dValue> list = new ArrayList<Param1dValue> ();

	// #endregion

	// #region Class Objects

	public Param1dValueList () { }

	public Param1dValueList (Param1dValue item)
	{
		add (item);
	}

	/**
	 * A null array throws NullPointerException in the add loop.
	 */
	public Param1dValueList (Param1dValue[] items)
	{
		add (items);
	}

	// #endregion

	// #region Properties

	public BeepCode1dType getBeepCode ()
	{
		return beepCode;
	}

	public void setBeepCode (BeepCode1dType value)
	{
		beepCode = value;
	}

	public int getCount ()
	{
		return list.size ();
	}

	public void add (Param1dValue item)
	{
		list.add (item);
	}

	public void add (Param1dValue[] items)
	{
		for (Param1dValue item : items)
		{
			list.add (item);
		}
	}

	public void add (Param1dName name, Object value)
	{
		list.add (new Param1dValue (name, value));
	}

	/**
	 * Linear scan using equals on each entry's name; returns null when no entry matches.
	 */
	public Param1dValue getAt (Param1dName name)
	{
		for (Param1dValue item : list)
		{
			if (item.getName ().equals (name))
			{
				return item;
			}
		}

		return null;
	}

	/**
	 * Throws IndexOutOfBoundsException when index is outside 0 to getCount() - 1.
	 */
	public Param1dValue get (int index)
	{
		return list.get (index);
	}

	/**
	 * Throws NullPointerException when the name is absent, because getAt returns null in that
	 * case.
	 */
	public Object getValueAt (Param1dName name)
	{
		return getAt (name).getValue ();
	}

	public Object getValue (int index)
	{
		return list.get (index).getValue ();
	}

	// #endregion

	// #region Methods

	public byte[] toBytes ()
	{
		ByteArrayOutputStream buf = new ByteArrayOutputStream ();

		// This single-argument write is outside any try and so writes exactly one byte.
		buf.write (beepCode.getCode ());

		for (Param1dValue item : list)
		{
			Param1dName name = item.getName ();

			try
			{
				// If writing the name fails, the entry is skipped as a whole, so no value byte
				// follows a name that was not written.
				buf.write (name.toBytes ());
			}
			catch (IOException ex)
			{
				Log.e (TAG, String.format ("ERROR. Failed to write %s parameter name", name.toString ()), ex);
				continue;
			}

			// Each listed case writes exactly one value byte; a name that matches no case is
			// written with no value byte after it.
			switch (name)
			{
			case BeeperVolume:
				buf.write (((BeepVolume1dType) item.getValue ()).getCode ());
				break;
			case BeeperTone:
				buf.write (((BeepTone1dType) item.getValue ()).getCode ());
				break;
			case BeeperFrequencyAdjustment:
				// Subtract the base and divide by 10, truncating toward zero, then keep the low
				// byte. For example, 2300 gives -20, written as 0xEC, while 2505 gives 0 and reads
				// back as 2500.
				buf.write ((byte) (((((Integer) item.getValue ()).intValue () - DEFAULT_FREQUENCY) / 10) & 0xFF));
				break;
			case LaserOnTime:
			case AimDuration:
			case TimeoutBetweenSameSymbol:
			case HostSerialResponseTimeout:
				// Scales by 10 and narrows to a byte. For example, 1.5 becomes 15, and 0.25
				// becomes 2.5, truncated to 2, which reads back as 0.2. Values up to 25.5 survive
				// because parseParams reads the byte as unsigned.
				buf.write ((byte) (((Float) item.getValue ()).floatValue () * 10));
				break;
			case ScanAngle:
				buf.write (((ScanAngle1dType) item.getValue ()).getCode ());
				break;
			case PowerMode:
				buf.write (((PowerMode1dType) item.getValue ()).getCode ());
				break;
			case TriggerMode:
				buf.write (((Trigger1dMode) item.getValue ()).getCode ());
				break;
			case BeepAfterGoodDecode:
			case TransmitNoReadMessage:
			case ParameterScanning:
			case BidirectionalRedundancy:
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
			case Convert_EAN_8_To_EAN_13_Type:
			case UCC_CouponExtendedCode:
			case Code128:
			case UCC_EAN_128:
			case ISBT128:
			case Code39:
			case Trioptic_Code39:
			case Convert_Code39_To_Code32:
			case Code32_Prefix:
			case Code39_CheckDigitVerification:
			case Transmit_Code39_CheckDigit:
			case Code39_Full_ASCII_Conversion:
			case Code93:
			case Code11:
			case Transmit_Code11_CheckDigit:
			case I2of5:
			case Transmit_I2of5_CheckDigit:
			case Convert_I2of5_To_EAN_13:
			case D2of5:
			case Ch2of5:
			case Codabar:
			case CLSI_Editing:
			case NOTIS_Editing:
			case MSI:
			case Transmit_MSI_CheckDigit:
			case RSS_14:
			case RSS_Limited:
			case RSS_Expanded:
			case SoftwareHandshaking:
			case DecodeEvent:
			case BootUpEvent:
			case ParameterEvent:
				// true is written as 1 and false as 0, matching the greater-than-zero test in
				// parseParams.
				buf.write ((byte) (((Boolean) item.getValue ()).booleanValue () ? 1 : 0));
				break;
			case LinearCodeTypeSecurityLevels:
				buf.write (((LinearCodeTypeSecurityLevel) item.getValue ()).getCode ());
				break;
			case Decode_UPC_EAN_Supplementals:
				buf.write (((DecodeUpcEanSupplementals) item.getValue ()).getCode ());
				break;
			case Decode_UPC_EAN_SupplementalRedundancy:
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
			case BaudRate:
			case Parity:
			case Prefix:
			case Suffix1:
			case Suffix2:
			case DecodeDataPacketFormat:
			case StopBitSelect:
			case InterchracterDelay:
				// Only the low 8 bits are kept, so 300 is sent as 44; parseParams reads the byte
				// back as unsigned 0 to 255.
				buf.write ((byte) (((Integer) item.getValue ()).intValue () & 0xFF));
				break;
			case UPC_A_Preamble:
			case UPC_E_Preamble:
			case UPC_E1_Preamble:
				buf.write (((Preamble) item.getValue ()).getCode ());
				break;
			case UPC_EAN_SecurityLevel:
				buf.write (((UpcEanSecurityLevel) item.getValue ()).getCode ());
				break;
			case Code11_CheckDigitVerification:
				buf.write (((Code11CheckDigitVerification) item.getValue ()).getCode ());
				break;
			case I2of5_CheckDigitVerification:
				buf.write (((I2of5CheckDigitVerification) item.getValue ()).getCode ());
				break;
			case MSI_CheckDigit:
				buf.write (((MsiCheckDigits) item.getValue ()).getCode ());
				break;
			case MSI_CheckDigitAlgorithm:
				buf.write (((MsiCheckDigitAlgorithm) item.getValue ()).getCode ());
				break;
			case TransmitCodeIDCharacter:
				buf.write (((TransmitCodeIdCharacter) item.getValue ()).getCode ());
				break;
			case ScanDataTransmissionFormat:
				buf.write (((ScanDataTransmissionFormat) item.getValue ()).getCode ());
				break;
			case HostCharacterTimeout:
				// Divided by 10 with truncation, so 125 is sent as 12 and read back as 120.
				buf.write ((byte) (((Integer) item.getValue ()).intValue () / 10));
				break;
			}
		}

		try
		{
			// Returns null instead of an array if the flush throws, so callers must check the
			// result.
			buf.flush ();
		}
		catch (IOException ex)
		{
			Log.e (TAG, "ERROR. Failed to flush parameter values", ex);
			return null;
		}

		return buf.toByteArray ();
	}

	public static Param1dValueList parseParams (byte[] data)
	{
		// data must hold at least the beep code byte; an empty array throws
		// ArrayIndexOutOfBoundsException on the first read.
		Param1dValueList newList = new Param1dValueList ();
		int pos = 0;

		newList.setBeepCode (BeepCode1dType.valueOf (data[pos++]));

		while (pos < data.length)
		{
			// When no name matches at pos, the loop advances one byte and tries again, so unknown
			// bytes are skipped one at a time until a name is recognised.
			Param1dName name = Param1dName.valueOf (data, pos);
			if (name == null)
			{
				pos++;
				continue;
			}

			// Steps past the name's encoded length so that pos points at the value byte. Every
			// case below reads one byte, so a name at the very end of data with no value byte
			// throws ArrayIndexOutOfBoundsException.
			pos += name.toBytes ().length;

			switch (name)
			{
			case BeeperVolume:
				newList.add (name, BeepVolume1dType.valueOf (data[pos++]));
				break;
			case BeeperTone:
				newList.add (name, BeepTone1dType.valueOf (data[pos++]));
				break;
			case BeeperFrequencyAdjustment:
				// The byte is used signed here, mirroring toBytes. For example, 0xEC is -20,
				// giving 2500 + (-200) = 2300.
				newList.add (name, Integer.valueOf (DEFAULT_FREQUENCY + (data[pos++] * 10)));
				break;
			case LaserOnTime:
			case AimDuration:
			case TimeoutBetweenSameSymbol:
			case HostSerialResponseTimeout:
				// The byte is read unsigned and divided by 10, so 0xFF becomes 25.5 and 15 becomes
				// 1.5.
				newList.add (name, Float.valueOf ((float) (data[pos++] & 0xFF) / 10.0f));
				break;
			case ScanAngle:
				newList.add (name, ScanAngle1dType.valueOf (data[pos++]));
				break;
			case PowerMode:
				newList.add (name, PowerMode1dType.valueOf (data[pos++]));
				break;
			case TriggerMode:
				newList.add (name, Trigger1dMode.valueOf (data[pos++]));
				break;
			case BeepAfterGoodDecode:
			case TransmitNoReadMessage:
			case ParameterScanning:
			case BidirectionalRedundancy:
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
			case Convert_EAN_8_To_EAN_13_Type:
			case UCC_CouponExtendedCode:
			case Code128:
			case UCC_EAN_128:
			case ISBT128:
			case Code39:
			case Trioptic_Code39:
			case Convert_Code39_To_Code32:
			case Code32_Prefix:
			case Code39_CheckDigitVerification:
			case Transmit_Code39_CheckDigit:
			case Code39_Full_ASCII_Conversion:
			case Code93:
			case Code11:
			case Transmit_Code11_CheckDigit:
			case I2of5:
			case Transmit_I2of5_CheckDigit:
			case Convert_I2of5_To_EAN_13:
			case D2of5:
			case Ch2of5:
			case Codabar:
			case CLSI_Editing:
			case NOTIS_Editing:
			case MSI:
			case Transmit_MSI_CheckDigit:
			case RSS_14:
			case RSS_Limited:
			case RSS_Expanded:
			case SoftwareHandshaking:
			case DecodeEvent:
			case BootUpEvent:
			case ParameterEvent:
				// Java bytes are signed, so only 0x01 to 0x7F read as true; 0x00 and 0x80 to 0xFF
				// read as false.
				newList.add (name, Boolean.valueOf (data[pos++] > 0));
				break;
			case LinearCodeTypeSecurityLevels:
				newList.add (name, LinearCodeTypeSecurityLevel.valueOf (data[pos++]));
				break;
			case Decode_UPC_EAN_Supplementals:
				newList.add (name, DecodeUpcEanSupplementals.valueOf (data[pos++]));
				break;
			case Decode_UPC_EAN_SupplementalRedundancy:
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
			case BaudRate:
			case Parity:
			case Prefix:
			case Suffix1:
			case Suffix2:
			case DecodeDataPacketFormat:
			case StopBitSelect:
			case InterchracterDelay:
				// Masking with 0xFF yields an unsigned value from 0 to 255.
				newList.add (name, Integer.valueOf (data[pos++] & 0xFF));
				break;
			case UPC_A_Preamble:
			case UPC_E_Preamble:
			case UPC_E1_Preamble:
				newList.add (name, Preamble.valueOf (data[pos++]));
				break;
			case UPC_EAN_SecurityLevel:
				newList.add (name, UpcEanSecurityLevel.valueOf (data[pos++]));
				break;
			case Code11_CheckDigitVerification:
				newList.add (name, Code11CheckDigitVerification.valueOf (data[pos++]));
				break;
			case I2of5_CheckDigitVerification:
				newList.add (name, I2of5CheckDigitVerification.valueOf (data[pos++]));
				break;
			case MSI_CheckDigit:
				newList.add (name, MsiCheckDigits.valueOf (data[pos++]));
				break;
			case MSI_CheckDigitAlgorithm:
				newList.add (name, MsiCheckDigitAlgorithm.valueOf (data[pos++]));
				break;
			case TransmitCodeIDCharacter:
				newList.add (name, TransmitCodeIdCharacter.valueOf (data[pos++]));
				break;
			case ScanDataTransmissionFormat:
				newList.add (name, ScanDataTransmissionFormat.valueOf (data[pos++]));
				break;
			case HostCharacterTimeout:
				// The unsigned byte is multiplied by 10, so the largest value that can be read is
				// 2550.
				newList.add (name, Integer.valueOf ((data[pos++] & 0xFF) * 10));
				break;
			}
		}

		// Names that match no case add no entry and consume only their own bytes.
		return newList;
	}

	// #endregion
}
