/*
 * Pairs the mouse, touch and stylus device kinds with codes 0, 1 and 2; getValue returns a code,
 * and fromValue searches values() for the matching kind.
 */
package com.sytenix.internal.jni;

/**
 * The types of interaction devices.
 */
public enum CoreInteractionDeviceType {
	MOUSE(0),
	   TOUCH(1),
	   STYLUS(2),
	;

	private final int mValue;

	CoreInteractionDeviceType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * A code outside 0 to 2 leaves correctItem null and triggers UnsupportedOperationException
	 * rather than returning null.
	 */
	public static CoreInteractionDeviceType fromValue(int value) {
		CoreInteractionDeviceType correctItem = null;
		for (CoreInteractionDeviceType item : CoreInteractionDeviceType.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreInteractionDeviceType.values()");
		}
		return correctItem;
	}

}
