/*
 * Pairs the two hardware resource options, RECYCLE and SAVE, with integer codes 0 and 1.
 */
package com.sytenix.internal.jni;

public enum CoreGraphicsHardwareResources {
	RECYCLE(0),
	SAVE(1);

	private final int mValue;

	CoreGraphicsHardwareResources(int value) {
		mValue = value;
	}

	/**
	 * A linear scan over values(); a code other than 0 or 1 throws UnsupportedOperationException.
	 */
	public static CoreGraphicsHardwareResources fromValue(int value) {
		CoreGraphicsHardwareResources enumValue = null;

		for (final CoreGraphicsHardwareResources item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicsHardwareResources.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
