/*
 * Collects scanner parameter name/value pairs in insertion order and turns them into one command
 * byte stream. Entries come in through the constructors or the add overloads and can be read back
 * by index or by name. toBytes walks the list once and writes each entry in turn: a prefix byte
 * chosen by the length of the name's byte form, then the name bytes, then the value bytes if there
 * are any.
 */
package com.ellevio.lib.dev.barcode.opticon.param;

import com.ellevio.lib.diagnostics.ATLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class OpticonParamValueList {

	// Constants
	private static final String	TAG								= "OpticonParamValueList";

	// Variables
	private ArrayList<OpticonParamValue>	list;
	/**
	 * Prefix written before a name whose byte form is three bytes long; the next field covers four
	 * bytes, and a name of any other length gets no prefix at all.
	 */
	private byte				CommandIDfor3DigitsCommand	= 0x5B;
	private byte				CommandIDfor4DigitsCommand	= 0x5D;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	public OpticonParamValueList() {

		list = new ArrayList<OpticonParamValue>();
	}

	public OpticonParamValueList(OpticonParamValue item) {

		list = new ArrayList<OpticonParamValue>();

		add(item);
	}

	public OpticonParamValueList(OpticonParamValue[] items) {

		list = new ArrayList<OpticonParamValue>();

		add(items);
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	public void add(OpticonParamValue item) {

		list.add(item);
	}

	public void add(OpticonParamValue[] items) {

		for (OpticonParamValue item : items) {
			list.add(item);
		}
	}

	public void add(OpticonParamName name, Object value) {

		list.add(new OpticonParamValue(name, value));
	}

	/**
	 * Linear search that returns the first entry whose name equals the argument, so an earlier
	 * duplicate hides later ones. It returns null when nothing matches, which makes getValueAt
	 * throw NullPointerException.
	 */
	public OpticonParamValue getAt(OpticonParamName name) {

		for (OpticonParamValue item : list) {
			if (item.getName().equals(name))
				return item;
		}

		return null;
	}

	public int getCount() {

		return list.size();
	}

	public OpticonParamValue get(int index) {

		return list.get(index);
	}

	public Object getValueAt(OpticonParamName name) {

		return getAt(name).getValue();
	}

	public Object getValue(int index) {

		return list.get(index).getValue();
	}

	public byte[] toBytes() {

		OpticonParamName name;
		byte[] paramName = null;
		byte[] paramValues = null;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();

		for (OpticonParamValue value : list) {
			name = value.getName();

			paramName = name.toBytes();

			// Values must be byte arrays or null here; any other type throws ClassCastException,
			// which the IOException handler below does not catch.
			paramValues = (byte[]) value.getValue();

			try {
				// For a three-byte name and a two-byte value this writes 0x5B, then the three name
				// bytes, then the two value bytes: six bytes in all.
				switch (paramName.length) {
				case 3:
					buf.write(CommandIDfor3DigitsCommand);
					break;
				case 4:
					buf.write(CommandIDfor4DigitsCommand);
					break;
				}
				
				buf.write(paramName);
				if (paramValues != null) {
					buf.write(paramValues);
				}
			} catch (IOException e) {
				ATLog.e(TAG, e, "ERROR. Failed to write %s parameter name", name.toString());
			}
		}

		try {
			buf.flush();
		} catch (IOException e) {
			ATLog.e(TAG, e, "ERROR. Failed to flush parameter values");
			return null;
		}

		return buf.toByteArray();
	}
}
