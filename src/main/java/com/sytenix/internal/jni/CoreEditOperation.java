/*
 * Maps edit operations to native integers, with UNKNOWN at -1 and ADD, UPDATE and DELETE at 0 to
 * 2.
 */
package com.sytenix.internal.jni;


public enum CoreEditOperation {
	UNKNOWN(-1),
	ADD(0),
	UPDATE(1),
	DELETE(2);

	private final int mValue;

	private CoreEditOperation(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * fromValue(-1) returns UNKNOWN. Only values outside -1 to 2 throw
	 * UnsupportedOperationException.
	 */
	public static CoreEditOperation fromValue(int value) {
		CoreEditOperation foundEnum = null;
		for (CoreEditOperation enumInstance : CoreEditOperation.values()) {
			if (value == enumInstance.getValue()) {
				foundEnum = enumInstance;
				break;
			}
		}
		if (foundEnum == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreEditOperation.values()");
		}
		return foundEnum;
	}
}
