package com.ellevio.lib.dev.barcode.opticon.param;

/**
 * One Opticon command with its argument bytes. OpticonParamValueList casts the value to byte[];
 * a command without argument keeps a null value.
 */
public class OpticonParamValue {

	private OpticonParamName name;
	private Object value;

	public OpticonParamValue(OpticonParamName name) {

		this.name = name;
		this.value = null;
	}

	public OpticonParamValue(OpticonParamName name, Object value) {

		this.name = name;
		this.value = value;
	}

	public OpticonParamName getName() {

		return name;
	}

	public Object getValue() {

		return value;
	}
}
