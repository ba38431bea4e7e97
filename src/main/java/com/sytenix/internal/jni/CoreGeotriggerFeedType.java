/*
 * Holds a single feed kind, LOCATIONGEOTRIGGERFEED, with integer code 0.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerFeedType {
	LOCATIONGEOTRIGGERFEED(0);

	private final int mValue;

	CoreGeotriggerFeedType(int value) {
		mValue = value;
	}

	/**
	 * Because only one constant exists, only a code of 0 converts; every other code throws
	 * UnsupportedOperationException.
	 */
	public static CoreGeotriggerFeedType fromValue(int value) {
		CoreGeotriggerFeedType enumValue = null;

		for (final CoreGeotriggerFeedType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerFeedType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
