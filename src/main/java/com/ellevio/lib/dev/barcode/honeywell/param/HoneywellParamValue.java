/*
 * Holds one parameter entry: which parameter it is, its value as any object, and a result. The two
 * shorter constructors start the result at ResponseType.Unknown, and both value and result can be
 * changed after creation through the setters.
 */
package com.ellevio.lib.dev.barcode.honeywell.param;

import com.ellevio.lib.dev.barcode.honeywell.type.ResponseType;

public class HoneywellParamValue {

	private HoneywellParamName name;
	private Object value;
	private ResponseType result;

	public HoneywellParamValue(HoneywellParamName name) {

		this.name = name;
		// Starts with an empty string rather than null, so callers reading the value before it is
		// set get a String, not null.
		this.value = "";
		this.result = ResponseType.Unknown;
	}

	public HoneywellParamValue(HoneywellParamName name, Object value) {

		this.name = name;
		this.value = value;
		this.result = ResponseType.Unknown;
	}

	public HoneywellParamValue(HoneywellParamName name, Object value, ResponseType result) {

		this.name = name;
		this.value = value;
		this.result = result;
	}

	public HoneywellParamName getName() {

		return name;
	}

	public Object getValue() {

		return value;
	}

	public void setValue(Object value) {

		this.value = value;
	}

	public ResponseType getResult() {

		return result;
	}

	public void setResult(ResponseType result) {

		this.result = result;
	}

	/**
	 * Overloads Object.equals rather than overriding it. It compares the held name by reference,
	 * so hash-based collections and plain equals calls still compare these objects by identity.
	 */
	public boolean equals(HoneywellParamName name) {

		if (this.name == name)
			return true;

		return false;
	}

	@Override
	public String toString() {

		StringBuilder buf = new StringBuilder();

		// name must be non-null here, because toString is called on it. A null value or result
		// simply appends as null.
		buf.append("[").append(name.toString()).append("], ");
		buf.append("[").append(value).append("], ");
		buf.append("[").append(result).append("]");

		return buf.toString();
	}
}
