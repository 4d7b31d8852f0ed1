package com.ellevio.lib.dev.barcode.motorola.param;

/**
 * One SSI parameter name with its value: a Boolean, Integer, Float or one of the motorola types,
 * as SSIParamValueList reads it for that name.
 */
public class SSIParamValue {

	private SSIParamName name;
	private Object value;

	public SSIParamValue(SSIParamName name, Object value) {

		this.name = name;
		this.value = value;
	}

	public SSIParamName getName() {

		return name;
	}

	public Object getValue() {

		return value;
	}
}
