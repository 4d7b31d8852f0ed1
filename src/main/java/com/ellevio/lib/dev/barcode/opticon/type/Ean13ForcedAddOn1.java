/*
 * Ties the on/off settings for a forced EAN add-on, for EAN-13 codes with the prefixes named in
 * the labels, to two-character ASCII codes and labels, and resolves codes back to settings.
 */
package com.ellevio.lib.dev.barcode.opticon.type;

import java.util.Arrays;

public enum Ean13ForcedAddOn1 {

	EnableEANForcedAddOnWhenEan13StartsWith378_379_529("-G".getBytes(),
			"Enable EAN forced add-on when EAN13 starts with 378/ 379 / 529"), DisableEANForcedAddOnWhenEan13StartsWith379_379_529(
			"-H".getBytes(), "Disable EAN forced add-on when EAN13 starts with 378/ 379 / 529");

	// Variables
	private byte[]		bytes;
	private String		name;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Construction
	//
	// //////////////////////////////////////////////////////////////////////////

	private Ean13ForcedAddOn1(byte[] bytes, String name) {
		this.bytes = bytes;
		this.name = name;
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		return name;
	}

	public byte[] toBytes() {
		return bytes;
	}

	public static Ean13ForcedAddOn1 valueOf(byte[] code) {
		// Only "-G" and "-H" match, compared by content.
		for (Ean13ForcedAddOn1 item : values()) {
			if (Arrays.equals(item.bytes, code))
				return item;

		}
		// Any other code, null included, resolves to
		// DisableEANForcedAddOnWhenEan13StartsWith379_379_529, the second constant.
		return DisableEANForcedAddOnWhenEan13StartsWith379_379_529;
	}
}
