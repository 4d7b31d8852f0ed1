/*
 * Holds one symbology and a mutable on/off flag. The symbology is fixed at construction, while
 * setValue lets callers flip the flag in place.
 */
package com.ellevio.lib.dev.barcode.opticon.param;

import com.ellevio.lib.dev.barcode.opticon.type.OpticonBarcodeType;

/**
 * Whether one Opticon symbology is enabled.
 */
public class OpticonParamEnableStatus {

	private OpticonBarcodeType name;
	private boolean value;

	public OpticonParamEnableStatus(OpticonBarcodeType name, boolean value) {

		this.name = name;
		this.value = value;
	}

	public OpticonBarcodeType getName() {

		return name;
	}

	public boolean getValue() {

		return value;
	}

	public void setValue(boolean value) {

		this.value = value;
	}
}
