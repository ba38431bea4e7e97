/*
 * Pairs the three ENC color schemes with the native integers 1 to 3 and converts back.
 */
package com.sytenix.internal.jni;


public enum CoreENCColorScheme {
	DAY(1),
	DUSK(2),
	NIGHT(3);

	private final int mValue;

	private CoreENCColorScheme(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Scans values() in order. Input such as 0 or 4 throws UnsupportedOperationException.
	 */
	public static CoreENCColorScheme fromValue(int value) {
		CoreENCColorScheme foundEnum = null;
		for (CoreENCColorScheme enumInstance : CoreENCColorScheme.values()) {
			if (value == enumInstance.getValue()) {
				foundEnum = enumInstance;
				break;
			}
		}
		if (foundEnum == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreENCColorScheme.values()");
		}
		return foundEnum;
	}
}
