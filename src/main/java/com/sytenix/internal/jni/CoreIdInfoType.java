/*
 * Maps IdInfo kinds to int codes, UNKNOWN at -1 and the other three at 0 to 2, with fromValue
 * reversing getValue by a linear search.
 */
package com.sytenix.internal.jni;

/**
 * The IdInfo type
 */
public enum CoreIdInfoType {
	UNKNOWN(-1),
	IDINFO(0),
	   MAPSERVICELAYERIDINFO(1),
	   FEATURESERVICELAYERIDINFO(2),
	;

	private final int mValue;

	CoreIdInfoType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(1) gives MAPSERVICELAYERIDINFO; a code such as 3 matches nothing and throws
	 * UnsupportedOperationException.
	 */
	public static CoreIdInfoType fromValue(int value) {
		CoreIdInfoType correctItem = null;
		for (CoreIdInfoType item : CoreIdInfoType.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreIdInfoType.values()");
		}
		return correctItem;
	}

}
