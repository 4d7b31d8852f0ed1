/*
 * Holds an ordered list of barcode enable flags, where each OpticonParamEnableStatus entry pairs a
 * barcode type with a boolean, and turns that list into Opticon parameter values. Callers fill the
 * list through the constructors or the add overloads. They read or change flags by type with
 * getEnableStatus and setEnableStatus, and both act on the first entry whose type matches.
 * getOpticonParamValueList walks the entries in insertion order, adds one enable or disable
 * parameter for each type it recognizes, and ends with a parameter that saves the settings in the
 * start-up setting area. The list is the only state that all the methods share, and nothing
 * prevents duplicate types.
 */
package com.ellevio.lib.dev.barcode.opticon.param;

import com.ellevio.lib.dev.barcode.opticon.type.OpticonBarcodeType;
import com.ellevio.lib.diagnostics.ATLog;

import java.util.ArrayList;

public class OpticonParamEnableStatusList {

    /**
     * Log tag passed to ATLog.d when getOpticonParamValueList logs each entry.
     */
    private static final String TAG = "OpticonParamCurrentValueList";
    /**
     * Backing list that every constructor assigns, so the methods never see it null; insertion
     * order is kept and sets the order of the generated parameter list.
     */
    private ArrayList<OpticonParamEnableStatus> list = null;

    /**
     * Starts empty; converting an empty list yields only the save-settings parameter.
     */
    public OpticonParamEnableStatusList() {

        list = new ArrayList<OpticonParamEnableStatus>();

    }

    /**
     * Stores the item as given, including null, and a null entry would make later lookups and
     * conversion throw NullPointerException when they call getName on it.
     */
    public OpticonParamEnableStatusList(OpticonParamEnableStatus item) {

        list = new ArrayList<OpticonParamEnableStatus>();
        add(item);

    }

    /**
     * A null array throws NullPointerException from the for-each loop in
     * add(OpticonParamEnableStatus[]).
     */
    public OpticonParamEnableStatusList(OpticonParamEnableStatus[] items) {

        list = new ArrayList<OpticonParamEnableStatus>();
        add(items);

    }

    /**
     * Appends without checking for an existing entry of the same type, so a second entry for a
     * type is kept but hidden by the first in getEnableStatus and setEnableStatus.
     */
    public void add(OpticonParamEnableStatus item) {

        list.add(item);

    }

    /**
     * Adds element references in array order. The array itself is not kept, but the entry objects
     * are shared with the caller, so setEnableStatus changes objects the caller may still hold.
     */
    public void add(OpticonParamEnableStatus[] items) {

        for (OpticonParamEnableStatus item : items) {

            list.add(item);

        }

    }

    /**
     * Builds a new entry from the type and flag and appends it, with the same duplicate behaviour
     * as the other add overloads.
     */
    public void add(OpticonBarcodeType name, boolean value) {

        list.add(new OpticonParamEnableStatus(name, value));

    }

    /**
     * Counts entries including duplicates, so the result can exceed the number of distinct types.
     */
    public int getCount() {

        return list.size();

    }

    /**
     * Linear search that returns the flag of the first matching entry. An absent type gives false,
     * the same as a disabled one, so callers cannot tell a missing type from a disabled one here.
     */
    public boolean getEnableStatus(OpticonBarcodeType name) {

        boolean bRet = false;

        for (OpticonParamEnableStatus value : list) {

            // Identity comparison works because OpticonBarcodeType is an enum, as the switch below
            // shows by its constant labels, so each type has exactly one instance.
            if (value.getName() == name) {

                bRet = value.getValue();

                // Stopping at the first match means later duplicates of the same type are never
                // read.
                break;

            }

        }

        return bRet;

    }


    /**
     * The index is positional in insertion order and valid from 0 to getCount() - 1; other values
     * throw IndexOutOfBoundsException from ArrayList.get. With getCount this lets callers list the
     * types and then query each one with getEnableStatus.
     */
    public OpticonBarcodeType getOpticonBarcodeType(int index) {

        OpticonParamEnableStatus status = list.get(index);

        return status.getName();

    }

    /**
     * Updates the first matching entry in place and returns true, or returns false when no entry
     * matches. A missing type is never added here, so setting a type not yet in the list has no
     * effect.
     */
    public boolean setEnableStatus(OpticonBarcodeType name, boolean value) {

        boolean bRet = false;

        // idx serves as a found flag: it starts at -1 and the single increment before break raises
        // it to 0, so idx >= 0 holds exactly when an entry was updated.
        int idx = -1;

        for (OpticonParamEnableStatus _value : list) {

            if (_value.getName() == name) {

                idx++;

                // Changes the entry object itself, so any holder of the same
                // OpticonParamEnableStatus sees the new value.
                _value.setValue(value);

                break;

            }

        }

        if (idx >= 0) {

            bRet = true;

        }

        return bRet;

    }


    // for opticon parameter value list
    public OpticonParamValueList getOpticonParamValueList() {

        // A fresh list is built on each call, and this object's entries are only read.
        OpticonParamValueList opticonParamValueList = new OpticonParamValueList();
        OpticonBarcodeType barcodeType = OpticonBarcodeType.Unknown;
        boolean enable = false;

        // Example: the entries [(EAN13, true), (Code39, false)] produce EAN13_Multiple,
        // Code39_Disable, then SaveSettingsInStartUpSettingArea, in that order. A duplicate type
        // would add two parameters, the later one after the earlier.
        for (OpticonParamEnableStatus value : list) {
            barcodeType = value.getName();
            enable = value.getValue();

            // Logs every entry before mapping, including types the switch ignores, which helps
            // trace why a type produced no parameter.
            ATLog.d(TAG, "Type: %s, Enabled: %s", barcodeType, enable);

            // Switching on a null type throws NullPointerException. A type with no case here, such
            // as Unknown, matches nothing because there is no default, so it is dropped from the
            // output without notice.
            switch (barcodeType) {
                case UPCA:
                    // An enabled type maps to its _Multiple parameter and a disabled type to its
                    // _Disable parameter, and every case below follows the same pattern.
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.UPC_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.UPC_Disable));
                    }
                    break;
                case EAN13:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.EAN13_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.EAN13_Disable));
                    }
                    break;
                case EAN8:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.EAN8_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.EAN8_Disable));
                    }
                    break;
                case Code39:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code39_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code39_Disable));
                    }
                    break;
                case Codabar:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Codabar_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Codabar_Disable));
                    }
                    break;
                case Industrial2of5:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Industrial2of5_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Industrial2of5_Disable));
                    }
                    break;
                case Interleaved2of5:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Interleaved2of5_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Interleaved2of5_Disable));
                    }
                    break;
                case SCode:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.SCode_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.SCode_Disable));
                    }
                    break;
                case Matrix2of5:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Matrix2of5_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Matrix2of5_Disable));
                    }
                    break;
                // Some parameter names differ from the type names: ChinesePost maps to the
                // ChinesePostMatrix2of5 pair, and further down DataMatrix maps to
                // DataMatrix_ECC200, Aztec to AztecCode, MicroQRCode to MicroQR and
                // IntelligentMailBarCode to IntelligentMailBarcode. When adding a type, look up
                // its parameter names rather than assuming they match the type name.
                case ChinesePost:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.ChinesePostMatrix2of5_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.ChinesePostMatrix2of5_Disable));
                    }
                    break;
                case IATA:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.IATA_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.IATA_Disable));
                    }
                    break;
                case MSI_Plessey:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MSI_Plessey_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MSI_Plessey_Disable));
                    }
                    break;
                case Telepen:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Telepen_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Telepen_Disable));
                    }
                    break;
                case UK_Plessey:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.UK_Plessey_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.UK_Plessey_Disable));
                    }
                    break;
                case Code128:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code128_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code128_Disable));
                    }
                    break;
                case Code93:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code93_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code93_Disable));
                    }
                    break;
                case Code11:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code11_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.Code11_Disable));
                    }
                    break;
                case KoreanPostalAuthority:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.KoreanPostalAuthority_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.KoreanPostalAuthority_Disable));
                    }
                    break;
                case IntelligentMailBarCode:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.IntelligentMailBarcode_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.IntelligentMailBarcode_Disable));
                    }
                    break;
                case POSTNET:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.POSTNET_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.POSTNET_Disable));
                    }
                    break;
                case CodablockF:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.CodablockF_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.CodablockF_Disable));
                    }
                    break;
                case DataMatrix:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.DataMatrix_ECC200_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.DataMatrix_ECC200_Disable));
                    }
                    break;
                case Aztec:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.AztecCode_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.AztecCode_Disable));
                    }
                    break;
                case AztecRunes:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.AztecRunes_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.AztecRunes_Disable));
                    }
                    break;
                case ChineseSensibleCode:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.ChineseSensibleCode_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.ChineseSensibleCode_Disable));
                    }
                    break;
                case QRCode:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.QRCode_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.QRCode_Disable));
                    }
                    break;
                case MicroQRCode:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MicroQR_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MicroQR_Disable));
                    }
                    break;
                case MaxiCode:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MaxiCode_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MaxiCode_Disable));
                    }
                    break;
                case PDF417:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.PDF417_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.PDF417_Disable));
                    }
                    break;
                case MicroPDF417:
                    if (enable) {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MicroPDF417_Multiple));
                    } else {
                        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.MicroPDF417_Disable));
                    }
                    break;
            }

        }

        // Appended after the loop so it is always the last parameter, present even when the list
        // is empty or no entry matched a case.
        opticonParamValueList.add(new OpticonParamValue(OpticonParamName.SaveSettingsInStartUpSettingArea));

        return opticonParamValueList;

    }

}
