/*
 * Maps each dynamic-entity data-source kind to the integer that native code uses, 0 or 1, and back
 * again.
 */
package com.sytenix.internal.jni;


public enum CoreDynamicEntityDataSourceType {
	ARCGISSTREAMSERVICE(0),
	DYNAMICENTITYDATASOURCE(1);

	private final int mValue;

	private CoreDynamicEntityDataSourceType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Scans values() in order. Any other int, for example 2, throws UnsupportedOperationException
	 * instead of returning null.
	 */
	public static CoreDynamicEntityDataSourceType fromValue(int value) {
		CoreDynamicEntityDataSourceType foundEnum = null;
		for (CoreDynamicEntityDataSourceType enumInstance : CoreDynamicEntityDataSourceType.values()) {
			if (value == enumInstance.getValue()) {
				foundEnum = enumInstance;
				break;
			}
		}
		if (foundEnum == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreDynamicEntityDataSourceType.values()");
		}
		return foundEnum;
	}
}
