/*
 * Holds one geotrigger kind, FENCEGEOTRIGGER, with integer code 0.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerType {
	FENCEGEOTRIGGER(0);

	private final int mValue;

	CoreGeotriggerType(int value) {
		mValue = value;
	}

	/**
	 * Only code 0 converts; any other code throws UnsupportedOperationException, so null is never
	 * returned.
	 */
	public static CoreGeotriggerType fromValue(int value) {
		CoreGeotriggerType enumValue = null;

		for (final CoreGeotriggerType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
