package com.zebra.adc.decoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Zebra S/W decoder's BarCodeReader (outside code, served by no registry). It
 * keeps each parameter it is given, as the decoder does, so that SWDecoderParameter.load can be
 * run and checked here.
 */
public class BarCodeReader {

	private final Map<Integer, Integer> params = new HashMap<Integer, Integer>();

	// Returns 0 (success), as the decoder does for a parameter it takes.
	public int setParameter(int paramNum, int paramVal) {
		params.put(paramNum, paramVal);
		return 0;
	}

	// The value last set for the parameter, or -1 when none was set.
	public int getNumParameter(int paramNum) {
		Integer value = params.get(paramNum);
		return value == null ? -1 : value;
	}
}
