/*
 * Maps item kinds to int codes, UNKNOWN at -1, PORTALITEM at 0 and LOCALITEM at 1, and converts
 * codes back to constants with fromValue.
 */
package com.sytenix.internal.jni;

/**
 * The type of Item
 */
public enum CoreItemType {
	UNKNOWN(-1),
	PORTALITEM(0),
	   LOCALITEM(1),
	;

	private final int mValue;

	CoreItemType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(-1) returns UNKNOWN, while fromValue(2) matches no constant and throws
	 * UnsupportedOperationException.
	 */
	public static CoreItemType fromValue(int value) {
		CoreItemType correctItem = null;
		for (CoreItemType item : CoreItemType.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreItemType.values()");
		}
		return correctItem;
	}

}
