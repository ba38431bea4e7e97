/*
 * Maps join kinds to int codes, UNKNOWN -1, INNERJOIN 0 and LEFTOUTERJOIN 1, with fromValue
 * reversing getValue by a linear scan.
 */
package com.sytenix.internal.jni;

/**
 * Defines how to interpret associated table records when performing a join.
 */
public enum CoreJoinType {
	UNKNOWN(-1),
	INNERJOIN(0),
	   LEFTOUTERJOIN(1),
	;

	private final int mValue;

	CoreJoinType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(1) returns LEFTOUTERJOIN; a code like 2 matches nothing and throws
	 * UnsupportedOperationException.
	 */
	public static CoreJoinType fromValue(int value) {
		CoreJoinType correctItem = null;
		for (CoreJoinType item : CoreJoinType.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreJoinType.values()");
		}
		return correctItem;
	}

}
