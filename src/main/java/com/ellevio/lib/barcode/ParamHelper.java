/*
 * Converts named parameters to and from a flat byte stream, using one code table that appears
 * three times: in each getBytes switch and, read in reverse, in getParamList. A code is one byte,
 * two bytes led by 0xf0, 0xf1 or 0xf2, or three bytes led by 0xf4 and then one of those three.
 * getBytes(ParamName[]) writes codes alone, while getBytes(ParamValueList) writes each code
 * followed by its value (one byte, or two big-endian bytes for every 0xf4 code), and getParamList
 * walks that second layout back into a ParamValueList. Each method fills its own local buffer and
 * keeps nothing between calls, so a change to any code must be made in all three switches to keep
 * them in step.
 */
package com.ellevio.lib.barcode;

import com.ellevio.lib.barcode.type.ParamName;

/**
 * Holds only static methods and one constant; each call works on its own local buffer and its
 * arguments, sharing nothing else with other calls.
 */
public class ParamHelper {

	/**
	 * Length of the scratch array both getBytes methods fill before trimming. The array does not
	 * grow: output longer than 4096 bytes makes buffer[index++] throw
	 * ArrayIndexOutOfBoundsException. At most three bytes per name, 1365 names always fit the
	 * first method (1365 × 3 = 4095); at most five bytes per entry, 819 entries always fit the
	 * second (819 × 5 = 4095).
	 */
	private static final int MAX_BUFFER_SIZE = 4096;

	/**
	 * Encodes only the codes, with no value bytes, in array order: each name's case appends its
	 * one to three bytes and moves index past them, and the scratch buffer is then cut to index.
	 * Example: {BaudRate, Aztec, TopPixel} yields 9c f1 3e f4 f0 3e, six bytes. The result has no
	 * value bytes, so it is not the layout getParamList reads; given this output it would take
	 * each following code byte as a value.
	 */
	public static byte[] getBytes(ParamName[] params) {

		// Deliberately oversized; only the first index bytes are meaningful, and the tail stays
		// zero and is dropped by the copy at the end.
		byte[] buffer = new byte[MAX_BUFFER_SIZE];

		// index is both the number of bytes written so far and the next free slot; every
		// buffer[index++] stores one byte and advances it.
		int index = 0;
		// Duplicate names are encoded again each time they occur; a null array throws
		// NullPointerException at this loop, and a null element throws it at the enum switch.
		for(ParamName param : params) {
			// There is no default branch, so a name without a case here leaves buffer and index
			// untouched and simply does not appear in the output.
			switch(param) {
			// For a two-byte code the prefix must be written first; the decoder reads the lead
			// byte to choose which table the second byte belongs to.
			case AimBrightness:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9c);
				break;

			case AustraliaPost:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x23);
				break;

			case AustraliaPostFormat:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xce);
				break;

			case Aztec:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x3e);
				break;

			case AztecInverse:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x4d);
				break;

			case BaudRate:
				// 0x9c on its own is a complete one-byte code; the same byte after an 0xf1 prefix
				// is AimBrightness (the first case), so the prefix alone separates the two.
				buffer[index++] = (byte)(0x9c);
				break;

			case BeepAfterGoodDecode:
				// Every one-byte code this switch writes lies below 0xf0, which keeps one-byte
				// codes apart from the 0xf0, 0xf1, 0xf2 and 0xf4 lead bytes that getParamList
				// treats as prefixes.
				buffer[index++] = (byte) 0x38;
				break;

			case BeeperDuration:
				// 0x74 appears only after 0xf1 in this table, so this pair has no one-byte twin,
				// unlike many of the two-byte codes below.
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x74);
				break;

			case BeeperTone:
				buffer[index++] = (byte)(0x91);
				break;

			case BeeperVolume:
				buffer[index++] = (byte)(0x8c);
				break;

			case BitsPerPixel:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x2f);
				break;

			case BooklandEAN:
				// The byte 0x53 alone is BooklandEAN, while 0xf0 0x53 is GS1DatabarLimited; losing
				// the 0xf0 on a two-byte code would therefore silently produce a different, valid
				// one-byte code.
				buffer[index++] = (byte) 0x53;
				break;

			case BooklandISBNFormat:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x40);
				break;

			case BootUpEvent:
				buffer[index++] = (byte)(0xf0);
				// Second byte 0x02 is shared three ways: alone it is UPCE, after 0xf0 it is this
				// name, and after 0xf1 it is Fuzzy1DProcessing.
				buffer[index++] = (byte)(0x02);
				break;

			case BufferCode39:
				buffer[index++] = (byte) 0x71;
				break;

			case C2of5:
				buffer[index++] = (byte)(0xf0);
				// 0x98 follows 0xf0 here and 0xf1 for ImageEdgeSharpening; the second byte alone
				// never identifies a code.
				buffer[index++] = (byte)(0x98);
				break;

			case CheckISBTTable:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x42);
				break;

			case CheckParity:
				buffer[index++] = (byte)(0x97);
				break;

			case CLSIEditing:
				buffer[index++] = (byte) 0x36;
				break;

			case Codabar:
				buffer[index++] = (byte) 0x07;
				break;

			case CodabarCharDetection:
				// Only four names in this switch start with 0xf2 (this one,
				// LowLightMotionDetection and the two VisualDecodeIndicator entries), and
				// getParamList's 0xf2 branch knows exactly those four second bytes.
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x57;
				break;

			case CodabarLength1:
				buffer[index++] = (byte) 0x18;
				break;

			case CodabarLength2:
				buffer[index++] = (byte) 0x19;
				break;

			case Code11:
				buffer[index++] = (byte) 0x0a;
				break;

			case Code11CheckDigitVerification:
				buffer[index++] = (byte) 0x34;
				break;

			case Code11Length1:
				buffer[index++] = (byte) 0x1c;
				break;

			case Code11Length2:
				buffer[index++] = (byte) 0x1d;
				break;

			case Code128:
				buffer[index++] = (byte) 0x08;
				break;

			case Code128Emul:
				buffer[index++] = (byte) 0x7b;
				break;

			case Code128Length1:
				// 0xd1 alone is Code128Length1, while 0xf1 0xd1 is SuppressPowerupBeeps; both must
				// stay in their own branches of the decoder.
				buffer[index++] = (byte)(0xd1);
				break;

			case Code128Length2:
				buffer[index++] = (byte)(0xd2);
				break;

			case Code32Prefix:
				buffer[index++] = (byte)(0xe7);
				break;

			case Code39:
				// Code39 is encoded as byte 0x00, so a zero byte inside the output is a real code,
				// not padding or a terminator; callers must use the array length, not a zero byte,
				// to find the end.
				buffer[index++] = (byte) 0x00;
				break;

			case Code39CheckDigitVerification:
				buffer[index++] = (byte) 0x30;
				break;

			case Code39FullASCIIConversion:
				buffer[index++] = (byte) 0x11;
				break;

			case Code39Length1:
				buffer[index++] = (byte) 0x12;
				break;

			case Code39Length2:
				buffer[index++] = (byte) 0x13;
				break;

			case Code93:
				buffer[index++] = (byte) 0x09;
				break;

			case Code93Length1:
				buffer[index++] = (byte) 0x1a;
				break;

			case Code93Length2:
				buffer[index++] = (byte) 0x1b;
				break;

			case CompositeBeepMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x8e);
				break;

			case CompositeCCAB:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x56;
				break;

			case CompositeCCC:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x55;
				break;

			case CompositeTLC39:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x73;
				break;

			case ContinuousBarCodeRead:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x89);
				break;

			case ConvertCode39toCode32:
				// 0x56 alone is this name, while 0xf0 0x56 is CompositeCCAB; similar pairs exist
				// for 0x52, 0x53, 0x54 and 0x55 with the 0xf0 prefix.
				buffer[index++] = (byte) 0x56;
				break;

			case ConvertGS1DatabarToUPCEAN:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x8d);
				break;

			case ConvertI2of5toEAN13:
				buffer[index++] = (byte) 0x52;
				break;

			case ConvertUPCE1toA:
				buffer[index++] = (byte) 0x26;
				break;

			case ConvertUPCEtoA:
				buffer[index++] = (byte) 0x25;
				break;

			case CouponReport:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xda);
				break;

			case BottomPixel:
				// First of the 0xf4 group: three bytes, 0xf4, a second lead byte, then the final
				// byte. Here only the three code bytes are written; the ParamValueList overload
				// adds a two-byte value after exactly these names.
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3b;
				break;

			case LeftPixel:
				// The four ...Pixel codes differ only in their last byte (0x3b to 0x3e), so
				// reordering or miscopying that byte swaps one edge for another without any error.
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3c;
				break;

			case RightPixel:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3d;
				break;

			case TopPixel:
				// 0x3e as the last byte after 0xf4 0xf0 is TopPixel, while after a plain 0xf1 it
				// is Aztec; the 0xf4 lead is what marks this as a three-byte code.
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3e;
				break;

			case D2of5:
				buffer[index++] = (byte) 0x05;
				break;

			case D2of5Length1:
				buffer[index++] = (byte) 0x14;
				break;

			case D2of5Length2:
				buffer[index++] = (byte) 0x15;
				break;

			case DataMatrix:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x24;
				break;

			case DataMatrixInverse:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x4c;
				break;

			case DecodeAimingPattern:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x32;
				break;

			case DecodeDataPacketFormat:
				buffer[index++] = (byte)(0xee);
				break;

			case DecodeEvent:
				buffer[index++] = (byte)(0xf0);
				// Like Code39, DecodeEvent emits a zero byte, here as the second byte after 0xf0.
				buffer[index++] = (byte) 0x00;
				break;

			case DecodeLEDBehavior:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xe8);
				break;

			case DecodeMirrorImages:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x19;
				break;

			case DecodeSessionTimeout:
				// 0x88 is a one-byte code; it has no prefixed twin in this table.
				buffer[index++] = (byte)(0x88);
				break;

			case DecodeUPCEANSupply:
				buffer[index++] = (byte) 0x10;
				break;

			case DecodeUPCEANSupplyAIMID:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xa0);
				break;

			case DecodingAutoexposure:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x29;
				break;

			case DecodingIllumination:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2a;
				break;

			case EAN13:
				buffer[index++] = (byte) 0x03;
				break;

			case EAN8:
				buffer[index++] = (byte) 0x04;
				break;

			case EAN8Extend:
				buffer[index++] = (byte) 0x27;
				break;

			case EscapedChar:
				buffer[index++] = (byte)(0xe9);
				break;

			case ExposureTime:
				// Three-byte codes are not limited to the ...Pixel block: this one, JPEGSizeValue,
				// LockParameterScanning, PDFPrioritizationTimeout, UnlockParameterScanning and
				// both UserProgrammableSupply entries also start with 0xf4, eleven names in all.
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				// Final byte 0x37 alone would be NOTISEditing; only the f4 f1 in front makes it
				// ExposureTime.
				buffer[index++] = (byte) 0x37;
				break;

			case FixedGain:
				buffer[index++] = (byte)(0xf1);
				// 0x38 alone is BeepAfterGoodDecode; after 0xf1 it is this name.
				buffer[index++] = (byte) 0x38;
				break;

			case FrameRate:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xa2);
				break;

			case Fuzzy1DProcessing:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x02;
				break;

			case GS1128:
				buffer[index++] = (byte) 0x0e;
				break;

			case GS1128EmulMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0xab);
				break;

			case GS1Databar:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x52;
				break;

			case GS1DatabarExpanded:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x54;
				break;

			case GS1DatabarLimited:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x53;
				break;

			case GS1DatabarLimitedSecurityLevel:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xd8);
				break;

			case HostCharacterTimeout:
				// 0xef is the highest one-byte code in this switch, one below the lowest prefix
				// byte 0xf0.
				buffer[index++] = (byte)(0xef);
				break;

			case HostRTSLineState:
				buffer[index++] = (byte)(0x9a);
				break;

			case HostSerialResponseTimeout:
				buffer[index++] = (byte)(0x9b);
				break;

			case I2of5:
				buffer[index++] = (byte) 0x06;
				break;

			case I2of5CheckDigitVerification:
				buffer[index++] = (byte) 0x31;
				break;

			case I2of5Length1:
				buffer[index++] = (byte) 0x16;
				break;

			case I2of5Length2:
				buffer[index++] = (byte) 0x17;
				break;

			case ImageBrightness:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x86);
				break;

			case ImageCaptureAutoexposure:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x68);
				break;

			case ImageCaptureIllumination:
				// 0x69 occurs in three codes: alone it is SSIPrefix, after 0xf0 it is this name,
				// and after 0xf1 it is ISSNEAN.
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x69);
				break;

			case ImageContrastEnhancement:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9a);
				break;

			case ImageCropping:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2d;
				break;

			case ImageEdgeSharpening:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x98);
				break;

			case ImageEnhancement:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x34;
				break;

			case ImageFileFormatSelection:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x30;
				break;

			case ImageFileMetaData:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xb5);
				break;

			case ImageResolution:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2e;
				break;

			case ImageRotation:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x99);
				break;

			case IntercharacterGapSize:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x7d;
				break;

			case InterpacketDelay:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x4f;
				break;

			case Inverse1D:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x4a;
				break;

			case IlluminationBrightness:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9d);
				break;

			case ISBT128:
				// 0x54 alone is ISBT128, while 0xf0 0x54 is GS1DatabarExpanded.
				buffer[index++] = (byte) 0x54;
				break;

			case ISBTConcatenation:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x41;
				break;

			case ISBTConcatenationRedundancy:
				buffer[index++] = (byte)(0xdf);
				break;

			case ISSNEAN:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x69;
				break;

			case JapanPostal:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x22;
				break;

			case JPEGImageOptions:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2b;
				break;

			case JPEGQualityValue:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x31;
				break;

			case JPEGSizeValue:
				buffer[index++] = (byte)(0xf4);
				// This 0xf4 code sits under the 0xf1 sub-table; its final byte 0x31 also ends
				// JPEGQualityValue (f0 31) and the one-byte I2of5CheckDigitVerification, so all
				// three bytes are needed to tell them apart.
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x31;
				break;

			case K3of5:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x45;
				break;

			case LEDIllumination:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0xad);
				break;

			case LockParameterScanning:
				// Only LockParameterScanning and UnlockParameterScanning use f4 f2; their final
				// bytes 0x22 and 0x23 are also UPCAPreamble and UPCEPreamble when standing alone.
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x22;
				break;

			case LowLightMotionDetection:
				// 0x2a alone is TransmitUPCE1CheckDigit and after 0xf0 it is DecodingIllumination;
				// the 0xf2 in front selects this name.
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x2a;
				break;

			case M2of5:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6a;
				break;

			case M2of5CheckDigit:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6e;
				break;

			case M2of5Length1:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6b;
				break;

			case M2of5Length2:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6c;
				break;

			case MacroPDFTransmit:
				// 0xbc is a one-byte code even though it lies above 0x7f; in Java's signed byte it
				// is negative, which does not matter for writing but explains the (byte) casts on
				// every label in getParamList.
				buffer[index++] = (byte)(0xbc);
				break;

			case Maxicode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x26;
				break;

			case MicroPDF417:
				buffer[index++] = (byte)(0xe3);
				break;

			case MicroQR:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x3d;
				break;

			case MirroredImage:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x70;
				break;

			case MobilePhoneDisplayMode:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xcc);
				break;

			case MSI:
				// Several symbology names (this one, Code11, UPCE1 and others) use the consecutive
				// one-byte codes 0x00 to 0x0f.
				buffer[index++] = (byte) 0x0b;
				break;

			case MSICheckDigit:
				buffer[index++] = (byte) 0x32;
				break;

			case MSICheckDigitAlgorithm:
				buffer[index++] = (byte) 0x33;
				break;

			case MSILength1:
				buffer[index++] = (byte) 0x1e;
				break;

			case MSILength2:
				buffer[index++] = (byte) 0x1f;
				break;

			case MultipacketOption:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x4e;
				break;

			case NetherlandsKIXCode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x46;
				break;

			case NOTISEditing:
				buffer[index++] = (byte) 0x37;
				break;

			case ParameterEvent:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x03;
				break;

			case ParameterScanning:
				buffer[index++] = (byte)(0xec);
				break;

			case Parity:
				buffer[index++] = (byte)(0x9e);
				// 0x9e is one of the 0x9a to 0x9f one-byte codes; 0x9a to 0x9d also exist as
				// second bytes after 0xf1, so each pair must stay in its own branch.
				break;

			case PDF417:
				buffer[index++] = (byte) 0x0f;
				break;

			case PDFPrioritization:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xcf);
				break;

			case PDFPrioritizationTimeout:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				// Ends in 0xd0, next to PDFPrioritization's f1 cf; the 0xf4 lead keeps the two
				// apart and, in the ParamValueList overload, also gives this one a two-byte value.
				buffer[index++] = (byte)(0xd0);
				break;

			case PicklistMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x92);
				break;

			case PowerMode:
				buffer[index++] = (byte)(0x80);
				break;

			case PresentationModeFieldofView:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x61;
				break;

			case QRCode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x25;
				break;

			case QRInverse:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x4b;
				break;

			case RedundancyLevel:
				// 0x4e alone is RedundancyLevel; after 0xf0 it is MultipacketOption.
				buffer[index++] = (byte) 0x4e;
				break;

			case ScanDataTransmissionFormat:
				buffer[index++] = (byte)(0xeb);
				break;

			case SecurityLevel:
				// 0x4d alone is SecurityLevel; after 0xf1 it is AztecInverse.
				buffer[index++] = (byte) 0x4d;
				break;

			case SnapshotAimingPattern:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2c;
				break;

			case SnapshotModeTimeout:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x43;
				break;

			case SoftwareHandshaking:
				buffer[index++] = (byte)(0x9f);
				break;

			case SSIPrefix:
				// 0x69 here stands alone; see ImageCaptureIllumination and ISSNEAN for the same
				// byte behind a prefix.
				buffer[index++] = (byte) 0x69;
				break;

			case SSISuffix1:
				buffer[index++] = (byte) 0x68;
				break;

			case SSISuffix2:
				buffer[index++] = (byte) 0x6a;
				break;

			case StopBits:
				buffer[index++] = (byte)(0x9d);
				break;

			case SuppressPowerupBeeps:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xd1);
				break;

			case TargetVideoFrameSize:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x48;
				break;

			case TimeDelaytoLowPowerMode:
				buffer[index++] = (byte)(0x92);
				break;

			case TimeoutBetweenDecodesDifferentSymbols:
				buffer[index++] = (byte)(0x90);
				break;

			case TimeoutBetweenDecodesSameSymbol:
				// 0x89 alone is this name; after 0xf1 it is ContinuousBarCodeRead.
				buffer[index++] = (byte)(0x89);
				break;

			case TransmitCode11CheckDigit:
				buffer[index++] = (byte) 0x2f;
				break;

			case TransmitCode39CheckDigit:
				buffer[index++] = (byte) 0x2b;
				break;

			case TransmitCodeIDCharacter:
				buffer[index++] = (byte) 0x2d;
				break;

			case TransmitI2of5CheckDigit:
				buffer[index++] = (byte) 0x2c;
				break;

			case TransmitM2of5CheckDigit:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6f;
				break;

			case TransmitMSICheckDigit:
				buffer[index++] = (byte) 0x2e;
				break;

			case TransmitMacroPDFControlHeader:
				buffer[index++] = (byte)(0xb8);
				break;

			case TransmitNoRead:
				buffer[index++] = (byte) 0x5e;
				break;

			case TransmitUKPostalCheckDigit:
				buffer[index++] = (byte) 0x60;
				break;

			case TransmitUPCACheckDigit:
				buffer[index++] = (byte) 0x28;
				break;

			case TransmitUPCE1CheckDigit:
				buffer[index++] = (byte) 0x2a;
				break;

			case TransmitUPCECheckDigit:
				buffer[index++] = (byte) 0x29;
				break;

			case TransmitUSPostalCheckDigit:
				buffer[index++] = (byte) 0x5f;
				break;

			case TriggerModes:
				buffer[index++] = (byte)(0x8a);
				break;

			case TriopticCode39:
				buffer[index++] = (byte) 0x0d;
				break;

			case UCCCouponExtendCode:
				buffer[index++] = (byte) 0x55;
				break;

			case UKPostal:
				buffer[index++] = (byte) 0x5b;
				break;

			case UniqueBarCodeReporting:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xd3);
				break;

			case UnlockParameterScanning:
				buffer[index++] = (byte)(0xf4);
				// Same f4 f2 lead as LockParameterScanning, differing only in the final byte.
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x23;
				break;

			case UPCA:
				buffer[index++] = (byte) 0x01;
				break;

			case UPCAPreamble:
				buffer[index++] = (byte) 0x22;
				break;

			case UPCCompositeMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x58;
				break;

			case UPCE:
				buffer[index++] = (byte) 0x02;
				break;

			case UPCE1:
				buffer[index++] = (byte) 0x0c;
				break;

			case UPCE1Preamble:
				buffer[index++] = (byte) 0x24;
				break;

			case UPCEANSupplyRedundancy:
				buffer[index++] = (byte) 0x50;
				break;

			case UPCEPreamble:
				buffer[index++] = (byte) 0x23;
				break;

			case UPUFICSPostal:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x63;
				break;

			case UserParameterPassThrough:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x71;
				break;

			case UserProgrammableSupply1:
				buffer[index++] = (byte)(0xf4);
				// Both UserProgrammableSupply codes share f4 f1 and differ in the final byte, 0x43
				// versus 0x44; those bytes after a plain 0xf0 are SnapshotModeTimeout and
				// VideoViewFinder.
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x43;
				break;

			case UserProgrammableSupply2:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x44;
				break;

			case USPlanet:
				buffer[index++] = (byte) 0x5a;
				break;

			case USPostnet:
				buffer[index++] = (byte) 0x59;
				break;

			case USPS4CB:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x50;
				break;

			case ValidateConcatenatedParameterBarCodes:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xb4);
				break;

			case VideoViewFinder:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x44;
				break;

			case VideoViewFinderImageSize:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x49;
				break;

			case VideoResolution:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9b);
				break;

			case VisualDecodeIndicatorDecodeBlinkDuration:
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x5c;
				break;

			case VisualDecodeIndicatorDecodeBlinks:
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x5b;
				break;

			}
		}

		// Copies exactly the bytes written, so the returned length equals index; an empty array,
		// or one whose names all lack a case, returns a zero-length array.
		byte[] results = new byte[index];
		System.arraycopy(buffer, 0, results, 0, index);
		return results;
	}

	/**
	 * Encodes each entry as its code followed by its value, in iteration order, producing the
	 * layout getParamList reads. The switch writes the code bytes and sets valueSize; the step
	 * after it appends one or two value bytes. Example: BaudRate with value 6 then TopPixel with
	 * value 300 yields 9c 06 f4 f0 3e 01 2c, seven bytes.
	 */
	public static byte[] getBytes(ParamValueList params) {

		// Same fixed limit as the other overload; with a value after every code, the output can
		// reach five bytes per entry.
		byte[] buffer = new byte[MAX_BUFFER_SIZE];

		int index = 0;
		// Number of value bytes to append after the current code: 1 by default, 2 for the 0xf4
		// codes.
		int valueSize = 1;
		// Holds the value only on the two-byte path, so getValue() is read once for both shifts.
		int value = 0;

		// Iterates the list with for-each, so a null list throws NullPointerException; duplicates
		// are encoded again and order follows iteration.
		for(ParamValue param : params) {
			// Reset for every entry; without it a three-byte code would leave valueSize at 2 and
			// the next one-byte code would get a two-byte value, shifting every later byte the
			// decoder reads.
			valueSize = 1;
			// The code bytes in every case must match getBytes(ParamName[]) and getParamList; a
			// code changed in only one switch breaks the other two.
			switch(param.getName()) {
			case AimBrightness:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9c);
				break;

			case AustraliaPost:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x23);
				break;

			case AustraliaPostFormat:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xce);
				break;

			case Aztec:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x3e);
				break;

			case AztecInverse:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x4d);
				break;

			case BaudRate:
				buffer[index++] = (byte)(0x9c);
				break;

			case BeepAfterGoodDecode:
				buffer[index++] = (byte) 0x38;
				break;

			case BeeperDuration:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x74);
				break;

			case BeeperTone:
				buffer[index++] = (byte)(0x91);
				break;

			case BeeperVolume:
				buffer[index++] = (byte)(0x8c);
				break;

			case BitsPerPixel:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x2f);
				break;

			case BooklandEAN:
				buffer[index++] = (byte) 0x53;
				break;

			case BooklandISBNFormat:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x40);
				break;

			case BootUpEvent:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x02);
				break;

			case BufferCode39:
				buffer[index++] = (byte) 0x71;
				break;

			case C2of5:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x98);
				break;

			case CheckISBTTable:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x42);
				break;

			case CheckParity:
				buffer[index++] = (byte)(0x97);
				break;

			case CLSIEditing:
				buffer[index++] = (byte) 0x36;
				break;

			case Codabar:
				buffer[index++] = (byte) 0x07;
				break;

			case CodabarCharDetection:
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x57;
				break;

			case CodabarLength1:
				buffer[index++] = (byte) 0x18;
				break;

			case CodabarLength2:
				buffer[index++] = (byte) 0x19;
				break;

			case Code11:
				buffer[index++] = (byte) 0x0a;
				break;

			case Code11CheckDigitVerification:
				buffer[index++] = (byte) 0x34;
				break;

			case Code11Length1:
				buffer[index++] = (byte) 0x1c;
				break;

			case Code11Length2:
				buffer[index++] = (byte) 0x1d;
				break;

			case Code128:
				buffer[index++] = (byte) 0x08;
				break;

			case Code128Emul:
				buffer[index++] = (byte) 0x7b;
				break;

			case Code128Length1:
				buffer[index++] = (byte)(0xd1);
				break;

			case Code128Length2:
				buffer[index++] = (byte)(0xd2);
				break;

			case Code32Prefix:
				buffer[index++] = (byte)(0xe7);
				break;

			case Code39:
				buffer[index++] = (byte) 0x00;
				break;

			case Code39CheckDigitVerification:
				buffer[index++] = (byte) 0x30;
				break;

			case Code39FullASCIIConversion:
				buffer[index++] = (byte) 0x11;
				break;

			case Code39Length1:
				buffer[index++] = (byte) 0x12;
				break;

			case Code39Length2:
				buffer[index++] = (byte) 0x13;
				break;

			case Code93:
				buffer[index++] = (byte) 0x09;
				break;

			case Code93Length1:
				buffer[index++] = (byte) 0x1a;
				break;

			case Code93Length2:
				buffer[index++] = (byte) 0x1b;
				break;

			case CompositeBeepMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x8e);
				break;

			case CompositeCCAB:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x56;
				break;

			case CompositeCCC:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x55;
				break;

			case CompositeTLC39:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x73;
				break;

			case ContinuousBarCodeRead:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x89);
				break;

			case ConvertCode39toCode32:
				buffer[index++] = (byte) 0x56;
				break;

			case ConvertGS1DatabarToUPCEAN:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x8d);
				break;

			case ConvertI2of5toEAN13:
				buffer[index++] = (byte) 0x52;
				break;

			case ConvertUPCE1toA:
				buffer[index++] = (byte) 0x26;
				break;

			case ConvertUPCEtoA:
				buffer[index++] = (byte) 0x25;
				break;

			case CouponReport:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xda);
				break;

			case BottomPixel:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3b;
				// Each 0xf4 code in this switch, and only those, set valueSize to 2; all one- and
				// two-byte codes keep the default of 1.
				valueSize = 2;
				break;

			case LeftPixel:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3c;
				valueSize = 2;
				break;

			case RightPixel:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3d;
				valueSize = 2;
				break;

			case TopPixel:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x3e;
				valueSize = 2;
				break;

			case D2of5:
				buffer[index++] = (byte) 0x05;
				break;

			case D2of5Length1:
				buffer[index++] = (byte) 0x14;
				break;

			case D2of5Length2:
				buffer[index++] = (byte) 0x15;
				break;

			case DataMatrix:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x24;
				break;

			case DataMatrixInverse:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x4c;
				break;

			case DecodeAimingPattern:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x32;
				break;

			case DecodeDataPacketFormat:
				buffer[index++] = (byte)(0xee);
				break;

			case DecodeEvent:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x00;
				break;

			case DecodeLEDBehavior:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xe8);
				break;

			case DecodeMirrorImages:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x19;
				break;

			case DecodeSessionTimeout:
				buffer[index++] = (byte)(0x88);
				break;

			case DecodeUPCEANSupply:
				buffer[index++] = (byte) 0x10;
				break;

			case DecodeUPCEANSupplyAIMID:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xa0);
				break;

			case DecodingAutoexposure:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x29;
				break;

			case DecodingIllumination:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2a;
				break;

			case EAN13:
				buffer[index++] = (byte) 0x03;
				break;

			case EAN8:
				buffer[index++] = (byte) 0x04;
				break;

			case EAN8Extend:
				buffer[index++] = (byte) 0x27;
				break;

			case EscapedChar:
				buffer[index++] = (byte)(0xe9);
				break;

			case ExposureTime:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x37;
				// ExposureTime is outside the ...Pixel block but follows the same rule: an 0xf4
				// code with a two-byte value.
				valueSize = 2;
				break;

			case FixedGain:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x38;
				break;

			case FrameRate:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xa2);
				break;

			case Fuzzy1DProcessing:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x02;
				break;

			case GS1128:
				buffer[index++] = (byte) 0x0e;
				break;

			case GS1128EmulMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0xab);
				break;

			case GS1Databar:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x52;
				break;

			case GS1DatabarExpanded:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x54;
				break;

			case GS1DatabarLimited:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x53;
				break;

			case GS1DatabarLimitedSecurityLevel:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xd8);
				break;

			case HostCharacterTimeout:
				buffer[index++] = (byte)(0xef);
				break;

			case HostRTSLineState:
				buffer[index++] = (byte)(0x9a);
				break;

			case HostSerialResponseTimeout:
				buffer[index++] = (byte)(0x9b);
				break;

			case I2of5:
				buffer[index++] = (byte) 0x06;
				break;

			case I2of5CheckDigitVerification:
				buffer[index++] = (byte) 0x31;
				break;

			case I2of5Length1:
				buffer[index++] = (byte) 0x16;
				break;

			case I2of5Length2:
				buffer[index++] = (byte) 0x17;
				break;

			case ImageBrightness:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x86);
				break;

			case ImageCaptureAutoexposure:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x68);
				break;

			case ImageCaptureIllumination:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x69);
				break;

			case ImageContrastEnhancement:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9a);
				break;

			case ImageCropping:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2d;
				break;

			case ImageEdgeSharpening:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x98);
				break;

			case ImageEnhancement:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x34;
				break;

			case ImageFileFormatSelection:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x30;
				break;

			case ImageFileMetaData:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xb5);
				break;

			case ImageResolution:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2e;
				break;

			case ImageRotation:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x99);
				break;

			case IntercharacterGapSize:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x7d;
				break;

			case InterpacketDelay:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x4f;
				break;

			case Inverse1D:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x4a;
				break;

			case IlluminationBrightness:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9d);
				break;

			case ISBT128:
				buffer[index++] = (byte) 0x54;
				break;

			case ISBTConcatenation:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x41;
				break;

			case ISBTConcatenationRedundancy:
				buffer[index++] = (byte)(0xdf);
				break;

			case ISSNEAN:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x69;
				break;

			case JapanPostal:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x22;
				break;

			case JPEGImageOptions:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2b;
				break;

			case JPEGQualityValue:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x31;
				break;

			case JPEGSizeValue:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x31;
				valueSize = 2;
				break;

			case K3of5:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x45;
				break;

			case LEDIllumination:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0xad);
				break;

			case LockParameterScanning:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x22;
				// Lock and Unlock also carry a two-byte value because they are 0xf4 codes;
				// getParamList reads two value bytes after any 0xf4 code.
				valueSize = 2;
				break;

			case LowLightMotionDetection:
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x2a;
				break;

			case M2of5:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6a;
				break;

			case M2of5CheckDigit:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6e;
				break;

			case M2of5Length1:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6b;
				break;

			case M2of5Length2:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6c;
				break;

			case MacroPDFTransmit:
				buffer[index++] = (byte)(0xbc);
				break;

			case Maxicode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x26;
				break;

			case MicroPDF417:
				buffer[index++] = (byte)(0xe3);
				break;

			case MicroQR:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x3d;
				break;

			case MirroredImage:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x70;
				break;

			case MobilePhoneDisplayMode:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xcc);
				break;

			case MSI:
				buffer[index++] = (byte) 0x0b;
				break;

			case MSICheckDigit:
				buffer[index++] = (byte) 0x32;
				break;

			case MSICheckDigitAlgorithm:
				buffer[index++] = (byte) 0x33;
				break;

			case MSILength1:
				buffer[index++] = (byte) 0x1e;
				break;

			case MSILength2:
				buffer[index++] = (byte) 0x1f;
				break;

			case MultipacketOption:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x4e;
				break;

			case NetherlandsKIXCode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x46;
				break;

			case NOTISEditing:
				buffer[index++] = (byte) 0x37;
				break;

			case ParameterEvent:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x03;
				break;

			case ParameterScanning:
				buffer[index++] = (byte)(0xec);
				break;

			case Parity:
				buffer[index++] = (byte)(0x9e);
				break;

			case PDF417:
				buffer[index++] = (byte) 0x0f;
				break;

			case PDFPrioritization:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xcf);
				break;

			case PDFPrioritizationTimeout:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xd0);
				// Two-byte value as well, while PDFPrioritization, a plain 0xf1 code, gets one.
				valueSize = 2;
				break;

			case PicklistMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte)(0x92);
				break;

			case PowerMode:
				buffer[index++] = (byte)(0x80);
				break;

			case PresentationModeFieldofView:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x61;
				break;

			case QRCode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x25;
				break;

			case QRInverse:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x4b;
				break;

			case RedundancyLevel:
				buffer[index++] = (byte) 0x4e;
				break;

			case ScanDataTransmissionFormat:
				buffer[index++] = (byte)(0xeb);
				break;

			case SecurityLevel:
				buffer[index++] = (byte) 0x4d;
				break;

			case SnapshotAimingPattern:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x2c;
				break;

			case SnapshotModeTimeout:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x43;
				break;

			case SoftwareHandshaking:
				buffer[index++] = (byte)(0x9f);
				break;

			case SSIPrefix:
				buffer[index++] = (byte) 0x69;
				break;

			case SSISuffix1:
				buffer[index++] = (byte) 0x68;
				break;

			case SSISuffix2:
				buffer[index++] = (byte) 0x6a;
				break;

			case StopBits:
				buffer[index++] = (byte)(0x9d);
				break;

			case SuppressPowerupBeeps:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xd1);
				break;

			case TargetVideoFrameSize:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x48;
				break;

			case TimeDelaytoLowPowerMode:
				buffer[index++] = (byte)(0x92);
				break;

			case TimeoutBetweenDecodesDifferentSymbols:
				buffer[index++] = (byte)(0x90);
				break;

			case TimeoutBetweenDecodesSameSymbol:
				buffer[index++] = (byte)(0x89);
				break;

			case TransmitCode11CheckDigit:
				buffer[index++] = (byte) 0x2f;
				break;

			case TransmitCode39CheckDigit:
				buffer[index++] = (byte) 0x2b;
				break;

			case TransmitCodeIDCharacter:
				buffer[index++] = (byte) 0x2d;
				break;

			case TransmitI2of5CheckDigit:
				buffer[index++] = (byte) 0x2c;
				break;

			case TransmitM2of5CheckDigit:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x6f;
				break;

			case TransmitMSICheckDigit:
				buffer[index++] = (byte) 0x2e;
				break;

			case TransmitMacroPDFControlHeader:
				buffer[index++] = (byte)(0xb8);
				break;

			case TransmitNoRead:
				buffer[index++] = (byte) 0x5e;
				break;

			case TransmitUKPostalCheckDigit:
				buffer[index++] = (byte) 0x60;
				break;

			case TransmitUPCACheckDigit:
				buffer[index++] = (byte) 0x28;
				break;

			case TransmitUPCE1CheckDigit:
				buffer[index++] = (byte) 0x2a;
				break;

			case TransmitUPCECheckDigit:
				buffer[index++] = (byte) 0x29;
				break;

			case TransmitUSPostalCheckDigit:
				buffer[index++] = (byte) 0x5f;
				break;

			case TriggerModes:
				buffer[index++] = (byte)(0x8a);
				break;

			case TriopticCode39:
				buffer[index++] = (byte) 0x0d;
				break;

			case UCCCouponExtendCode:
				buffer[index++] = (byte) 0x55;
				break;

			case UKPostal:
				buffer[index++] = (byte) 0x5b;
				break;

			case UniqueBarCodeReporting:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xd3);
				break;

			case UnlockParameterScanning:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x23;
				valueSize = 2;
				break;

			case UPCA:
				buffer[index++] = (byte) 0x01;
				break;

			case UPCAPreamble:
				buffer[index++] = (byte) 0x22;
				break;

			case UPCCompositeMode:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x58;
				break;

			case UPCE:
				buffer[index++] = (byte) 0x02;
				break;

			case UPCE1:
				buffer[index++] = (byte) 0x0c;
				break;

			case UPCE1Preamble:
				buffer[index++] = (byte) 0x24;
				break;

			case UPCEANSupplyRedundancy:
				buffer[index++] = (byte) 0x50;
				break;

			case UPCEPreamble:
				buffer[index++] = (byte) 0x23;
				break;

			case UPUFICSPostal:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x63;
				break;

			case UserParameterPassThrough:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x71;
				break;

			case UserProgrammableSupply1:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x43;
				valueSize = 2;
				break;

			case UserProgrammableSupply2:
				buffer[index++] = (byte)(0xf4);
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x44;
				valueSize = 2;
				break;

			case USPlanet:
				buffer[index++] = (byte) 0x5a;
				break;

			case USPostnet:
				buffer[index++] = (byte) 0x59;
				break;

			case USPS4CB:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte) 0x50;
				break;

			case ValidateConcatenatedParameterBarCodes:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0xb4);
				break;

			case VideoViewFinder:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x44;
				break;

			case VideoViewFinderImageSize:
				buffer[index++] = (byte)(0xf0);
				buffer[index++] = (byte) 0x49;
				break;

			case VideoResolution:
				buffer[index++] = (byte)(0xf1);
				buffer[index++] = (byte)(0x9b);
				break;

			case VisualDecodeIndicatorDecodeBlinkDuration:
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x5c;
				break;

			case VisualDecodeIndicatorDecodeBlinks:
				buffer[index++] = (byte)(0xf2);
				buffer[index++] = (byte) 0x5b;
				break;

			// Names with no case are dropped entirely: continue also skips the value step, so no
			// stray value byte is written that would shift the decoder onto the wrong byte.
			default:
				continue;
			}

			// two-byte values are written big-endian
			if(valueSize == 1) {
				// The cast keeps only the low 8 bits: 6 becomes 06, 300 (0x12c) becomes 0x2c, and
				// -1 becomes 0xff.
				buffer[index++] = (byte)param.getValue();
			}
			else if(valueSize == 2) {
				// Only bits 0 to 15 are kept: 1000 (0x03e8) is written as 03 e8, while 70000
				// (0x11170) loses its top bit and is written as 11 70.
				value = param.getValue();
				// Shifting with >>> and masking with 0xff isolates bits 8 to 15, so a negative
				// value still yields a byte pattern; -1 is written as ff ff.
				buffer[index++] = (byte)((value >>> 8) & 0xff);
				buffer[index++] = (byte)(value & 0xff);
			}
		}

		// Cuts the scratch buffer to the bytes actually written; an empty list returns a
		// zero-length array.
		byte[] results = new byte[index];
		System.arraycopy(buffer, 0, results, 0, index);
		return results;
	}

	/**
	 * Parses the getBytes(ParamValueList) layout back into name/value pairs: read a code of one to
	 * three bytes, pick its name, read one value byte or two big-endian bytes, then add the pair.
	 * Codes it does not know are skipped together with the value bytes their shape implies, so
	 * parsing stays aligned. Example: 9c 06 f1 9c 05 adds BaudRate = 6 then AimBrightness = 5. A
	 * null array throws NullPointerException, and data ending inside a code or value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ParamValueList getParamList(byte[] data) {

		// Returned even when nothing is recognised; empty input gives an empty list.
		ParamValueList params = new ParamValueList();

		// Both are reset or overwritten for each code before use, so nothing carries from one
		// entry to the next.
		int valueSize = 1, value = 0;

		// i always points at the byte being examined; the cases advance it inside the body, and
		// the loop's own i++ then steps past the last byte consumed, so each pass starts on the
		// first byte of a code.
		for(int i = 0; i < data.length; i++) {

			// Reset here because the 0xf4 branch raises it to 2, and the following code must read
			// one value byte again.
			valueSize = 1;

			// Only assigned on paths that reach params.add; every skip path leaves through
			// continue first, which is why the compiler accepts the later use.
			ParamName name;
			// data[i] is a signed byte, so every label casts its hex constant to byte; (byte) 0xf0
			// is -16 and matches the same bit pattern that was written.
			switch(data[i]) {
			// Codes 0x00 to 0x1f form an unbroken run of one-byte codes, each mapped to a name.
			case (byte) 0x00:
				name = ParamName.Code39;
				break;

			case (byte) 0x01:
				name = ParamName.UPCA;
				break;

			case (byte) 0x02:
				name = ParamName.UPCE;
				break;

			case (byte) 0x03:
				name = ParamName.EAN13;
				break;

			case (byte) 0x04:
				name = ParamName.EAN8;
				break;

			case (byte) 0x05:
				name = ParamName.D2of5;
				break;

			case (byte) 0x06:
				name = ParamName.I2of5;
				break;

			case (byte) 0x07:
				name = ParamName.Codabar;
				break;

			case (byte) 0x08:
				name = ParamName.Code128;
				break;

			case (byte) 0x09:
				name = ParamName.Code93;
				break;

			case (byte) 0x0a:
				name = ParamName.Code11;
				break;

			case (byte) 0x0b:
				name = ParamName.MSI;
				break;

			case (byte) 0x0c:
				name = ParamName.UPCE1;
				break;

			case (byte) 0x0d:
				name = ParamName.TriopticCode39;
				break;

			case (byte) 0x0e:
				name = ParamName.GS1128;
				break;

			case (byte) 0x0f:
				name = ParamName.PDF417;
				break;

			case (byte) 0x10:
				name = ParamName.DecodeUPCEANSupply;
				break;

			case (byte) 0x11:
				name = ParamName.Code39FullASCIIConversion;
				break;

			case (byte) 0x12:
				name = ParamName.Code39Length1;
				break;

			case (byte) 0x13:
				name = ParamName.Code39Length2;
				break;

			case (byte) 0x14:
				name = ParamName.D2of5Length1;
				break;

			case (byte) 0x15:
				name = ParamName.D2of5Length2;
				break;

			case (byte) 0x16:
				name = ParamName.I2of5Length1;
				break;

			case (byte) 0x17:
				name = ParamName.I2of5Length2;
				break;

			case (byte) 0x18:
				name = ParamName.CodabarLength1;
				break;

			case (byte) 0x19:
				name = ParamName.CodabarLength2;
				break;

			case (byte) 0x1a:
				name = ParamName.Code93Length1;
				break;

			case (byte) 0x1b:
				name = ParamName.Code93Length2;
				break;

			case (byte) 0x1c:
				name = ParamName.Code11Length1;
				break;

			case (byte) 0x1d:
				name = ParamName.Code11Length2;
				break;

			case (byte) 0x1e:
				name = ParamName.MSILength1;
				break;

			case (byte) 0x1f:
				name = ParamName.MSILength2;
				break;

			// 0x20 and 0x21 have no case and land in the default skip, as do other gaps such as
			// 0x35.
			case (byte) 0x22:
				name = ParamName.UPCAPreamble;
				break;

			case (byte) 0x23:
				name = ParamName.UPCEPreamble;
				break;

			case (byte) 0x24:
				name = ParamName.UPCE1Preamble;
				break;

			case (byte) 0x25:
				name = ParamName.ConvertUPCEtoA;
				break;

			case (byte) 0x26:
				name = ParamName.ConvertUPCE1toA;
				break;

			case (byte) 0x27:
				name = ParamName.EAN8Extend;
				break;

			case (byte) 0x28:
				name = ParamName.TransmitUPCACheckDigit;
				break;

			case (byte) 0x29:
				name = ParamName.TransmitUPCECheckDigit;
				break;

			case (byte) 0x2a:
				name = ParamName.TransmitUPCE1CheckDigit;
				break;

			case (byte) 0x2b:
				name = ParamName.TransmitCode39CheckDigit;
				break;

			case (byte) 0x2c:
				name = ParamName.TransmitI2of5CheckDigit;
				break;

			case (byte) 0x2d:
				name = ParamName.TransmitCodeIDCharacter;
				break;

			case (byte) 0x2e:
				name = ParamName.TransmitMSICheckDigit;
				break;

			case (byte) 0x2f:
				name = ParamName.TransmitCode11CheckDigit;
				break;

			case (byte) 0x30:
				name = ParamName.Code39CheckDigitVerification;
				break;

			case (byte) 0x31:
				name = ParamName.I2of5CheckDigitVerification;
				break;

			case (byte) 0x32:
				name = ParamName.MSICheckDigit;
				break;

			case (byte) 0x33:
				name = ParamName.MSICheckDigitAlgorithm;
				break;

			case (byte) 0x34:
				name = ParamName.Code11CheckDigitVerification;
				break;

			case (byte) 0x36:
				name = ParamName.CLSIEditing;
				break;

			case (byte) 0x37:
				name = ParamName.NOTISEditing;
				break;

			case (byte) 0x38:
				name = ParamName.BeepAfterGoodDecode;
				break;

			// 0x4d here is SecurityLevel only as a first byte; after an 0xf1 lead the inner switch
			// maps it to AztecInverse.
			case (byte) 0x4d:
				name = ParamName.SecurityLevel;
				break;

			case (byte) 0x4e:
				name = ParamName.RedundancyLevel;
				break;

			case (byte) 0x50:
				name = ParamName.UPCEANSupplyRedundancy;
				break;

			case (byte) 0x52:
				name = ParamName.ConvertI2of5toEAN13;
				break;

			case (byte) 0x53:
				name = ParamName.BooklandEAN;
				break;

			case (byte) 0x54:
				name = ParamName.ISBT128;
				break;

			case (byte) 0x55:
				name = ParamName.UCCCouponExtendCode;
				break;

			case (byte) 0x56:
				name = ParamName.ConvertCode39toCode32;
				break;

			case (byte) 0x59:
				name = ParamName.USPostnet;
				break;

			case (byte) 0x5a:
				name = ParamName.USPlanet;
				break;

			case (byte) 0x5b:
				name = ParamName.UKPostal;
				break;

			case (byte) 0x5e:
				name = ParamName.TransmitNoRead;
				break;

			case (byte) 0x5f:
				name = ParamName.TransmitUSPostalCheckDigit;
				break;

			case (byte) 0x60:
				name = ParamName.TransmitUKPostalCheckDigit;
				break;

			case (byte) 0x68:
				name = ParamName.SSISuffix1;
				break;

			case (byte) 0x69:
				name = ParamName.SSIPrefix;
				break;

			case (byte) 0x6a:
				name = ParamName.SSISuffix2;
				break;

			case (byte) 0x71:
				name = ParamName.BufferCode39;
				break;

			case (byte) 0x7b:
				name = ParamName.Code128Emul;
				break;

			// From 0x80 upward the one-byte codes are negative Java bytes, which the casts on each
			// label account for.
			case (byte) 0x80:
				name = ParamName.PowerMode;
				break;

			case (byte) 0x88:
				name = ParamName.DecodeSessionTimeout;
				break;

			case (byte) 0x89:
				name = ParamName.TimeoutBetweenDecodesSameSymbol;
				break;

			case (byte) 0x8a:
				name = ParamName.TriggerModes;
				break;

			case (byte) 0x8c:
				name = ParamName.BeeperVolume;
				break;

			case (byte) 0x90:
				name = ParamName.TimeoutBetweenDecodesDifferentSymbols;
				break;

			case (byte) 0x91:
				name = ParamName.BeeperTone;
				break;

			case (byte) 0x92:
				name = ParamName.TimeDelaytoLowPowerMode;
				break;

			case (byte) 0x97:
				name = ParamName.CheckParity;
				break;

			case (byte) 0x9a:
				name = ParamName.HostRTSLineState;
				break;

			case (byte) 0x9b:
				name = ParamName.HostSerialResponseTimeout;
				break;

			// 0x9c is BaudRate only as the first byte of a code; after an 0xf1 prefix the inner
			// switch maps it to AimBrightness.
			case (byte) 0x9c:
				name = ParamName.BaudRate;
				break;

			case (byte) 0x9d:
				name = ParamName.StopBits;
				break;

			case (byte) 0x9e:
				name = ParamName.Parity;
				break;

			case (byte) 0x9f:
				name = ParamName.SoftwareHandshaking;
				break;

			case (byte) 0xb8:
				name = ParamName.TransmitMacroPDFControlHeader;
				break;

			case (byte) 0xbc:
				name = ParamName.MacroPDFTransmit;
				break;

			case (byte) 0xd1:
				name = ParamName.Code128Length1;
				break;

			case (byte) 0xd2:
				name = ParamName.Code128Length2;
				break;

			case (byte) 0xdf:
				name = ParamName.ISBTConcatenationRedundancy;
				break;

			case (byte) 0xe3:
				name = ParamName.MicroPDF417;
				break;

			case (byte) 0xe7:
				name = ParamName.Code32Prefix;
				break;

			case (byte) 0xe9:
				name = ParamName.EscapedChar;
				break;

			case (byte) 0xeb:
				name = ParamName.ScanDataTransmissionFormat;
				break;

			case (byte) 0xec:
				name = ParamName.ParameterScanning;
				break;

			case (byte) 0xee:
				name = ParamName.DecodeDataPacketFormat;
				break;

			// 0xef is the highest one-byte code recognised; 0xf0, 0xf1, 0xf2 and 0xf4 below act as
			// prefixes and 0xf8 is skipped.
			case (byte) 0xef:
				name = ParamName.HostCharacterTimeout;
				break;

			// Prefix 0xf0: consume it and match the following byte; on a match the break after the
			// inner switch leads to the shared value read, with valueSize still 1.
			case (byte) 0xf0:
				// Moves i onto the second code byte; if 0xf0 is the last byte of data, this index
				// is past the end and the read below throws.
				i++;

				switch(data[i]) {
				case (byte) 0x00:
					name = ParamName.DecodeEvent;
					break;

				case (byte) 0x02:
					name = ParamName.BootUpEvent;
					break;

				case (byte) 0x03:
					name = ParamName.ParameterEvent;
					break;

				case (byte) 0x22:
					name = ParamName.JapanPostal;
					break;

				case (byte) 0x23:
					name = ParamName.AustraliaPost;
					break;

				case (byte) 0x24:
					name = ParamName.DataMatrix;
					break;

				case (byte) 0x25:
					name = ParamName.QRCode;
					break;

				case (byte) 0x26:
					name = ParamName.Maxicode;
					break;

				case (byte) 0x29:
					name = ParamName.DecodingAutoexposure;
					break;

				case (byte) 0x2a:
					name = ParamName.DecodingIllumination;
					break;

				case (byte) 0x2b:
					name = ParamName.JPEGImageOptions;
					break;

				case (byte) 0x2c:
					name = ParamName.SnapshotAimingPattern;
					break;

				case (byte) 0x2d:
					name = ParamName.ImageCropping;
					break;

				case (byte) 0x2e:
					name = ParamName.ImageResolution;
					break;

				case (byte) 0x2f:
					name = ParamName.BitsPerPixel;
					break;

				case (byte) 0x30:
					name = ParamName.ImageFileFormatSelection;
					break;

				case (byte) 0x31:
					name = ParamName.JPEGQualityValue;
					break;

				case (byte) 0x32:
					name = ParamName.DecodeAimingPattern;
					break;

				case (byte) 0x43:
					name = ParamName.SnapshotModeTimeout;
					break;

				case (byte) 0x44:
					name = ParamName.VideoViewFinder;
					break;

				case (byte) 0x46:
					name = ParamName.NetherlandsKIXCode;
					break;

				case (byte) 0x48:
					name = ParamName.TargetVideoFrameSize;
					break;

				case (byte) 0x49:
					name = ParamName.VideoViewFinderImageSize;
					break;

				case (byte) 0x4e:
					name = ParamName.MultipacketOption;
					break;

				case (byte) 0x4f:
					name = ParamName.InterpacketDelay;
					break;

				case (byte) 0x52:
					name = ParamName.GS1Databar;
					break;

				case (byte) 0x53:
					name = ParamName.GS1DatabarLimited;
					break;

				case (byte) 0x54:
					name = ParamName.GS1DatabarExpanded;
					break;

				case (byte) 0x55:
					name = ParamName.CompositeCCC;
					break;

				case (byte) 0x56:
					name = ParamName.CompositeCCAB;
					break;

				case (byte) 0x58:
					name = ParamName.UPCCompositeMode;
					break;

				case (byte) 0x68:
					name = ParamName.ImageCaptureAutoexposure;
					break;

				case (byte) 0x69:
					name = ParamName.ImageCaptureIllumination;
					break;

				case (byte) 0x73:
					name = ParamName.CompositeTLC39;
					break;

				case (byte) 0x7d:
					name = ParamName.IntercharacterGapSize;
					break;

				case (byte) 0x86:
					name = ParamName.ImageBrightness;
					break;

				case (byte) 0x8d:
					name = ParamName.ConvertGS1DatabarToUPCEAN;
					break;

				case (byte) 0x8e:
					name = ParamName.CompositeBeepMode;
					break;

				case (byte) 0x92:
					name = ParamName.PicklistMode;
					break;

				case (byte) 0x98:
					name = ParamName.C2of5;
					break;

				case (byte) 0xab:
					name = ParamName.GS1128EmulMode;
					break;

				case (byte) 0xad:
					name = ParamName.LEDIllumination;
					break;

				default:
					// skip the value byte of an unknown code
					i++;
					// continue goes to the loop's i++, so with i already on the value byte the
					// next pass starts after it: f0 99 07 xx resumes at xx.
					continue;
				}

				// Leaves the outer switch with name set, continuing to the value read below.
				break;

			// Prefix 0xf1 works like 0xf0: the second byte selects the name and one value byte
			// follows.
			case (byte) 0xf1:
				i++;

				switch(data[i]) {
				case (byte) 0x02:
					name = ParamName.Fuzzy1DProcessing;
					break;

				case (byte) 0x19:
					name = ParamName.DecodeMirrorImages;
					break;

				case (byte) 0x34:
					name = ParamName.ImageEnhancement;
					break;

				case (byte) 0x38:
					name = ParamName.FixedGain;
					break;

				case (byte) 0x3d:
					name = ParamName.MicroQR;
					break;

				// 0x3e after 0xf1 is Aztec; after f4 f0 it is TopPixel, handled in the 0xf4 branch
				// below.
				case (byte) 0x3e:
					name = ParamName.Aztec;
					break;

				case (byte) 0x40:
					name = ParamName.BooklandISBNFormat;
					break;

				case (byte) 0x41:
					name = ParamName.ISBTConcatenation;
					break;

				case (byte) 0x42:
					name = ParamName.CheckISBTTable;
					break;

				case (byte) 0x45:
					name = ParamName.K3of5;
					break;

				case (byte) 0x4a:
					name = ParamName.Inverse1D;
					break;

				case (byte) 0x4b:
					name = ParamName.QRInverse;
					break;

				case (byte) 0x4c:
					name = ParamName.DataMatrixInverse;
					break;

				case (byte) 0x4d:
					name = ParamName.AztecInverse;
					break;

				case (byte) 0x50:
					name = ParamName.USPS4CB;
					break;

				case (byte) 0x61:
					name = ParamName.PresentationModeFieldofView;
					break;

				case (byte) 0x63:
					name = ParamName.UPUFICSPostal;
					break;

				case (byte) 0x69:
					name = ParamName.ISSNEAN;
					break;

				case (byte) 0x6a:
					name = ParamName.M2of5;
					break;

				case (byte) 0x6b:
					name = ParamName.M2of5Length1;
					break;

				case (byte) 0x6c:
					name = ParamName.M2of5Length2;
					break;

				case (byte) 0x6e:
					name = ParamName.M2of5CheckDigit;
					break;

				case (byte) 0x6f:
					name = ParamName.TransmitM2of5CheckDigit;
					break;

				case (byte) 0x70:
					name = ParamName.MirroredImage;
					break;

				case (byte) 0x71:
					name = ParamName.UserParameterPassThrough;
					break;

				case (byte) 0x74:
					name = ParamName.BeeperDuration;
					break;

				case (byte) 0x89:
					name = ParamName.ContinuousBarCodeRead;
					break;

				case (byte) 0x98:
					name = ParamName.ImageEdgeSharpening;
					break;

				case (byte) 0x99:
					name = ParamName.ImageRotation;
					break;

				case (byte) 0x9a:
					name = ParamName.ImageContrastEnhancement;
					break;

				case (byte) 0x9b:
					name = ParamName.VideoResolution;
					break;

				case (byte) 0x9c:
					name = ParamName.AimBrightness;
					break;

				case (byte) 0x9d:
					name = ParamName.IlluminationBrightness;
					break;

				case (byte) 0xa0:
					name = ParamName.DecodeUPCEANSupplyAIMID;
					break;

				case (byte) 0xa2:
					name = ParamName.FrameRate;
					break;

				case (byte) 0xb4:
					name = ParamName.ValidateConcatenatedParameterBarCodes;
					break;

				case (byte) 0xb5:
					name = ParamName.ImageFileMetaData;
					break;

				case (byte) 0xcc:
					name = ParamName.MobilePhoneDisplayMode;
					break;

				case (byte) 0xce:
					name = ParamName.AustraliaPostFormat;
					break;

				case (byte) 0xcf:
					name = ParamName.PDFPrioritization;
					break;

				case (byte) 0xd1:
					name = ParamName.SuppressPowerupBeeps;
					break;

				case (byte) 0xd3:
					name = ParamName.UniqueBarCodeReporting;
					break;

				case (byte) 0xd8:
					name = ParamName.GS1DatabarLimitedSecurityLevel;
					break;

				case (byte) 0xda:
					name = ParamName.CouponReport;
					break;

				case (byte) 0xe8:
					name = ParamName.DecodeLEDBehavior;
					break;

				default:
					i++;
					// Unknown 0xf1 code: i is moved onto its value byte so the loop's i++ resumes
					// after it, the same one-byte skip as the 0xf0 branch.
					continue;
				}

				break;

			// 0xf2 recognises only four second bytes; any other is skipped together with one value
			// byte.
			case (byte) 0xf2:
				i++;

				switch(data[i]) {
				case (byte) 0x2a:
					name = ParamName.LowLightMotionDetection;
					break;

				case (byte) 0x57:
					name = ParamName.CodabarCharDetection;
					break;

				case (byte) 0x5b:
					name = ParamName.VisualDecodeIndicatorDecodeBlinks;
					break;

				case (byte) 0x5c:
					name = ParamName.VisualDecodeIndicatorDecodeBlinkDuration;
					break;

				default:
					i++;
					// Same one-value-byte skip as the other two-byte prefixes.
					continue;
				}

				break;

			case (byte) 0xf4:
				// three-byte code followed by a two-byte value
				i++;

				// Set before the inner switch so each named 0xf4 code reads two value bytes; the
				// default branches skip those two bytes by counting them explicitly instead.
				valueSize = 2;

				// The second byte selects the sub-table, reusing the prefix values 0xf0, 0xf2 and
				// 0xf1 seen on two-byte codes.
				switch(data[i]) {
				case (byte) 0xf0:
					i++;

					switch(data[i]) {
					case (byte) 0x3b:
						name = ParamName.BottomPixel;
						break;

					case (byte) 0x3c:
						name = ParamName.LeftPixel;
						break;

					case (byte) 0x3d:
						name = ParamName.RightPixel;
						break;

					case (byte) 0x3e:
						name = ParamName.TopPixel;
						break;

					default:
						// i is on the third code byte, so skipping 2 plus the loop's i++ steps
						// over both value bytes: f4 f0 40 aa bb resumes after bb.
						i+=2;
						continue;
					}

					break;

				case (byte) 0xf2:
					i++;

					switch(data[i]) {
					case (byte) 0x22:
						name = ParamName.LockParameterScanning;
						break;

					case (byte) 0x23:
						name = ParamName.UnlockParameterScanning;
						break;

					default:
						// Same skip as the f4 f0 default: the two value bytes after the third code
						// byte.
						i+=2;
						continue;
					}

					break;

				case (byte) 0xf1:
					i++;

					switch(data[i]) {
					case (byte) 0x31:
						name = ParamName.JPEGSizeValue;
						break;

					case (byte) 0x37:
						name = ParamName.ExposureTime;
						break;

					case (byte) 0x43:
						name = ParamName.UserProgrammableSupply1;
						break;

					case (byte) 0x44:
						name = ParamName.UserProgrammableSupply2;
						break;

					case (byte) 0xd0:
						name = ParamName.PDFPrioritizationTimeout;
						break;

					default:
						// Same skip as the other f4 defaults, keeping the stream aligned past an
						// unknown f4 f1 code.
						i+=2;
						continue;
					}

					break;

				default:
					// Unknown second byte: i is on it, so i += 3 passes the third code byte and
					// both value bytes; f4 99 zz aa bb resumes after bb.
					i+=3;
					continue;
				}

				// Leaves the outer switch with name set and valueSize 2.
				break;

			// 0xf8 has no named codes; it and the three bytes after it are skipped as one unit, i
			// += 3 plus the loop's i++ landing four bytes on.
			case (byte) 0xf8:
				i+=3;
				continue;

			default:
				// An unrecognised one-byte code is skipped with its one value byte, as the prefixed
				// defaults skip theirs, so the next pass starts on the next code.
				i++;
				continue;
			}

			// Every break out of the switch leaves i on the last code byte; this step moves it
			// onto the first value byte.
			i++;

			if(valueSize == 1) {
				// Plain byte-to-int widening keeps the sign, so stored bytes 0x80 to 0xff yield
				// -128 to -1: 0xc8 reads back as -56, while 0x05 reads back as 5.
				value = data[i];
			}
			else if(valueSize == 2) {
				// Rebuilt big-endian: the high byte is shifted up 8 and the low byte added, and
				// masking each with 0xff stops sign extension, so 01 2c gives 256 + 44 = 300 and
				// ff ff gives 65535.
				value = 0;
				value += (data[i] & 0xff) << 8;
				// Leaves i on the second value byte, so the loop's i++ lands on the next code.
				i++;
				value += (data[i] & 0xff);
			}
			else {
				continue;
			}

			// One entry per decoded code, added in stream order after its value bytes are
			// consumed.
			params.add(name, value);
		}

		return params;
	}
}
