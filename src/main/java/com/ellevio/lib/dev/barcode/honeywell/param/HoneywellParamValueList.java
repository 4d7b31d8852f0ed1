/*
 * Keeps an ordered list of parameter entries and converts it to and from the engine's text
 * protocol. Three parallel switches on the name share one encoding: getCommand writes tag plus
 * value text, validate encodes the same way to compare with the echoed value, and parseParams
 * decodes reply text into the types the other two cast to. For the N3600, getCommand drops a fixed
 * set of names. For the IT5x00, parseParams stores CodePageType or Boolean for some names, and the
 * other switches detect these by class. validate writes a ResponseType into each matching entry,
 * while parseParams returns a fresh list that already carries statuses.
 */
package com.ellevio.lib.dev.barcode.honeywell.param;

import com.ellevio.lib.dev.barcode.honeywell.type.AimerMode;
import com.ellevio.lib.dev.barcode.honeywell.type.AustralianPostInterpretationType;
import com.ellevio.lib.dev.barcode.honeywell.type.BeepDuration;
import com.ellevio.lib.dev.barcode.honeywell.type.BeepVolume2dType;
import com.ellevio.lib.dev.barcode.honeywell.type.CheckCharType;
import com.ellevio.lib.dev.barcode.honeywell.type.CheckDigitRequiredType;
import com.ellevio.lib.dev.barcode.honeywell.type.CodePageType;
import com.ellevio.lib.dev.barcode.honeywell.type.CodePages;
import com.ellevio.lib.dev.barcode.honeywell.type.ComCodeEmulationType;
import com.ellevio.lib.dev.barcode.honeywell.type.DecodeMode;
import com.ellevio.lib.dev.barcode.honeywell.type.GS1EmulationType;
import com.ellevio.lib.dev.barcode.honeywell.type.ImageFormatType;
import com.ellevio.lib.dev.barcode.honeywell.type.ImageGainType;
import com.ellevio.lib.dev.barcode.honeywell.type.ImageProtocolType;
import com.ellevio.lib.dev.barcode.honeywell.type.ImageRotateType;
import com.ellevio.lib.dev.barcode.honeywell.type.ImageShipEveryType;
import com.ellevio.lib.dev.barcode.honeywell.type.ImageStyleType;
import com.ellevio.lib.dev.barcode.honeywell.type.MSICheckCharType;
import com.ellevio.lib.dev.barcode.honeywell.type.OcrType;
import com.ellevio.lib.dev.barcode.honeywell.type.Orientation;
import com.ellevio.lib.dev.barcode.honeywell.type.Polarity;
import com.ellevio.lib.dev.barcode.honeywell.type.PosiCodeLimitType;
import com.ellevio.lib.dev.barcode.honeywell.type.PostalCodes2D;
import com.ellevio.lib.dev.barcode.honeywell.type.ResponseType;
import com.ellevio.lib.dev.barcode.honeywell.type.TelepenOutputType;
import com.ellevio.lib.dev.barcode.honeywell.type.Trigger2dMode;
import com.ellevio.lib.dev.barcode.honeywell.type.TryStateType;
import com.ellevio.lib.dev.barcode.type.RangeIntValue;
import com.ellevio.lib.diagnostics.ATLog;
import com.ellevio.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ordered list of Honeywell parameter name/value pairs. It builds the semicolon-separated command
 * string sent to the engine, checks the engine's echoed reply against the stored values, and
 * parses a reply back into a list. Each value's runtime type must match what the switches in
 * getCommand and validate cast it to for that name.
 */
public class HoneywellParamValueList {

    /**
     * Log tag passed to every ATLog.d call in validate and parseParams, so their debug lines are
     * grouped under this one string.
     */
    private final static String TAG = "Param2dValueList";

    //
    // Variables
    //

    private ArrayList<HoneywellParamValue> list;

    //
    // Property Methods
    //

    public int getCount() {
        // The count includes every entry added, duplicates too, and also entries that getCommand
        // drops for the N3600.
        return list.size();
    }

    //
    // Constructor
    //

    public HoneywellParamValueList() {
        // Each constructor creates its own ArrayList, so two lists never share the backing
        // storage. The HoneywellParamValue objects themselves are stored by reference, and
        // validate calls setResult on them, so an entry added to two lists receives results from
        // both.
        list = new ArrayList<HoneywellParamValue>();
    }

    /**
     * The item is stored as given. Nothing checks it for null or for a name already in the list.
     */
    public HoneywellParamValueList(HoneywellParamValue item) {
        list = new ArrayList<HoneywellParamValue>();

        // A null item reaches the list unchanged. Later, getAt and getCommand call getName on
        // every entry they walk over, and that null entry makes them throw NullPointerException
        // when they reach it.
        add(item);
    }

    /**
     * A null array throws NullPointerException from the loop in add(HoneywellParamValue[]). Items
     * are appended in array order, and that order is the order they appear in getCommand.
     */
    public HoneywellParamValueList(HoneywellParamValue[] items) {
        list = new ArrayList<HoneywellParamValue>();

        // Delegates to the array overload, so the entries follow any that already exist, which is
        // none here, and appear in getCommand output in array order.
        add(items);
    }

    /**
     * Names are not checked for duplicates. getAt and getValueAt only ever see the first entry
     * with a given name, so a later duplicate is invisible to lookups and validate.
     */
    public void add(HoneywellParamValue item) {
        // ArrayList.add keeps the reference itself rather than a copy, so later changes a caller
        // makes to the item, or setResult calls from validate, show through this list.
        list.add(item);
    }

    /**
     * Appends each element after the current entries in array order. Null elements are stored as
     * they are, with the same later consequences as in the single-item overload.
     */
    public void add(HoneywellParamValue[] items) {
        for (HoneywellParamValue item : items) {
            list.add(item);
        }
    }

    /**
     * No value is passed here. For a name that getCommand's switch has no case for, only the tag
     * is written and the value is never read, so this form needs no value there. For any name with
     * a case, getCommand and validate will cast whatever the one-argument HoneywellParamValue
     * constructor stores.
     */
    public void add(HoneywellParamName name) {
        list.add(new HoneywellParamValue(name));
    }

    /**
     * The value is stored as a plain Object. It must be the type that getCommand casts to for this
     * name, such as Boolean, Integer, String or the matching type enum. Otherwise getCommand
     * throws ClassCastException, or NullPointerException when unboxing a null.
     */
    public void add(HoneywellParamName name, Object value) {
        list.add(new HoneywellParamValue(name, value));
    }

    /**
     * Use this overload when the device has already reported a result for the entry, as
     * parseParams does.
     */
    public void add(HoneywellParamName name, Object value, ResponseType result) {
        // The result is handed to the entry as given. A later validate call may overwrite it
        // through setResult when a reply for the same name arrives.
        list.add(new HoneywellParamValue(name, value, result));
    }

    /**
     * Linear search in insertion order. Returns the first entry whose name matches, or null when
     * none does.
     */
    public HoneywellParamValue getAt(HoneywellParamName name) {
        // Cost grows with the list length. validate calls this once per recognized reply item, so
        // a reply with m items against n entries does up to n times m comparisons.
        for (HoneywellParamValue item : list) {
            // Enum equals is identity, so this behaves the same as ==. A null entry in the list
            // throws NullPointerException here, before later entries are checked.
            if (item.getName().equals(name)) {
                return item;
            }
        }
        // Callers treat null as not present: validate skips the reply item, and getValueAt returns
        // null.
        return null;
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..getCount()-1. It never returns null unless a
     * null item was added.
     */
    public HoneywellParamValue get(int index) {
        return list.get(index);
    }

    /**
     * Returns null both when the name is absent and when its first entry holds a null value, so a
     * null result cannot tell the two apart. Use getAt to distinguish them.
     */
    public Object getValueAt(HoneywellParamName name) {
        HoneywellParamValue item = getAt(name);
        return item == null ? null : item.getValue();
    }

    /**
     * The null check only matters for null entries stored through add(HoneywellParamValue). A bad
     * index throws before it is reached.
     */
    public Object getValue(int index) {
        HoneywellParamValue item = get(index);
        return item == null ? null : item.getValue();
    }

    /**
     * Builds one command string: each entry becomes its tag followed by its encoded value, joined
     * with ";". For example, a boolean entry set to true and an Integer entry of 5 give
     * "<tagA>1;<tagB>5". An empty list, or one made only of N3600-skipped names, gives "".
     */
    public String getCommand(HoneywellEngineType engineType) {
        // Grows by string concatenation, one entry at a time. Because it starts empty, the isEmpty
        // check below is false only after the first entry has been written.
        String result = "";

        for (HoneywellParamValue value : list) {
            // Reset for each entry and used only by the CodePage and MSICheckChar cases. These
            // need the value twice, once to read its class and once for the matching cast.
            Object object = null;

            // N3600의 경우 노출되지 않는 설정 제외
            if (engineType == HoneywellEngineType.N3600) {
                // A skipped name loses its tag as well as its value, but its entry stays in the
                // list and in getCount. Its result changes only if a reply later passed to
                // validate happens to carry that name.
                switch (value.getName()) {
                    case Telepen:
                    case TelepenLengthMin:
                    case TelepenLengthMax:
                    case PlesseyCode:
                    case PlesseyCodeLengthMin:
                    case PlesseyCodeLengthMax:
                    case PosiCode:
                    case PosiCodeLengthMin:
                    case PosiCodeLengthMax:
                    case Code16K:
                    case Code16KLengthMin:
                    case Code16KLengthMax:
                    case Code49:
                    case Code49LengthMin:
                    case Code49LengthMax:
                    case Postnet:
                    case Planet:
                    case AztecCodeRunes:
                    case OCRTemplate:
                    case OCRVarG:
                    case OCRVarH:
                    case OCRCheckChar:
                        // Inside a switch, continue applies to the enclosing for loop, so this
                        // jumps straight to the next entry without writing a separator or tag.
                        continue;
                }
            }

            // The separator goes before every entry except the first written one. An entry skipped
            // by the N3600 filter therefore leaves no stray ";".
            if (!result.isEmpty()) {
                result += ";";
            }

            // The name is read before the tag is written. The switch below then appends the
            // encoded value directly after the tag, with no delimiter between them.
            HoneywellParamName name = value.getName();

            // A name that no case below handles contributes only its tag, with no value after it.
            result += name.getTag();

            // Every case here has a mirror case in validate and parseParams. A name added to only
            // one of the three switches will be sent without a value, compared against "", or
            // parsed to null, depending on which switch lacks it.
            switch (name) {
                case Revision:
                case AddPrefix:
                case AddSuffix:
                case EnterDataFormat:
                    // String values are appended raw. They must not contain ";", since validate
                    // and parseParams split the reply on that character.
                    result += ((String)value.getValue());
                    break;

                case ImageVga:
                case Beep:
                case Led:
                case LedAfterDecode:
                case IlluminationLights:
                case CenterWindow:
                case MultipleSymbols:
                case NoRead:
                case VideoReverse:
                case FuncCodeTransmit:
                case AllSymbol:
                case Codabar:
                case CodabarStartStopChar:
                case Code39:
                case Code39StartStopChar:
                case Code39Append:
                case Code39Pharmaceutical:
                case Code39FullAscii:
                case I2of5:
                case NEC2of5:
                case Code93:
                case Code93Append:
                case R2of5:
                case A2of5:
                case X2of5:
                case Code11:
                case Code128:
                case IsbtConcatenation:
                case Code128Append:
                case GS1128:
                case Telepen:
                case UPCA:
                case UPCACheckDigit:
                case UPCANumberSystem:
                case UPCA2DigitAdd:
                case UPCA5DigitAdd:
                case UPCAAddReq:
                case UPCAAddSep:
                case UPCACouponCode:
                case ConvertUPCAtoEAN13:
                case UPCE0:
                case UPCE0Expand:
                case UPCE0CheckDigit:
                case UPCE0NumberSystem:
                case UPCE02DigitAdd:
                case UPCE05DigitAdd:
                case UPCE0AddReq:
                case UPCE0AddSep:
                case UPCE1:
                case EAN13:
                case EAN13CheckDigit:
                case EAN132DigitAdd:
                case EAN135DigitAdd:
                case EAN13AddReq:
                case EAN13AddSep:
                case IsbnTranslate:
                case EAN8:
                case EAN8CheckDigit:
                case EAN82DigitAdd:
                case EAN85DigitAdd:
                case EAN8AddReq:
                case EAN8AddSep:
                case MSI:
                case PlesseyCode:
                case RSS14:
                case RSSLimit:
                case RSSExp:
                case PosiCode:
                case TriopticCode:
                case CodablockA:
                case CodablockF:
                case Code16K:
                case Code49:
                case PDF417:
                case MacroPDF417:
                case MicroPDF:
                case ComCode:
                case TLC39:
                case Postnet:
                case PostnetCheckDigit:
                case Planet:
                case PlanetCheckDigit:
                case BritishPost:
                case CanadianPost:
                case KixPost:
                case AustralianPost:
                case JapanesePost:
                case ChinaPost:
                case KoreaPost:
                case KoreaPostCheckDigit:
                case QRCode:
                case QRCodeAppend:
                case Matrix:
                case MatrixAppend:
                case MaxiCode:
                case AztecCode:
                case AztecAppend:
                case AztecCodeRunes:
                case HanXinCode:
                case ImageBeep:
                case ImageLed:
                case ImageTrigger:
                case ImageFilter:
                case ImageCompensation:
                case ImageHistogram:
                case ImageFlySpec:
                case ImageShipHistogram:
                    // Booleans are sent as "1" for true and "0" for false. parseParams reads only
                    // 1 back as true.
                    result += ((boolean)value.getValue()) ? "1" : "0";
                    break;

                case BeepVolume:
                    // These type objects supply their own text through getValue. validate compares
                    // the echoed reply against the same call, so the command and the check stay
                    // consistent as long as both switches use the same type for a name.
                    result += ((BeepVolume2dType)value.getValue()).getValue();
                    break;

                case BeepFreq:
                case BeepNumber:
                case GoodReadDelay:
                case ReadTimeout:
                case LowPowerTimeout:
                case LedTimeout:
                case PresentSensitifity:
                case HandsFreeTimeout:
                case RereadDelay:
                case LedPowerLevel:
                case ImagerTimeout:
                case AimerDelay:
                case PrintWeight:
                case IntercharacterDelay:
                case IntercharacterDelayLength:
                case CharacterTriggerDelay:
                case InterfunctionDelay:
                case IntermessageDealy:
                case CodabarLengthMin:
                case CodabarLengthMax:
                case Code39LengthMin:
                case Code39LengthMax:
                case I2of5LengthMin:
                case I2of5LengthMax:
                case NEC2of5LengthMin:
                case NEC2of5LengthMax:
                case Code93LengthMin:
                case Code93LengthMax:
                case R2of5LengthMin:
                case R2of5LengthMax:
                case A2of5LengthMin:
                case A2of5LengthMax:
                case X2of5LengthMin:
                case X2of5LengthMax:
                case Code11LengthMin:
                case Code11LengthMax:
                case Code128LengthMin:
                case Code128LengthMax:
                case GS1128LengthMin:
                case GS1128LengthMax:
                case TelepenLengthMin:
                case TelepenLengthMax:
                case MSILengthMin:
                case MSILengthMax:
                case PlesseyCodeLengthMin:
                case PlesseyCodeLengthMax:
                case RSSExpLengthMin:
                case RSSExpLengthMax:
                case PosiCodeLengthMin:
                case PosiCodeLengthMax:
                case CodablockALengthMin:
                case CodablockALengthMax:
                case CodablockFLengthMin:
                case CodablockFLengthMax:
                case Code16KLengthMin:
                case Code16KLengthMax:
                case Code49LengthMin:
                case Code49LengthMax:
                case PDF417LengthMin:
                case PDF417LengthMax:
                case MicroPDFLengthMin:
                case MicroPDFLengthMax:
                case ComCodeLengthMin:
                case ComCodeLengthMax:
                case ChinaPostLengthMin:
                case ChinaPostLengthMax:
                case KoreaPostLengthMin:
                case KoreaPostLengthMax:
                case QRCodeLengthMin:
                case QRCodeLengthMax:
                case MatrixLengthMin:
                case MatrixLengthMax:
                case MaxiCodeLengthMin:
                case MaxiCodeLengthMax:
                case AztecCodeLengthMin:
                case AztecCodeLengthMax:
                case HanXinCodeLengthMin:
                case HanXinCodeLengthMax:
                case ImageFrameRate:
                case ImageDelta:
                case ImageUpdate:
                case ImageWhite:
                case ImagePercentage:
                case ImagePixelDepth:
                case ImageSharpenEdges:
                case ImageInvertX:
                case ImageInvertY:
                case ImageQuality:
                case ImageGamma:
                case ImageCropLeft:
                case ImageCropBottom:
                case ImageCropMargin:
                case ImageDocFilter:
                    // The value must be an Integer. It is written in plain decimal, so 5 becomes
                    // "5".
                    result += (int)value.getValue();
                    break;

                case BeepDuration:
                    result += ((BeepDuration)value.getValue()).getValue();
                    break;

                case LedPolarity:
                case BeepPolarity:
                    // LedPolarity and BeepPolarity share the Polarity type, so either entry must
                    // hold a Polarity. Holding anything else throws ClassCastException here.
                    result += ((Polarity)value.getValue()).getValue();
                    break;

                case TriggerMode:
                    result += ((Trigger2dMode)value.getValue()).getValue();
                    break;

                case AimerMode:
                    result += ((AimerMode)value.getValue()).getValue();
                    break;

                case DecodeMode:
                    result += ((DecodeMode)value.getValue()).getValue();
                    break;

                case RequireSequence:
                case DataFormatter:
                case CodabarConcatenation:
                    // Three names share TryStateType. Their values are encoded in the same way and
                    // must all be instances of that type.
                    result += ((TryStateType)value.getValue()).getValue();
                    break;

                case WorkingOrientation:
                    result += ((Orientation)value.getValue()).getValue();
                    break;

                case CodabarCheckChar:
                case Code39CheckChar:
                case I2of5CheckDigit:
                case NEC2of5CheckDigit:
                    // Four names share CheckCharType. Code11CheckDigit and MSICheckChar have
                    // separate cases below with their own types, so putting a CheckCharType into
                    // those entries fails the cast.
                    result += ((CheckCharType)value.getValue()).getValue();
                    break;

                case Code39CodePage:
                case Code93CodePage:
                case Code128CodePage:
                    object = value.getValue();
                    // The same names can hold either CodePageType or CodePages. parseParams stores
                    // CodePageType for the IT5x00 and CodePages for other engines, so the branch
                    // goes by the stored class rather than the engine type.
                    if( object.getClass() == CodePageType.class ) {
                        // The comparison is exact class equality, not instanceof. A null value
                        // throws NullPointerException at getClass before either branch runs.
                        result += ((CodePageType)object).getValue();
                    }
                    else {
                        // Any class other than CodePageType lands here and is cast to CodePages. A
                        // value of a third type therefore throws ClassCastException rather than
                        // being skipped.
                        result += ((CodePages)object).getValue();
                    }
                    break;

                case Code11CheckDigit:
                    result += ((CheckDigitRequiredType)value.getValue()).getValue();
                    break;

                case TelepenOutput:
                    result += ((TelepenOutputType)value.getValue()).getValue();
                    break;

                case MSICheckChar:
                    object = value.getValue();
                    // MSICheckChar holds a Boolean for the IT5x00 and MSICheckCharType otherwise,
                    // matching parseParams. Any other class falls into the boolean cast.
                    if( object.getClass() == MSICheckCharType.class ) {
                        result += ((MSICheckCharType)object).getValue();
                    }
                    else {
                        // A Boolean true writes "1" and false writes "0", the same form as the
                        // other boolean names, so validate can compare it against the echo the
                        // same way.
                        result += ((boolean)object) ? "1" : "0";
                    }
                    break;

                case PosiCodeLimit:
                    result += ((PosiCodeLimitType)value.getValue()).getValue();
                    break;

                case ComCodeEmulation:
                    result += ((ComCodeEmulationType)value.getValue()).getValue();
                    break;

                case GS1Emulation:
                    result += ((GS1EmulationType)value.getValue()).getValue();
                    break;

                case QRCodePage:
                case MatrixCodePage:
                case AztecCodePage:
                    // Unlike the three CodePage names above, these are always CodePages.
                    // parseParams stores them that way for every engine type.
                    result += ((CodePages)value.getValue()).getValue();
                    break;

                case PostalCodes:
                    result += ((PostalCodes2D)value.getValue()).getValue();
                    break;

                case AustralianPostInterpretation:
                    result += ((AustralianPostInterpretationType)value.getValue()).getValue();
                    break;

                case ImageStyle:
                    result += ((ImageStyleType)value.getValue()).getValue();
                    break;

                case ImageGain:
                    result += ((ImageGainType)value.getValue()).getValue();
                    break;

                case ImageFormat:
                    result += ((ImageFormatType)value.getValue()).getValue();
                    break;

                case ImageRotate:
                    result += ((ImageRotateType)value.getValue()).getValue();
                    break;

                case ImageProtocol:
                    result += ((ImageProtocolType)value.getValue()).getValue();
                    break;

                case ImageShipEvery:
                    result += ((ImageShipEveryType)value.getValue()).getValue();
                    break;

                case OCR:
                    result += ((OcrType)value.getValue()).getValue();
                    break;

                case OCRTemplate:
                case OCRVarG:
                case OCRVarH:
                case OCRCheckChar:
                    // OCR strings are wrapped in double quotes. parseParams strips them with its
                    // "\"(.*?)\"" pattern, and validate compares against the quoted form.
                    result += "\"";
                    // Java string concatenation writes a null String as the text null. A missing
                    // OCR string is therefore sent as null inside the quotes, and the same happens
                    // for the four raw string names above.
                    result += (String)value.getValue();
                    result += "\"";
                    break;
            }
        }

        // The string has no trailing separator. For example, three entries where the middle one is
        // skipped for the N3600 give "<tagA><valA>;<tagC><valC>" with exactly one ";".
        return result;
    }

    /**
     * Matches each reply item to the entry with the same name in this list. Each entry gets the
     * device's reported result when the echoed value equals the value encoded from the list.
     * Otherwise it gets InvalidValue. Reply items with an unknown name, or with a name not in this
     * list, are ignored. The return value is always true, so the outcome is read from each entry's
     * result.
     */
    public boolean validate(String res, HoneywellEngineType engineType) {
        // Both are declared outside the loop but reassigned for every recognized item that has a
        // list entry. Every path through the switch assigns val, including the default, so no
        // value carries over from an earlier item.
        String echoed = "";
        // String.split drops trailing empty strings, so a reply that ends in ";" adds no extra
        // item. Empty segments in the middle are still passed to the name lookup.
        String val = "";

        // Parse response to list
        for (String item : res.split(";")) {
            // Check valid
            HoneywellParamName name = HoneywellParamName.valueOf(item, 0);
            // Past this check, the echoed value is the text between the first COMMAND_LENGTH
            // characters and the final status character. An item made of the tag, then "5", then
            // one status character gives echoed "5". An item shorter than COMMAND_LENGTH + 1
            // characters makes substring throw StringIndexOutOfBoundsException.
            if (name == HoneywellParamName.Unknown) {
                continue;
            }

            // Query parameter
            echoed = item.substring(HoneywellParamName.COMMAND_LENGTH, item.length() - 1);
            // The last character of the item is the device's status for this parameter.
            ResponseType result = ResponseType.valueOf(item.charAt(item.length() - 1));

            // Get parameter
            HoneywellParamValue value = getAt(name);
            // Only names already in this list receive a result. A reply for a name that was never
            // added is dropped.
            if( value == null ) {
                continue;
            }

            // Change value to string
            switch (name) {
                // This switch must build val exactly as getCommand builds its value text, because
                // the check below is plain string equality. An encoding that differs here would
                // mark correct replies InvalidValue.
                case Revision:
                case AddPrefix:
                case AddSuffix:
                case EnterDataFormat:
                    // val has to reproduce the echoed text exactly, because the comparison below
                    // is a plain string equality.
                    val = ((String)value.getValue());
                    break;

                case ImageVga:
                case Beep:
                case Led:
                case LedAfterDecode:
                case IlluminationLights:
                case CenterWindow:
                case MultipleSymbols:
                case NoRead:
                case VideoReverse:
                case FuncCodeTransmit:
                case AllSymbol:
                case Codabar:
                case CodabarStartStopChar:
                case Code39:
                case Code39StartStopChar:
                case Code39Append:
                case Code39Pharmaceutical:
                case Code39FullAscii:
                case I2of5:
                case NEC2of5:
                case Code93:
                case Code93Append:
                case R2of5:
                case A2of5:
                case X2of5:
                case Code11:
                case Code128:
                case IsbtConcatenation:
                case Code128Append:
                case GS1128:
                case Telepen:
                case UPCA:
                case UPCACheckDigit:
                case UPCANumberSystem:
                case UPCA2DigitAdd:
                case UPCA5DigitAdd:
                case UPCAAddReq:
                case UPCAAddSep:
                case UPCACouponCode:
                case ConvertUPCAtoEAN13:
                case UPCE0:
                case UPCE0Expand:
                case UPCE0CheckDigit:
                case UPCE0NumberSystem:
                case UPCE02DigitAdd:
                case UPCE05DigitAdd:
                case UPCE0AddReq:
                case UPCE0AddSep:
                case UPCE1:
                case EAN13:
                case EAN13CheckDigit:
                case EAN132DigitAdd:
                case EAN135DigitAdd:
                case EAN13AddReq:
                case EAN13AddSep:
                case IsbnTranslate:
                case EAN8:
                case EAN8CheckDigit:
                case EAN82DigitAdd:
                case EAN85DigitAdd:
                case EAN8AddReq:
                case EAN8AddSep:
                case MSI:
                case PlesseyCode:
                case RSS14:
                case RSSLimit:
                case RSSExp:
                case PosiCode:
                case TriopticCode:
                case CodablockA:
                case CodablockF:
                case Code16K:
                case Code49:
                case PDF417:
                case MacroPDF417:
                case MicroPDF:
                case ComCode:
                case TLC39:
                case Postnet:
                case PostnetCheckDigit:
                case Planet:
                case PlanetCheckDigit:
                case BritishPost:
                case CanadianPost:
                case KixPost:
                case AustralianPost:
                case JapanesePost:
                case ChinaPost:
                case KoreaPost:
                case KoreaPostCheckDigit:
                case QRCode:
                case QRCodeAppend:
                case Matrix:
                case MatrixAppend:
                case MaxiCode:
                case AztecCode:
                case AztecAppend:
                case AztecCodeRunes:
                case HanXinCode:
                case ImageBeep:
                case ImageLed:
                case ImageTrigger:
                case ImageFilter:
                case ImageCompensation:
                case ImageHistogram:
                case ImageFlySpec:
                case ImageShipHistogram:
                    // A stored true gives "1", so an echo of "1" keeps the device's status and an
                    // echo of "0" becomes InvalidValue. A null value throws NullPointerException
                    // during unboxing.
                    val = ((boolean)value.getValue()) ? "1" : "0";
                    break;

                case BeepVolume:
                    // The result is assigned to the String val, so this getValue returns text, and
                    // it is the same text getCommand appended after the tag.
                    val = ((BeepVolume2dType)value.getValue()).getValue();
                    break;

                case BeepFreq:
                case BeepNumber:
                case GoodReadDelay:
                case ReadTimeout:
                case LowPowerTimeout:
                case LedTimeout:
                case PresentSensitifity:
                case HandsFreeTimeout:
                case RereadDelay:
                case LedPowerLevel:
                case ImagerTimeout:
                case AimerDelay:
                case PrintWeight:
                case IntercharacterDelay:
                case IntercharacterDelayLength:
                case CharacterTriggerDelay:
                case InterfunctionDelay:
                case IntermessageDealy:
                case CodabarLengthMin:
                case CodabarLengthMax:
                case Code39LengthMin:
                case Code39LengthMax:
                case I2of5LengthMin:
                case I2of5LengthMax:
                case NEC2of5LengthMin:
                case NEC2of5LengthMax:
                case Code93LengthMin:
                case Code93LengthMax:
                case R2of5LengthMin:
                case R2of5LengthMax:
                case A2of5LengthMin:
                case A2of5LengthMax:
                case X2of5LengthMin:
                case X2of5LengthMax:
                case Code11LengthMin:
                case Code11LengthMax:
                case Code128LengthMin:
                case Code128LengthMax:
                case GS1128LengthMin:
                case GS1128LengthMax:
                case TelepenLengthMin:
                case TelepenLengthMax:
                case MSILengthMin:
                case MSILengthMax:
                case PlesseyCodeLengthMin:
                case PlesseyCodeLengthMax:
                case RSSExpLengthMin:
                case RSSExpLengthMax:
                case PosiCodeLengthMin:
                case PosiCodeLengthMax:
                case CodablockALengthMin:
                case CodablockALengthMax:
                case CodablockFLengthMin:
                case CodablockFLengthMax:
                case Code16KLengthMin:
                case Code16KLengthMax:
                case Code49LengthMin:
                case Code49LengthMax:
                case PDF417LengthMin:
                case PDF417LengthMax:
                case MicroPDFLengthMin:
                case MicroPDFLengthMax:
                case ComCodeLengthMin:
                case ComCodeLengthMax:
                case ChinaPostLengthMin:
                case ChinaPostLengthMax:
                case KoreaPostLengthMin:
                case KoreaPostLengthMax:
                case QRCodeLengthMin:
                case QRCodeLengthMax:
                case MatrixLengthMin:
                case MatrixLengthMax:
                case MaxiCodeLengthMin:
                case MaxiCodeLengthMax:
                case AztecCodeLengthMin:
                case AztecCodeLengthMax:
                case HanXinCodeLengthMin:
                case HanXinCodeLengthMax:
                case ImageFrameRate:
                case ImageDelta:
                case ImageUpdate:
                case ImageWhite:
                case ImagePercentage:
                case ImagePixelDepth:
                case ImageSharpenEdges:
                case ImageInvertX:
                case ImageInvertY:
                case ImageQuality:
                case ImageGamma:
                case ImageCropLeft:
                case ImageCropBottom:
                case ImageCropMargin:
                case ImageDocFilter:
                    // Plain decimal with no padding. A stored 5 matches an echo of "5" but not
                    // "05".
                    val = "" + (int)value.getValue();
                    break;

                case BeepDuration:
                    val = ((BeepDuration)value.getValue()).getValue();
                    break;

                case LedPolarity:
                case BeepPolarity:
                    val = ((Polarity)value.getValue()).getValue();
                    break;

                case TriggerMode:
                    val = ((Trigger2dMode)value.getValue()).getValue();
                    break;

                case AimerMode:
                    val = ((AimerMode)value.getValue()).getValue();
                    break;

                case DecodeMode:
                    val = ((DecodeMode)value.getValue()).getValue();
                    break;

                case RequireSequence:
                case DataFormatter:
                case CodabarConcatenation:
                    val = ((TryStateType)value.getValue()).getValue();
                    break;

                case WorkingOrientation:
                    val = ((Orientation)value.getValue()).getValue();
                    break;

                case CodabarCheckChar:
                case Code39CheckChar:
                case I2of5CheckDigit:
                case NEC2of5CheckDigit:
                    val = ((CheckCharType)value.getValue()).getValue();
                    break;

                case Code39CodePage:
                case Code93CodePage:
                case Code128CodePage:
                {
                    // The braces give object its own block scope, since the MSICheckChar case
                    // below declares a local with the same name in the same switch.
                    Object object = value.getValue();
                    // Branches on the stored class, for the same reason as in getCommand.
                    if( object.getClass() == CodePageType.class ) {
                        val = ((CodePageType)object).getValue();
                    }
                    else {
                        val = ((CodePages)object).getValue();
                    }
                }
                break;

                case Code11CheckDigit:
                    val = ((CheckDigitRequiredType)value.getValue()).getValue();
                    break;

                case TelepenOutput:
                    val = ((TelepenOutputType)value.getValue()).getValue();
                    break;

                case MSICheckChar:
                {
                    // CodePage and MSICheckChar are the only cases that branch on the stored
                    // class. A list from parseParams for a non-IT5x00 engine holds
                    // MSICheckCharType here, and one for the IT5x00 holds a Boolean.
                    Object object = value.getValue();
                    if( object.getClass() == MSICheckCharType.class ) {
                        val = ((MSICheckCharType)object).getValue();
                    }
                    else {
                        // The Boolean form encodes as "1" or "0", so for the IT5x00 an echo of "1"
                        // matches a stored true.
                        val = ((boolean)object) ? "1" : "0";
                    }
                }
                break;

                case PosiCodeLimit:
                    val = ((PosiCodeLimitType)value.getValue()).getValue();
                    break;

                case ComCodeEmulation:
                    val = ((ComCodeEmulationType)value.getValue()).getValue();
                    break;

                case GS1Emulation:
                    val = ((GS1EmulationType)value.getValue()).getValue();
                    break;

                case QRCodePage:
                case MatrixCodePage:
                case AztecCodePage:
                    // These are cast to CodePages without a class check, unlike the other
                    // code-page names, matching their single form in parseParams.
                    val = ((CodePages)value.getValue()).getValue();
                    break;

                case PostalCodes:
                    val = ((PostalCodes2D)value.getValue()).getValue();
                    break;

                case AustralianPostInterpretation:
                    val = ((AustralianPostInterpretationType)value.getValue()).getValue();
                    break;

                case ImageStyle:
                    val = ((ImageStyleType)value.getValue()).getValue();
                    break;

                case ImageGain:
                    val = ((ImageGainType)value.getValue()).getValue();
                    break;

                case ImageFormat:
                    val = ((ImageFormatType)value.getValue()).getValue();
                    break;

                case ImageRotate:
                    val = ((ImageRotateType)value.getValue()).getValue();
                    break;

                case ImageProtocol:
                    val = ((ImageProtocolType)value.getValue()).getValue();
                    break;

                case ImageShipEvery:
                    val = ((ImageShipEveryType)value.getValue()).getValue();
                    break;

                case OCR:
                    val = ((OcrType)value.getValue()).getValue();
                    break;

                case OCRTemplate:
                case OCRVarG:
                case OCRVarH:
                case OCRCheckChar:
                    // The quotes are kept here because the echoed value for these names includes
                    // them.
                    val = ("\"" + (String)value.getValue() + "\"");
                    break;

                default:
                    // A name with no encoding here compares against "". It is marked valid only
                    // when the echoed value is empty.
                    val = "";
                    break;
            }

            // Any mismatch overrides the device's own status with InvalidValue.
            if( echoed.equals(val) ) {
                // A match keeps whatever status the device reported, which may itself be a
                // non-success ResponseType. Only a value mismatch is replaced.
                value.setResult(result);
            }
            else {
                value.setResult(ResponseType.InvalidValue);
            }

            // Logs every entry that received a result, after the update, through the entry's
            // toString. Skipped items produce no log line.
            ATLog.d(TAG, "DEBUG. validate {%s}", value.toString());
        }

        return true;
    }

    /**
     * Defaults to response mode, where values are decoded into their typed form.
     */
    public static HoneywellParamValueList parseParams(String params, HoneywellEngineType engineType) {
        // The engine type is passed through because the typed decoding for code pages and
        // MSICheckChar depends on it.
        return parseParams(params, true, engineType);
    }

    /**
     * Parses a ";"-separated reply into a new list, in reply order. In response mode each value
     * becomes the type that getCommand and validate expect for its name. Otherwise every value is
     * parsed as a RangeIntValue. Items with an unknown name are skipped. Each item must have the
     * same layout as in validate: tag, value, then one status character.
     */
    public static HoneywellParamValueList parseParams(String params, boolean responseMode, HoneywellEngineType engineType) {
        // A fresh list is built on each call, so nothing is shared with a list used to send the
        // command. Each entry carries the status parsed from its own reply item.
        HoneywellParamValueList result = new HoneywellParamValueList();

        // Declared once outside the loop. objectValue is assigned on every path before it is
        // added, and intValue is updated only in response mode.
        int intValue = 0;
        String stringValue = "";
        Object objectValue = null;

        // Logs a dump of the whole reply before it is split, so a failed parse can be matched
        // against the raw text.
        ATLog.d(TAG, "DEBUG. parseParams([%s])", StringUtil.dump(params));

        // Parse response to list
        for (String param : params.split(";")) {
            // Check valid
            HoneywellParamName name = HoneywellParamName.valueOf(param, 0);
            // The same name filter as validate. Unknown items add nothing, so the result can have
            // fewer entries than the reply has items.
            if (name == HoneywellParamName.Unknown) {
                continue;
            }

            // Query parameter
            stringValue = param.substring(HoneywellParamName.COMMAND_LENGTH, param.length() - 1);
            // stringValue uses the same layout and the same substring bounds as validate, so short
            // items throw in the same way. Outside response mode every value becomes a
            // RangeIntValue, so casts in getCommand and validate for any name they encode will
            // throw ClassCastException on such a list.
            if (responseMode) {
                // Parse integer
                try {
                    // parseInt accepts an optional sign and leading zeros: "05" gives 5 and "-3"
                    // gives -3. A space, as in "5 ", or a number beyond the int range fails and
                    // falls back to 0.
                    intValue = Integer.parseInt(stringValue);
                } catch (Exception e) {
                    // Non-numeric text, including quoted OCR strings and an empty value, yields 0.
                    // Enum names then receive valueOf(0).
                    intValue = 0;
                }

                // Convert string to value
                switch (name) {
                    case Revision:
                    case AddPrefix:
                    case AddSuffix:
                    case EnterDataFormat:
                        // Kept as the exact text between tag and status character, which matches
                        // validate's raw string comparison for the same names.
                        objectValue = stringValue;
                        break;

                    case ImageVga:
                    case Beep:
                    case Led:
                    case LedAfterDecode:
                    case IlluminationLights:
                    case CenterWindow:
                    case MultipleSymbols:
                    case NoRead:
                    case VideoReverse:
                    case FuncCodeTransmit:
                    case AllSymbol:
                    case Codabar:
                    case CodabarStartStopChar:
                    case Code39:
                    case Code39StartStopChar:
                    case Code39Append:
                    case Code39Pharmaceutical:
                    case Code39FullAscii:
                    case I2of5:
                    case NEC2of5:
                    case Code93:
                    case Code93Append:
                    case R2of5:
                    case A2of5:
                    case X2of5:
                    case Code11:
                    case Code128:
                    case IsbtConcatenation:
                    case Code128Append:
                    case GS1128:
                    case Telepen:
                    case UPCA:
                    case UPCACheckDigit:
                    case UPCANumberSystem:
                    case UPCA2DigitAdd:
                    case UPCA5DigitAdd:
                    case UPCAAddReq:
                    case UPCAAddSep:
                    case UPCACouponCode:
                    case ConvertUPCAtoEAN13:
                    case UPCE0:
                    case UPCE0Expand:
                    case UPCE0CheckDigit:
                    case UPCE0NumberSystem:
                    case UPCE02DigitAdd:
                    case UPCE05DigitAdd:
                    case UPCE0AddReq:
                    case UPCE0AddSep:
                    case UPCE1:
                    case EAN13:
                    case EAN13CheckDigit:
                    case EAN132DigitAdd:
                    case EAN135DigitAdd:
                    case EAN13AddReq:
                    case EAN13AddSep:
                    case IsbnTranslate:
                    case EAN8:
                    case EAN8CheckDigit:
                    case EAN82DigitAdd:
                    case EAN85DigitAdd:
                    case EAN8AddReq:
                    case EAN8AddSep:
                    case MSI:
                    case PlesseyCode:
                    case RSS14:
                    case RSSLimit:
                    case RSSExp:
                    case PosiCode:
                    case TriopticCode:
                    case CodablockA:
                    case CodablockF:
                    case Code16K:
                    case Code49:
                    case PDF417:
                    case MacroPDF417:
                    case MicroPDF:
                    case ComCode:
                    case TLC39:
                    case Postnet:
                    case PostnetCheckDigit:
                    case Planet:
                    case PlanetCheckDigit:
                    case BritishPost:
                    case CanadianPost:
                    case KixPost:
                    case AustralianPost:
                    case JapanesePost:
                    case ChinaPost:
                    case KoreaPost:
                    case KoreaPostCheckDigit:
                    case QRCode:
                    case QRCodeAppend:
                    case Matrix:
                    case MatrixAppend:
                    case MaxiCode:
                    case AztecCode:
                    case AztecAppend:
                    case AztecCodeRunes:
                    case HanXinCode:
                    case ImageBeep:
                    case ImageLed:
                    case ImageTrigger:
                    case ImageFilter:
                    case ImageCompensation:
                    case ImageHistogram:
                    case ImageFlySpec:
                    case ImageShipHistogram:
                        // Only exactly 1 maps to true. 0, any other number, and unparsable text
                        // all map to false.
                        objectValue = (intValue == 1) ? true : false;
                        break;

                    case BeepVolume:
                        // Each typed name is decoded through its type's valueOf(int). Text that
                        // fails to parse reaches it as 0.
                        objectValue = BeepVolume2dType.valueOf(intValue);
                        break;

                    case BeepFreq:
                    case BeepNumber:
                    case GoodReadDelay:
                    case ReadTimeout:
                    case LowPowerTimeout:
                    case LedTimeout:
                    case PresentSensitifity:
                    case HandsFreeTimeout:
                    case RereadDelay:
                    case LedPowerLevel:
                    case ImagerTimeout:
                    case AimerDelay:
                    case PrintWeight:
                    case IntercharacterDelay:
                    case IntercharacterDelayLength:
                    case CharacterTriggerDelay:
                    case InterfunctionDelay:
                    case IntermessageDealy:
                    case CodabarLengthMin:
                    case CodabarLengthMax:
                    case Code39LengthMin:
                    case Code39LengthMax:
                    case I2of5LengthMin:
                    case I2of5LengthMax:
                    case NEC2of5LengthMin:
                    case NEC2of5LengthMax:
                    case Code93LengthMin:
                    case Code93LengthMax:
                    case R2of5LengthMin:
                    case R2of5LengthMax:
                    case A2of5LengthMin:
                    case A2of5LengthMax:
                    case X2of5LengthMin:
                    case X2of5LengthMax:
                    case Code11LengthMin:
                    case Code11LengthMax:
                    case Code128LengthMin:
                    case Code128LengthMax:
                    case GS1128LengthMin:
                    case GS1128LengthMax:
                    case TelepenLengthMin:
                    case TelepenLengthMax:
                    case MSILengthMin:
                    case MSILengthMax:
                    case PlesseyCodeLengthMin:
                    case PlesseyCodeLengthMax:
                    case RSSExpLengthMin:
                    case RSSExpLengthMax:
                    case PosiCodeLengthMin:
                    case PosiCodeLengthMax:
                    case CodablockALengthMin:
                    case CodablockALengthMax:
                    case CodablockFLengthMin:
                    case CodablockFLengthMax:
                    case Code16KLengthMin:
                    case Code16KLengthMax:
                    case Code49LengthMin:
                    case Code49LengthMax:
                    case PDF417LengthMin:
                    case PDF417LengthMax:
                    case MicroPDFLengthMin:
                    case MicroPDFLengthMax:
                    case ComCodeLengthMin:
                    case ComCodeLengthMax:
                    case ChinaPostLengthMin:
                    case ChinaPostLengthMax:
                    case KoreaPostLengthMin:
                    case KoreaPostLengthMax:
                    case QRCodeLengthMin:
                    case QRCodeLengthMax:
                    case MatrixLengthMin:
                    case MatrixLengthMax:
                    case MaxiCodeLengthMin:
                    case MaxiCodeLengthMax:
                    case AztecCodeLengthMin:
                    case AztecCodeLengthMax:
                    case HanXinCodeLengthMin:
                    case HanXinCodeLengthMax:
                    case ImageFrameRate:
                    case ImageDelta:
                    case ImageUpdate:
                    case ImageWhite:
                    case ImagePercentage:
                    case ImagePixelDepth:
                    case ImageSharpenEdges:
                    case ImageInvertX:
                    case ImageInvertY:
                    case ImageQuality:
                    case ImageGamma:
                    case ImageCropLeft:
                    case ImageCropBottom:
                    case ImageCropMargin:
                    case ImageDocFilter:
                        // Autoboxed to Integer, the type getCommand unboxes. Because parsing drops
                        // leading zeros, an echo of "05" is stored as 5 and is written back as
                        // "5".
                        objectValue = intValue;
                        break;

                    case BeepDuration:
                        objectValue = BeepDuration.valueOf(intValue);
                        break;

                    case LedPolarity:
                    case BeepPolarity:
                        objectValue = Polarity.valueOf(intValue);
                        break;

                    case TriggerMode:
                        objectValue = Trigger2dMode.valueOf(intValue);
                        break;

                    case AimerMode:
                        objectValue = AimerMode.valueOf(intValue);
                        break;

                    case DecodeMode:
                        objectValue = DecodeMode.valueOf(intValue);
                        break;

                    case RequireSequence:
                    case DataFormatter:
                    case CodabarConcatenation:
                        objectValue = TryStateType.valueOf(intValue);
                        break;

                    case WorkingOrientation:
                        objectValue = Orientation.valueOf(intValue);
                        break;

                    case CodabarCheckChar:
                    case Code39CheckChar:
                    case I2of5CheckDigit:
                    case NEC2of5CheckDigit:
                        objectValue = CheckCharType.valueOf(intValue);
                        break;

                    case Code39CodePage:
                    case Code93CodePage:
                    case Code128CodePage:
                        // For the IT5x00 these names decode to CodePageType, and for other engines
                        // to CodePages. getCommand and validate later tell them apart by class.
                        if( engineType == HoneywellEngineType.IT5x00 ) {
                            objectValue = CodePageType.valueOf(intValue);
                        }
                        else {
                            objectValue = CodePages.valueOf(intValue);
                        }
                        break;

                    case Code11CheckDigit:
                        objectValue = CheckDigitRequiredType.valueOf(intValue);
                        break;

                    case TelepenOutput:
                        objectValue = TelepenOutputType.valueOf(intValue);
                        break;

                    case MSICheckChar:
                        // For the IT5x00 MSICheckChar is kept as a Boolean, with only 1 meaning
                        // true. Other engines get MSICheckCharType.
                        if( engineType == HoneywellEngineType.IT5x00 ) {
                            objectValue = (intValue == 1) ? true : false;
                        }
                        else {
                            objectValue = MSICheckCharType.valueOf(intValue);
                        }
                        break;

                    case PosiCodeLimit:
                        objectValue = PosiCodeLimitType.valueOf(intValue);
                        break;

                    case ComCodeEmulation:
                        objectValue = ComCodeEmulationType.valueOf(intValue);
                        break;

                    case GS1Emulation:
                        objectValue = GS1EmulationType.valueOf(intValue);
                        break;

                    case QRCodePage:
                    case MatrixCodePage:
                    case AztecCodePage:
                        // The engine type is not consulted here. These three names always decode
                        // to CodePages, matching the cast in getCommand and validate.
                        objectValue = CodePages.valueOf(intValue);
                        break;

                    case PostalCodes:
                        objectValue = PostalCodes2D.valueOf(intValue);
                        break;

                    case AustralianPostInterpretation:
                        objectValue = AustralianPostInterpretationType.valueOf(intValue);
                        break;

                    case ImageStyle:
                        objectValue = ImageStyleType.valueOf(intValue);
                        break;

                    case ImageGain:
                        objectValue = ImageGainType.valueOf(intValue);
                        break;

                    case ImageFormat:
                        objectValue = ImageFormatType.valueOf(intValue);
                        break;

                    case ImageRotate:
                        objectValue = ImageRotateType.valueOf(intValue);
                        break;

                    case ImageProtocol:
                        objectValue = ImageProtocolType.valueOf(intValue);
                        break;

                    case ImageShipEvery:
                        objectValue = ImageShipEveryType.valueOf(intValue);
                        break;

                    case OCR:
                        objectValue = OcrType.valueOf(intValue);
                        break;

                    case OCRTemplate:
                    case OCRVarG:
                    case OCRVarH:
                    case OCRCheckChar:
                    {
                        // Non-greedy match, so only the first quoted run is taken: "\"AB\"\"CD\""
                        // yields AB. The quotes themselves are dropped.
                        Pattern pattern = Pattern.compile("\"(.*?)\""); // 정규식 패턴 정의
                        // The matcher runs over stringValue, which already excludes the status
                        // character, so a quote ending the value is not lost.
                        Matcher matcher = pattern.matcher(stringValue);

                        if (matcher.find()) {
                            objectValue = matcher.group(1);
                        } else {
                            // Text with no quoted run stores null. getCommand would then send the
                            // text null inside quotes for that entry.
                            objectValue = null;
                        }
                    }
                    break;

                    default:
                        // Names with no decoding here are stored with a null value.
                        objectValue = null;
                        break;
                }
            }
            else {
                // Outside response mode, every name is stored as a RangeIntValue, whatever type it
                // normally has.
                objectValue = RangeIntValue.parse(stringValue);
            }

            // Add list
            ResponseType responseType = ResponseType.valueOf(param.charAt(param.length() - 1));

            // The status comes from the final character of the item, as in validate. The logged
            // intValue is meaningful only in response mode.
            ATLog.d(TAG, "DEBUG. parseParams - Add([%s], [%s], [%s]", name.toString(), intValue, responseType.toString());

            // Entries are appended in reply order, so getAt on the result finds the first
            // occurrence of a name.
            result.add(name, objectValue, responseType);

            // UPCA is mirrored into ConvertUPCAtoEAN13 with the same value and status, added right
            // after it. If the reply also carries ConvertUPCAtoEAN13, the list holds two such
            // entries, and getAt returns whichever comes first.
            if (name == HoneywellParamName.UPCA) {
                // The mirrored entry holds the same objectValue reference as the UPCA entry. Each
                // mirror adds one to getCount beyond the number of recognized reply items.
                result.add(HoneywellParamName.ConvertUPCAtoEAN13, objectValue, responseType);
            }
        }

        // The list's entry count is the number of recognized items plus one for each UPCA item.
        return result;
    }

}
