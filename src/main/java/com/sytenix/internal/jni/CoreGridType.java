/*
 * Maps grid types to int codes, with UNKNOWN at -1 and the other four at 0 to 3; fromValue inverts
 * getValue by scanning values().
 */
package com.sytenix.internal.jni;

/**
 * Specifies the type of grid to display
 */
public enum CoreGridType {
	UNKNOWN(-1),
	LATITUDELONGITUDEGRID(0),
	   UTMGRID(1),
	   MGRSGRID(2),
	   USNGGRID(3),
	;

	private final int mValue;

	CoreGridType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * Here -1 is a real code and returns UNKNOWN; only codes that no constant holds, such as 4,
	 * throw UnsupportedOperationException.
	 */
	public static CoreGridType fromValue(int value) {
		CoreGridType correctItem = null;
		for (CoreGridType item : CoreGridType.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreGridType.values()");
		}
		return correctItem;
	}

}
