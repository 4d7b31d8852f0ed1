package com.ellevio.lib.dev.barcode.params;

import com.ellevio.lib.dev.ATScanParameter;
import com.ellevio.lib.dev.barcode.ModuleN3600;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamName;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamValue;
import com.ellevio.lib.dev.barcode.honeywell.param.HoneywellParamValueList;
import com.ellevio.lib.dev.barcode.honeywell.type.Barcode2dType;
import com.ellevio.lib.dev.barcode.type.BarcodeType;
import com.ellevio.lib.dev.barcode.type.EventType;
import com.ellevio.lib.dev.barcode.type.RangeIntValue;
import com.ellevio.lib.dev.event.BarcodeEventListener;
import com.ellevio.lib.dev.event.Scan2dEventListener;
import com.ellevio.lib.diagnostics.ATLog;

/**
 * N3600 2D Barcode Reader
 */
public class ATScanN3600Parameter extends ATScanParameter implements Scan2dEventListener {

    /**
     * @param listener the listener for BarcodeEvent
     */
	public ATScanN3600Parameter(BarcodeEventListener listener) {
	    super(listener);

		TAG = ATScanN3600Parameter.class.getSimpleName();
		// Passing this as the Scan2dEventListener routes the module's decode results into
		// onDecodeEvent.
		device = new ModuleN3600(this);
	}

	/* Interface : Scan2dEventListener */

	@Override
	public void onDecodeEvent(Barcode2dType type, String barcodeData) {
		// Converts the module-specific Barcode2dType into the shared BarcodeType before
		// forwarding, so listeners only ever see BarcodeType values.
		listener.onDecodeEvent(getBarcodeType(type), barcodeData);
	}

    /* Override: ATScanParameter */

	@Override
	protected void destroy() {
		// The null check makes repeated destroy calls harmless, and SystemPowerDown is reported
		// only once. A connected module is powered off too. Afterwards device is null, so connect,
		// isConnected and the other device calls must not be used again.
		if( device != null ) {
			if( device.isConnected() ) { device.disconnect(); device.powerOff(); }
			device = null;
            listener.onStateChanged(EventType.SystemPowerDown);
		}
	}

    /**
     * Create a connection.
     *
     * @return true if the connection is established.
     */
	@Override
	protected boolean connect() {
		// An existing connection returns true without powering on again or raising a second
		// DeviceConnect event.
		if( device.isConnected() ) {
			ATLog.i(TAG, "INFO. aready connected.");
			return true;
		}
		
		// Checked before touching the hardware, so the module is never powered on when
		// isSupportSWDecoder reports true.
		if( isSupportSWDecoder() ) {
			ATLog.e(TAG, "ERROR. This OS is for the S/W Decoder");
			return false;
		}

		// Checked before powerOn so the reader is not powered while it is unavailable.
		if( !device.isAvailable() ) {
			ATLog.e(TAG, "ERROR. another barcode app is running.");
			return false;
		}

		// Power must be applied before connect is attempted.
		device.powerOn();
		if( !device.connect() ) { 
	    	ATLog.e(TAG, "ERROR. Failed to connect device");
			// Rolls back the powerOn above. Listeners receive DeviceDisconnect here even though
			// DeviceConnect was never raised.
			disconnect();
	    	return false;
		}
    	ATLog.i(TAG, "INFO. Connected scanner device");
        listener.onStateChanged(EventType.DeviceConnect);
    	return true;
	}

    /**
     * Disconnects the current connection.
     */
	@Override
	protected void disconnect() {
		// The link is closed before power is removed. DeviceDisconnect is raised on every call,
		// whether or not a connection existed.
		device.disconnect();
		device.powerOff();
        listener.onStateChanged(EventType.DeviceDisconnect);
    	ATLog.i(TAG, "INFO. Disconnected scanner device");
	}

    /**
     * Returns true, if the connection is established.
     * @return true, if the connection is established.
     */
	@Override
	protected boolean isConnected() {
		return device.isConnected();
	}

    /**
     * Activates the trigger of the barcode reader.
     *
     * @return true if the decoding is started.
     */
	@Override
	protected boolean startDecode() {
        return device.triigerActivate();
	}

    /**
     * Deactivates the trigger of the barcode reader.
     */
	@Override
	protected void stopDecode() {
        device.triggerDeactivate();
	}

    /**
     * Returns true, if trigger is activated.
     *
     * @return true, if trigger is activated.
     */
	@Override
	protected boolean isDecoding() {
		return device.isDecode();
	}

    /**
     * Returns the version information.
     * @return the version information.
     */
	@Override
	protected String getVersion() {
		return device.getRevision();
	}

    /**
     * Returns the character set name.
     * @return the character set name.
     */
	@Override
	protected String getCharSetName() {
		return device.getCharSetName();
	}

    /**
     * Set the character set name.
     *
     * @param charsetName  the character set name
     * @return true if the character set name is set.
     */
	@Override
	protected boolean setCharSetName(String charsetName) {
		return device.setCharSetName(charsetName);
	}

    /**
     * Gets the value at parameter.
     *
     * @param name the parameter.
     * @return the value at parameter.
     */
	public Object getParam(HoneywellParamName name) {
		// A single name is wrapped in a one-element array so the batch getMenu call can be reused.
		// Only that name's value is returned.
		HoneywellParamValueList paramList = device.getMenu(new HoneywellParamName[] { name });
		return paramList.getValueAt(name);
	}

    /**
     * Gets the array of values at parameter.
     *
     * @param names the parameters
     * @return  the array of values at parameter.
     */
	public HoneywellParamValueList getParams(HoneywellParamName[] names) {
		return device.getMenu(names);
	}

    /**
     * Gets value ranges at parameter.
     *
     * @param name the parameter
     * @return the ranges value at parameter.
     */
	public RangeIntValue getParamRange(HoneywellParamName name) {
		HoneywellParamValueList values = device.getMenuRange(new HoneywellParamName[] { name });
		// The cast requires the value for this name to be a RangeIntValue. Otherwise it throws
		// ClassCastException.
		return (RangeIntValue)values.getValueAt(name);
	}

    /**
     * Gets the value ranges at parameters.
     * @param names the parameters
     * @return  the value ranges at parameters.
     */
	public HoneywellParamValueList getParamRanges(HoneywellParamName[] names) {
		return device.getMenuRange(names);
	}

    /**
     * Sets the value at parameter.
     *
     * @param param  the parameter value
     * @return true if the parameter value set successfully.
     */
	public boolean setParam(HoneywellParamValue param) {
		// Wraps the single value in a one-item list so it goes through the same setMenu path as
		// setParams.
		return device.setMenu( new HoneywellParamValueList(param) );
	}

    /**
     * Sets the value at parameter.
     *
     * @param name the parameter
     * @param value the value
     * @return  true if the parameter value set successfully.
     */
	public boolean setParam(HoneywellParamName name, Object value) {
		return device.setMenu( new HoneywellParamValueList(new HoneywellParamValue(name, value)) );
	}

    /**
     * Sets the array value at parameters.
     * @param params  the arrays value
     * @return true if the parameter value set successfully.
     */
	public boolean setParams(HoneywellParamValueList params) {
		return device.setMenu(params);
	}

    /**
     * Resets factory default at parameters.
     *
     * @return true if factory default is set successfully.
     */
	public boolean defaultParams() {
		return device.menuDefault();
	}

	/* Private Property */

	private ModuleN3600 device;

	/* Private */

	private BarcodeType getBarcodeType(Barcode2dType type) {

		// Any type without its own case, including NoRead, falls to NoRead. A null type throws
		// NullPointerException, because a switch on an enum dereferences it.
		switch (type) {
		default:
		case NoRead:
			return BarcodeType.NoRead;
		case AustralianPost:
			return BarcodeType.AustralianPost;
		case AztecCode:
			return BarcodeType.AztecCode;
		case BritishPost:
			return BarcodeType.BritishPost;
		case CanadianPost:
			return BarcodeType.CanadianPost;
		case ChinaPost:
			return BarcodeType.ChinaPost;
		case Codabar:
			return BarcodeType.Codabar;
		case CodablockF:
			return BarcodeType.CodablockF;
		case Code11:
			return BarcodeType.Code11;
		case Code128:
			return BarcodeType.Code128;
		case Code16K:
			return BarcodeType.Code16K;
		case Code32:
			return BarcodeType.Code32;
		case Code39:
			return BarcodeType.Code39;
		case Code49:
			return BarcodeType.Code49;
		case Code93:
			return BarcodeType.Code93;
		case DataMatrix:
			return BarcodeType.DataMatrix;
		case EAN13:
			return BarcodeType.EAN13;
		case EAN8:
			return BarcodeType.EAN8;
		case ComCode:
			return BarcodeType.ComCode;
		case EAN13CouponCode:
			return BarcodeType.EAN13CouponCode;
		case I2of5:
			return BarcodeType.I2of5;
		case JapanesePost:
			return BarcodeType.JapanesePost;
		case KixPost:
			return BarcodeType.KixPost;
		case KoreaPost:
			return BarcodeType.KoreaPost;
		case X2of5:
			return BarcodeType.X2of5;
		case MaxiCode:
			return BarcodeType.MaxiCode;
		case MicroPDF417:
			return BarcodeType.MicroPDF;
		case MSI:
			return BarcodeType.MSI;
		case OCR:
			return BarcodeType.OCR;
		case PDF417:
			return BarcodeType.PDF417;
		case PlanetCode:
			return BarcodeType.PlanetCode;
		case PlesseyCode:
			return BarcodeType.PlesseyCode;
		case PosiCode:
			return BarcodeType.PosiCode;
		case Postnet:
			return BarcodeType.Postnet;
		case QRCode:
			return BarcodeType.QRCode;
		case RSS:
			return BarcodeType.RSS;
		case R2of5:
			return BarcodeType.R2of5;
		case RSSLimited:
			return BarcodeType.RSS;
		case RSSExpanded:
			return BarcodeType.RSS;
		case TLC39:
			return BarcodeType.TLC39;
		case Telepen:
			return BarcodeType.Telepen;
		case TriopticCode:
			return BarcodeType.TriopticCode;
		case EAN128:
			return BarcodeType.EAN128;
		case UPCA:
			return BarcodeType.UPCA;
		case UPCE:
			return BarcodeType.UPCE;
		case NEC2of5:
			return BarcodeType.NEC2of5;
            /* What a CodeValue of these barcode types(ChineseSensible, CodablockA, InfoMail, IntelligentMailBarCode, Postal4i, VeriCode?) */
		case ChineseSensible:
			return BarcodeType.HanXin;
		case CodablockA:
			return BarcodeType.CodablockA;
		case InfoMail:
			return BarcodeType.InfoMail;
		case IntelligentMailBarCode:
			return BarcodeType.IntelligentMailBarCode;
		case Postal4i:
			return BarcodeType.Postal4i;
		case VeriCode:
			return BarcodeType.VeriCode;
		}
	}
}
