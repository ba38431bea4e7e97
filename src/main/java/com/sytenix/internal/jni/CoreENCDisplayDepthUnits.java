/*
 * Pairs the ENC display depth units meters, feet and fathoms with the native codes 1 to 3.
 */
package com.sytenix.internal.jni;


public enum CoreENCDisplayDepthUnits {
	METERS(1),
	FEET(2),
	FATHOMS(3);

	private final int mValue;

	private CoreENCDisplayDepthUnits(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * fromValue(3) returns FATHOMS. Unmatched input such as 0 throws UnsupportedOperationException
	 * rather than returning null.
	 */
	public static CoreENCDisplayDepthUnits fromValue(int value) {
		CoreENCDisplayDepthUnits foundEnum = null;
		for (CoreENCDisplayDepthUnits enumInstance : CoreENCDisplayDepthUnits.values()) {
			if (value == enumInstance.getValue()) {
				foundEnum = enumInstance;
				break;
			}
		}
		if (foundEnum == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreENCDisplayDepthUnits.values()");
		}
		return foundEnum;
	}
}
