/*
 * Pairs the NORMAL and RANDOM color modes with codes 0 and 1; getValue returns a mode's code, and
 * fromValue finds the mode for a code.
 */
package com.sytenix.internal.jni;

public enum CoreKMLColorMode {
	NORMAL(0),
	   RANDOM(1),
	;

	private final int mValue;

	CoreKMLColorMode(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * Codes other than 0 and 1 throw UnsupportedOperationException, because the scan over values()
	 * finds no match.
	 */
	public static CoreKMLColorMode fromValue(int value) {
		CoreKMLColorMode correctItem = null;
		for (CoreKMLColorMode item : CoreKMLColorMode.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreKMLColorMode.values()");
		}
		return correctItem;
	}

}
