/*
 * Pairs each power mode with its integer code and converts codes back to modes.
 */
package com.ellevio.lib.dev.rfid.protocol.atx00s1.type;

public enum PowerMode {

	/**
	 * 일반모드
	 */
	Normal(0),
	
	/**
	 * 최소동작모드
	 */
	StanBy(1);

	private final int mValue;

	private PowerMode(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	public static PowerMode valueOf(int value) {
		for (PowerMode current : values()) {
			if (current.getValue() == value) {
				return current;
			}
		}
		// Unmatched codes, such as 5, fall back to Normal.
		return Normal;
	}
}
