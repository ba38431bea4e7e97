/*
 * Maps edit result kinds to native integers, with UNKNOWN at -1 and the two result types at 0 and
 * 1.
 */
package com.sytenix.internal.jni;


public enum CoreEditResultType {
	UNKNOWN(-1),
	FEATUREEDITRESULT(0),
	EDITRESULT(1);

	private final int mValue;

	private CoreEditResultType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * fromValue(-1) returns UNKNOWN rather than failing. Only values outside -1 to 1 throw
	 * UnsupportedOperationException.
	 */
	public static CoreEditResultType fromValue(int value) {
		CoreEditResultType foundEnum = null;
		for (CoreEditResultType enumInstance : CoreEditResultType.values()) {
			if (value == enumInstance.getValue()) {
				foundEnum = enumInstance;
				break;
			}
		}
		if (foundEnum == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreEditResultType.values()");
		}
		return foundEnum;
	}
}
