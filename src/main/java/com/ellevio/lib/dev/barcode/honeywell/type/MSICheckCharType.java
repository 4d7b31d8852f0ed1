/*
 * Pairs each MSI check character choice with an integer code and a display label, and looks a code
 * back up by linear search.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum MSICheckCharType {

	ValidateType10NoTransmit(0, "Validate Type 10, but Don't Transmit"),
	ValidateType10Transmit(1, "Validate Type 10 and Transmit"),
	Validate2Type10NoTransmit(2, "Validate 2 Type 10 Characters, but Don't Transmit"),
	Validate2Type10Transmit(3, "Validate 2 Type 10 Characters and Transmit"),
	ValidateType10Type11NoTransmit(4, "Validate Type 10 then Type 11 Character, but Don't Transmit"),
	ValidateType10Type11Transmit(5, "Validate Type 10 then Type 11 Character and Transmit"),
	Disable(6, "Disable MSI Check Characters");

	private int code;
	private String name;

	MSICheckCharType(int code, String name) {

		this.code = code;
		this.name = name;
	}

	public int getCode() {

		return code;
	}

	public String getValue() {

		return Integer.toString(code);
	}

	@Override
	public String toString() {

		// Returns the label, not the constant name, so Enum.valueOf(String) cannot parse this
		// output.
		return name;
	}

	public static MSICheckCharType valueOf(int code) {

		for (MSICheckCharType item : MSICheckCharType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Codes outside 0 to 6, such as 9, give code 0's choice, so an unknown code reads the same
		// as a genuine 0.
		return ValidateType10NoTransmit;
	}
}
