/*
 * Maps the two ENC area symbolization styles to the native codes 4 and 5 and converts back.
 */
package com.sytenix.internal.jni;


public enum CoreENCAreaSymbolizationType {
	PLAIN(4),
	SYMBOLIZED(5);

	private final int mValue;

	private CoreENCAreaSymbolizationType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Codes start at 4, so fromValue(0) or fromValue(1) throws UnsupportedOperationException.
	 */
	public static CoreENCAreaSymbolizationType fromValue(int value) {
		CoreENCAreaSymbolizationType foundEnum = null;
		for (CoreENCAreaSymbolizationType enumInstance : CoreENCAreaSymbolizationType.values()) {
			if (value == enumInstance.getValue()) {
				foundEnum = enumInstance;
				break;
			}
		}
		if (foundEnum == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreENCAreaSymbolizationType.values()");
		}
		return foundEnum;
	}
}
