/*
 * Pairs the two ENC point symbolization styles with the native codes 1 and 2 and converts back.
 */
package com.sytenix.internal.jni;


public enum CoreENCPointSymbolizationType {
	PAPERCHART(1),
	SIMPLIFIED(2);

	private final int mValue;

	private CoreENCPointSymbolizationType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Linear scan over values(). fromValue(2) returns SIMPLIFIED, and 0 or 3 throws
	 * UnsupportedOperationException.
	 */
	public static CoreENCPointSymbolizationType fromValue(int value) {
		CoreENCPointSymbolizationType foundEnum = null;
		for (CoreENCPointSymbolizationType enumInstance : CoreENCPointSymbolizationType.values()) {
			if (value == enumInstance.getValue()) {
				foundEnum = enumInstance;
				break;
			}
		}
		if (foundEnum == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreENCPointSymbolizationType.values()");
		}
		return foundEnum;
	}
}
