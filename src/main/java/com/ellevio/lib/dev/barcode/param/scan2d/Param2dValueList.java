/*
 * Sends and checks 2D barcode scanner settings as text commands, each a tag plus a value, with
 * commands joined by ";". A Param2dValueList keeps Param2dValue entries in insertion order.
 * getCommand turns them into one command string. validate reads a device reply made of the same
 * segments and records on each matching entry either the reply's response code or InvalidValue.
 * parseParams builds a fresh list from a reply. The three switches share one mapping from name to
 * value type and text form, so a name added to one must be added to the others, or its values will
 * not round-trip or compare.
 */
package com.ellevio.lib.dev.barcode.param.scan2d;

import android.util.Log;

import com.ellevio.lib.dev.barcode.type.RangeIntValue;
import com.ellevio.lib.dev.barcode.type.scan2d.AimerMode;
import com.ellevio.lib.dev.barcode.type.scan2d.BeepDuration;
import com.ellevio.lib.dev.barcode.type.scan2d.BeepVolume2dType;
import com.ellevio.lib.dev.barcode.type.scan2d.CheckCharType;
import com.ellevio.lib.dev.barcode.type.scan2d.CheckDigitRequiredType;
import com.ellevio.lib.dev.barcode.type.scan2d.CodePageType;
import com.ellevio.lib.dev.barcode.type.scan2d.ComCodeEmulationType;
import com.ellevio.lib.dev.barcode.type.scan2d.DecodeMode;
import com.ellevio.lib.dev.barcode.type.scan2d.ImageFormatType;
import com.ellevio.lib.dev.barcode.type.scan2d.ImageGainType;
import com.ellevio.lib.dev.barcode.type.scan2d.ImageProtocolType;
import com.ellevio.lib.dev.barcode.type.scan2d.ImageRotateType;
import com.ellevio.lib.dev.barcode.type.scan2d.ImageShipEveryType;
import com.ellevio.lib.dev.barcode.type.scan2d.ImageStyleType;
import com.ellevio.lib.dev.barcode.type.scan2d.OcrType;
import com.ellevio.lib.dev.barcode.type.scan2d.Orientation;
import com.ellevio.lib.dev.barcode.type.scan2d.Polarity;
import com.ellevio.lib.dev.barcode.type.scan2d.PosiCodeLimitType;
import com.ellevio.lib.dev.barcode.type.scan2d.ResponseType;
import com.ellevio.lib.dev.barcode.type.scan2d.TelepenOutputType;
import com.ellevio.lib.dev.barcode.type.scan2d.Trigger2dMode;
import com.ellevio.lib.dev.barcode.type.scan2d.TryStateType;
import com.ellevio.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An ordered, growable collection of parameter entries. Duplicates are allowed, but lookups by
 * name only ever see the first entry with that name.
 */
public class Param2dValueList {

    // Constants
    //
    private static final String TAG = "Param2dValueList";

    // Members
    //
    private ArrayList<Param2dValue> list = new ArrayList<Param2dValue>();

    // Constructor
    //
    public Param2dValueList() {
    }

    /**
     * Starts the list with one entry, appended without checks. getCommand, getAt and validate all
     * read getName from every element, so elements are expected to be non-null.
     */
    public Param2dValueList(Param2dValue item) {
        add(item);
    }

    /**
     * Starts the list with the array's entries in array order. A null array makes the loop in add
     * throw NullPointerException.
     */
    public Param2dValueList(Param2dValue[] items) {
        add(items);
    }

    /**
     * Counts all entries, including duplicates. Valid indexes for get and getValue run from 0 to
     * getCount() - 1.
     */
    public int getCount() {
        return list.size();
    }

    /**
     * Appends at the end. Order matters because getCommand emits segments in list order.
     */
    public void add(Param2dValue item) {
        list.add(item);
    }

    /**
     * Appends each element in array order, so the command built later lists them in the same
     * order.
     */
    public void add(Param2dValue[] items) {
        for (Param2dValue item : items) {
            list.add(item);
        }
    }

    /**
     * Appends an entry that has only a name, so its value is whatever the one-argument
     * Param2dValue constructor sets. getCommand and validate still cast that value for every name
     * they have a case for.
     */
    public void add(Param2dName name) {
        list.add(new Param2dValue(name));
    }

    /**
     * The value's runtime type must match the cast getCommand and validate use for that name, or
     * those casts throw ClassCastException. For example, Beep takes a Boolean, ReadTimeout an
     * Integer, BeepDuration a BeepDuration and AddPrefix a String.
     */
    public void add(Param2dName name, Object value) {
        list.add(new Param2dValue(name, value));
    }

    /**
     * Appends an entry with its response already set. parseParams uses this form to store the code
     * read from each reply segment.
     */
    public void add(Param2dName name, Object value, ResponseType result) {
        list.add(new Param2dValue(name, value, result));
    }

    /**
     * Searches linearly in list order and returns the first entry whose name equals the argument,
     * or null when none does. With duplicate names the later entries are never returned, so
     * validate only updates the first one. validate calls this once per reply segment, so cost
     * grows with list size times reply length.
     */
    public Param2dValue getAt(Param2dName name) {

        for (Param2dValue item : list) {

            // The names are enum constants, so equals works as identity here, and a null argument
            // simply never matches.
            if (item.getName().equals(name)) {
                return item;
            }
        }

        // Callers must handle this null; getValueAt does not.
        return null;
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to getCount() - 1.
     */
    public Param2dValue get(int index) {
        return list.get(index);
    }

    /**
     * Returns the value of the first entry with the given name. When no entry has that name, getAt
     * returns null and this dereference throws NullPointerException, so use getAt first if the
     * name may be absent.
     */
    public Object getValueAt(Param2dName name) {
        return getAt(name).getValue();
    }

    /**
     * Returns the value of the entry at an index; the bounds are the same as for get.
     */
    public Object getValue(int index) {
        return get(index).getValue();
    }

    /**
     * Builds one command string from all entries in list order. Each segment is the entry's tag
     * followed by its value, encoded according to the name, and segments are joined with ";". For
     * example, entries Beep=true and ReadTimeout=3000 give Beep's tag + "1" + ";" + ReadTimeout's
     * tag + "3000". An empty list gives an empty string.
     */
    public String getCommand() {

        // Starts empty so the separator check below can tell the first segment from later ones.
        String cmd = "";

        for (Param2dValue item : list) {

            // The separator is skipped only before the first segment, so the result has no leading
            // or trailing ";".
            if (!cmd.isEmpty())
                cmd += ";";

            // The name decides both the tag text and which cast and encoding the switch below
            // applies to the value.
            Param2dName name = item.getName();

            // The tag is written for every entry, including names that fall to default and get no
            // value text.
            cmd += name.getTag();

            // validate repeats this switch to rebuild the same text for comparison, so the cases
            // and encodings here and there have to agree name for name.
            switch (name) {
                case Revision:
                case AddPrefix:
                case AddSuffix:
                case EnterDataFormat:
                    // Free text is appended raw, without quotes or escaping. validate and
                    // parseParams split replies on ";", so a ";" inside such a value splits its
                    // segment there. A null value appends the text null.
                    cmd += (String) item.getValue();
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
                case Code93:
                case R2of5:
                case A2of5:
                case X2of5:
                case Code11:
                case Code128:
                case IsbtConcatenation:
                case Telepen:
                case UPCA:
                case UPCACheckDigit:
                case UPCANumberSystem:
                case UPCA2DigitAdd:
                case UPCA5DigitAdd:
                case UPCAAddReq:
                case UPCAAddSep:
                case UPCACouponCode:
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
                case MSICheckChar:
                case PlesseyCode:
                case RSS14:
                case RSSLimit:
                case RSSExp:
                case PosiCode:
                case TriopticCode:
                case CodablockF:
                case Code16K:
                case Code49:
                case PDF417:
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
                case QRCode:
                case Matrix:
                case MaxiCode:
                case AztecCode:
                case AztecCodeRunes:
                case ImageBeep:
                case ImageLed:
                case ImageTrigger:
                case ImageFilter:
                case ImageCompensation:
                case ImageHistogram:
                case ImageFlySpec:
                case ImageShipHistogram:
                    // Booleans become "1" or "0". parseParams maps them back with code == 1, so
                    // any other echoed number reads as false. A null value throws
                    // NullPointerException on unboxing.
                    cmd += ((Boolean) item.getValue()) ? "1" : "0";
                    break;

                // Wrapper-typed settings append the text from the wrapper's own getValue. validate
                // assigns the same call to a String, so both switches produce identical text as
                // long as both call it.
                case BeepVolume:
                    cmd += ((BeepVolume2dType) item.getValue()).getValue();
                    break;

                // Each name in this group carries an Integer appended in plain decimal, so 3000
                // becomes "3000" and a negative number keeps its minus sign. parseParams reads
                // these back with Integer.parseInt.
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
                    cmd += (Integer) item.getValue();
                    break;

                // Follows the same pattern as BeepVolume: the wrapper's getValue text is sent
                // after the tag.
                case BeepDuration:
                    cmd += ((BeepDuration) item.getValue()).getValue();
                    break;

                // Both polarity names share the Polarity type, so they are encoded by the same
                // method.
                case LedPolarity:
                case BeepPolarity:
                    cmd += ((Polarity) item.getValue()).getValue();
                    break;

                case TriggerMode:
                    cmd += ((Trigger2dMode) item.getValue()).getValue();
                    break;

                case AimerMode:
                    cmd += ((AimerMode) item.getValue()).getValue();
                    break;

                case DecodeMode:
                    cmd += ((DecodeMode) item.getValue()).getValue();
                    break;

                // Three unrelated names share the TryStateType encoding, so a change to that type
                // affects all three commands.
                case RequireSequence:
                case DataFormatter:
                case CodabarConcatenation:
                    cmd += ((TryStateType) item.getValue()).getValue();
                    break;

                case WorkingOrientation:
                    cmd += ((Orientation) item.getValue()).getValue();
                    break;

                // Three names share CheckCharType, even though one of them is named as a check
                // digit.
                case CodabarCheckChar:
                case Code39CheckChar:
                case I2of5CheckDigit:
                    cmd += ((CheckCharType) item.getValue()).getValue();
                    break;

                // All three code page names use the same CodePageType text.
                case Code39CodePage:
                case Code93CodePage:
                case Code128CodePage:
                    cmd += ((CodePageType) item.getValue()).getValue();
                    break;

                case Code11CheckDigit:
                    cmd += ((CheckDigitRequiredType) item.getValue()).getValue();
                    break;

                case TelepenOutput:
                    cmd += ((TelepenOutputType) item.getValue()).getValue();
                    break;

                case PosiCodeLimit:
                    cmd += ((PosiCodeLimitType) item.getValue()).getValue();
                    break;

                case ComCodeEmulation:
                    cmd += ((ComCodeEmulationType) item.getValue()).getValue();
                    break;

                case ImageStyle:
                    cmd += ((ImageStyleType) item.getValue()).getValue();
                    break;

                case ImageGain:
                    cmd += ((ImageGainType) item.getValue()).getValue();
                    break;

                case ImageFormat:
                    cmd += ((ImageFormatType) item.getValue()).getValue();
                    break;

                case ImageRotate:
                    cmd += ((ImageRotateType) item.getValue()).getValue();
                    break;

                case ImageProtocol:
                    cmd += ((ImageProtocolType) item.getValue()).getValue();
                    break;

                case ImageShipEvery:
                    cmd += ((ImageShipEveryType) item.getValue()).getValue();
                    break;

                case OCR:
                    cmd += ((OcrType) item.getValue()).getValue();
                    break;

                // These four names carry a String that is sent wrapped in double quotes.
                case OCRTemplate:
                case OCRVarG:
                case OCRVarH:
                case OCRCheckChar:
                    // For example, ABC is sent as "ABC". parseParams strips the first pair of
                    // quotes back off, and validate compares against the same quoted form.
                    cmd += "\"" + ((String) item.getValue()) + "\"";
                    break;

                // Names without a case add nothing after their tag, so their segment is the tag
                // alone.
                default:
                    break;
            }
        }

        return cmd;
    }

    /**
     * Checks a device reply against what was sent. For each reply segment whose name is known and
     * present in this list, it rebuilds the text the entry would have sent. If the echoed text
     * matches exactly, it stores the segment's response code; otherwise it stores InvalidValue.
     * The check is textual, so an echo of "03000" for a sent 3000 counts as invalid. Always
     * returns true; read the outcome from each entry's result.
     */
    public boolean validate(String res) {
        ResponseType result;
        String value = "";
        String itemValue = "";

        // String.split drops trailing empty pieces, so a reply ending in ";" gives no extra
        // segment. Empty pieces in the middle are kept and handed to Param2dName.valueOf.
        String[] params = res.split(";");

        // Segments are processed in reply order. If a name appears twice, the later segment's
        // result overwrites the earlier one on the same entry.
        for (String param : params) {
            Param2dName name;

            // Unrecognized names are skipped before any substring work. A kept segment is read as
            // COMMAND_LENGTH name characters, then the value, then one response character. A
            // segment shorter than COMMAND_LENGTH + 1 makes substring throw
            // StringIndexOutOfBoundsException. For example, a segment of tag + "3000" + response
            // char gives the value "3000".
            if ((name = Param2dName.valueOf(param, 0)) == Param2dName.Unknown)
                continue;

            // The last character of each parameter holds the response code
            value = param.substring(Param2dName.COMMAND_LENGTH, param.length() - 1);
            // This decoded response is stored only when the echoed value matches.
            result = ResponseType.valueOf(param.charAt(param.length() - 1));

            Param2dValue item;
            // Names in the reply that this list never held are ignored. Entries absent from the
            // reply keep whatever result they already had.
            if ((item = getAt(name)) != null) {
                // Must produce exactly the text getCommand appends for each name, because that
                // text is compared with the device's echo.
                switch (name) {
                    case Revision:
                    case AddPrefix:
                    case AddSuffix:
                    case EnterDataFormat:
                        itemValue = (String) item.getValue();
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
                    case Code93:
                    case R2of5:
                    case A2of5:
                    case X2of5:
                    case Code11:
                    case Code128:
                    case IsbtConcatenation:
                    case Telepen:
                    case UPCA:
                    case UPCACheckDigit:
                    case UPCANumberSystem:
                    case UPCA2DigitAdd:
                    case UPCA5DigitAdd:
                    case UPCAAddReq:
                    case UPCAAddSep:
                    case UPCACouponCode:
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
                    case MSICheckChar:
                    case PlesseyCode:
                    case RSS14:
                    case RSSLimit:
                    case RSSExp:
                    case PosiCode:
                    case TriopticCode:
                    case CodablockF:
                    case Code16K:
                    case Code49:
                    case PDF417:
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
                    case QRCode:
                    case Matrix:
                    case MaxiCode:
                    case AztecCode:
                    case AztecCodeRunes:
                    case ImageBeep:
                    case ImageLed:
                    case ImageTrigger:
                    case ImageFilter:
                    case ImageCompensation:
                    case ImageHistogram:
                    case ImageFlySpec:
                    case ImageShipHistogram:

                        // Uses the same "1" and "0" mapping as getCommand.
                        itemValue = ((Boolean) item.getValue()) ? "1" : "0";
                        break;

                    // Calls the same wrapper method getCommand uses, so the compared text is what
                    // was sent.
                    case BeepVolume:
                        itemValue = ((BeepVolume2dType) item.getValue()).getValue();
                        break;

                    // Integer-valued names; the echo must be the same decimal digits with no
                    // padding or sign change.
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
                        // Concatenating with "" turns the Integer into its decimal text, matching
                        // getCommand's output.
                        itemValue = "" + ((Integer) item.getValue());
                        break;

                    case BeepDuration:
                        itemValue = ((BeepDuration) item.getValue()).getValue();
                        break;

                    case LedPolarity:
                    case BeepPolarity:
                        itemValue = ((Polarity) item.getValue()).getValue();
                        break;

                    case TriggerMode:
                        itemValue = ((Trigger2dMode) item.getValue()).getValue();
                        break;

                    case AimerMode:
                        itemValue = ((AimerMode) item.getValue()).getValue();
                        break;

                    case DecodeMode:
                        itemValue = ((DecodeMode) item.getValue()).getValue();
                        break;

                    // Uses the same shared TryStateType text that getCommand sent for these three
                    // names.
                    case RequireSequence:
                    case DataFormatter:
                    case CodabarConcatenation:
                        itemValue = ((TryStateType) item.getValue()).getValue();
                        break;

                    case WorkingOrientation:
                        itemValue = ((Orientation) item.getValue()).getValue();
                        break;

                    case CodabarCheckChar:
                    case Code39CheckChar:
                    case I2of5CheckDigit:
                        itemValue = ((CheckCharType) item.getValue()).getValue();
                        break;

                    case Code39CodePage:
                    case Code93CodePage:
                    case Code128CodePage:
                        itemValue = ((CodePageType) item.getValue()).getValue();
                        break;

                    case Code11CheckDigit:
                        itemValue = ((CheckDigitRequiredType) item.getValue()).getValue();
                        break;

                    case TelepenOutput:
                        itemValue = ((TelepenOutputType) item.getValue()).getValue();
                        break;

                    case PosiCodeLimit:
                        itemValue = ((PosiCodeLimitType) item.getValue()).getValue();
                        break;

                    case ComCodeEmulation:
                        itemValue = ((ComCodeEmulationType) item.getValue()).getValue();
                        break;

                    case ImageStyle:
                        itemValue = ((ImageStyleType) item.getValue()).getValue();
                        break;

                    case ImageGain:
                        itemValue = ((ImageGainType) item.getValue()).getValue();
                        break;

                    case ImageFormat:
                        itemValue = ((ImageFormatType) item.getValue()).getValue();
                        break;

                    case ImageRotate:
                        itemValue = ((ImageRotateType) item.getValue()).getValue();
                        break;

                    case ImageProtocol:
                        itemValue = ((ImageProtocolType) item.getValue()).getValue();
                        break;

                    case ImageShipEvery:
                        itemValue = ((ImageShipEveryType) item.getValue()).getValue();
                        break;

                    case OCR:
                        itemValue = ((OcrType) item.getValue()).getValue();
                        break;

                    // The expected text includes the quotes, because substring removes only the
                    // name part and the response character, leaving any quotes in the echoed
                    // value.
                    case OCRTemplate:
                    case OCRVarG:
                    case OCRVarH:
                    case OCRCheckChar:
                        itemValue = "\"" + ((String) item.getValue()) + "\"";
                        break;

                    // A name that getCommand sends with no value counts as a match only if its
                    // echo is empty.
                    default:
                        itemValue = "";
                        break;

                }

                // Plain case-sensitive string equality.
                if (value.equals(itemValue)) {
                    item.setResult(result);
                } else {
                    // A mismatch replaces the device's own response code.
                    item.setResult(ResponseType.InvalidValue);
                }

                // Logs the updated entry through its toString.
                Log.d(TAG, "DEBUG. validate {" + item.toString() + "}");
            }
        }

        // No return path reports failure; per-entry results carry the outcome.
        return true;
    }

    /**
     * Shorthand for parseParams(res, true), which decodes each value by its name's type.
     */
    public static Param2dValueList parseParams(String res) {
        return parseParams(res, true);
    }

    /**
     * Builds a new list from a reply string, with one entry per recognized segment, in reply
     * order, duplicates kept. With isQuery true, each value is decoded to the type getCommand
     * expects for that name. With isQuery false, every value goes to RangeIntValue.parse whatever
     * the name. The response code comes from each segment's last character, as in validate.
     */
    public static Param2dValueList parseParams(String res, boolean isQuery) {

        // Every branch below reassigns this, so no value carries over from one segment to the
        // next.
        Object value = null;
        Param2dValueList list = new Param2dValueList();

        // Splits the same way as validate, so trailing empty pieces are dropped.
        String[] params = res.split(";");
        String val = "";
        int code = 0;

        // Logs the raw reply before any parsing.
        Log.d(TAG, "DEBUG. parseParams(" + StringUtil.dump(res) + ")");

        for (String param : params) {
            Param2dName name;

            // Unrecognized names are dropped, so the result can have fewer entries than the reply
            // has segments.
            if ((name = Param2dName.valueOf(param, 0)) == Param2dName.Unknown)
                continue;

            // Strips the name part and the trailing response character. A segment shorter than
            // COMMAND_LENGTH + 1 throws here.
            val = param.substring(Param2dName.COMMAND_LENGTH, param.length() - 1);
            if (isQuery) {

                try {
                    // Every query segment is parsed as an int, even for names whose value is text;
                    // for those, the number is not used. For example, "5000" gives 5000.
                    code = Integer.parseInt(val);
                } catch (Exception ex) {
                    // Non-numeric text and numbers outside int range fall back to 0 without error.
                    // So "abc" becomes 0 for a numeric name and false for a boolean name.
                    code = 0;
                }

                switch (name) {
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
                    case Code93:
                    case R2of5:
                    case A2of5:
                    case X2of5:
                    case Code11:
                    case Code128:
                    case IsbtConcatenation:
                    case Telepen:
                    case UPCA:
                    case UPCACheckDigit:
                    case UPCANumberSystem:
                    case UPCA2DigitAdd:
                    case UPCA5DigitAdd:
                    case UPCAAddReq:
                    case UPCAAddSep:
                    case UPCACouponCode:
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
                    case MSICheckChar:
                    case PlesseyCode:
                    case RSS14:
                    case RSSLimit:
                    case RSSExp:
                    case PosiCode:
                    case TriopticCode:
                    case CodablockF:
                    case Code16K:
                    case Code49:
                    case PDF417:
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
                    case QRCode:
                    case Matrix:
                    case MaxiCode:
                    case AztecCode:
                    case AztecCodeRunes:
                    case ImageBeep:
                    case ImageLed:
                    case ImageTrigger:
                    case ImageFilter:
                    case ImageCompensation:
                    case ImageHistogram:
                    case ImageFlySpec:
                    case ImageShipHistogram:
                        // Only code 1 is true; "0", "2" and unparsable text all give false.
                        value = (code == 1);
                        break;

                    // The wrapper type's valueOf(int) maps the code. What it returns for a code it
                    // does not know depends on that type.
                    case BeepVolume:
                        value = BeepVolume2dType.valueOf(code);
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
                        // Stored as an autoboxed Integer, matching the Integer casts in getCommand
                        // and validate, so a parsed list can be sent again as is.
                        value = code;
                        break;

                    case BeepDuration:
                        value = BeepDuration.valueOf(code);
                        break;

                    case LedPolarity:
                    case BeepPolarity:
                        value = Polarity.valueOf(code);
                        break;

                    case TriggerMode:
                        value = Trigger2dMode.valueOf(code);
                        break;

                    case AimerMode:
                        value = AimerMode.valueOf(code);
                        break;

                    case DecodeMode:
                        value = DecodeMode.valueOf(code);
                        break;

                    case RequireSequence:
                    case DataFormatter:
                    case CodabarConcatenation:
                        // One decode serves all three names that share TryStateType in getCommand.
                        value = TryStateType.valueOf(code);
                        break;

                    case WorkingOrientation:
                        value = Orientation.valueOf(code);
                        break;

                    case CodabarCheckChar:
                    case Code39CheckChar:
                    case I2of5CheckDigit:
                        // Decodes to the same CheckCharType that getCommand casts to for these
                        // names.
                        value = CheckCharType.valueOf(code);
                        break;

                    case Code39CodePage:
                    case Code93CodePage:
                    case Code128CodePage:
                        value = CodePageType.valueOf(code);
                        break;

                    case Code11CheckDigit:
                        value = CheckDigitRequiredType.valueOf(code);
                        break;

                    case TelepenOutput:
                        value = TelepenOutputType.valueOf(code);
                        break;

                    case PosiCodeLimit:
                        value = PosiCodeLimitType.valueOf(code);
                        break;

                    case ComCodeEmulation:
                        value = ComCodeEmulationType.valueOf(code);
                        break;

                    case ImageStyle:
                        value = ImageStyleType.valueOf(code);
                        break;

                    case ImageGain:
                        value = ImageGainType.valueOf(code);
                        break;

                    case ImageFormat:
                        value = ImageFormatType.valueOf(code);
                        break;

                    case ImageRotate:
                        value = ImageRotateType.valueOf(code);
                        break;

                    case ImageProtocol:
                        value = ImageProtocolType.valueOf(code);
                        break;

                    case ImageShipEvery:
                        value = ImageShipEveryType.valueOf(code);
                        break;

                    case OCR:
                        value = OcrType.valueOf(code);
                        break;

                    // These names are the quoted strings of getCommand, so the quotes have to come
                    // off here.
                    case OCRTemplate:
                    case OCRVarG:
                    case OCRVarH:
                    case OCRCheckChar:
                        // Take the text between the first pair of double quotes
                        Pattern pattern = Pattern.compile("\"(.*?)\"");
                        Matcher matcher = pattern.matcher(val);
                        // The lazy match stops at the second quote. For the text "AB"x"CD" the
                        // result is AB.
                        if (matcher.find()) {
                            value = matcher.group(1);
                        } else {
                            // Text without a pair of quotes stores a null value.
                            value = null;
                        }

                        break;

                    // These are kept verbatim, including any quotes, because getCommand sends them
                    // unquoted.
                    case Revision:
                    case AddPrefix:
                    case AddSuffix:
                    case EnterDataFormat:
                        value = val;
                        break;

                    // Names without a case get a null value. getCommand's default adds no value
                    // text for them, so that null is never cast there.
                    default:
                        value = null;
                        break;

                }
            } else {
                // In this mode every value is a RangeIntValue, not the per-name type that
                // getCommand and validate cast to.
                value = RangeIntValue.parse(val);
            }

            // Decodes the response the same way as validate: from the segment's last character
            // through ResponseType.valueOf.
            ResponseType result = ResponseType.valueOf(param.charAt(param.length() - 1));
            Log.d(TAG, "DEBUG. parseParams - Add([" + name.toString() + "], [" + code + "], [" + result.toString() + "]");
            // Uses the three-argument add, so each entry carries its response. Duplicate names are
            // kept, and getAt returns the first.
            list.add(name, value, result);
        }

        // The list may be empty when no segment names a known parameter.
        return list;
    }
}
