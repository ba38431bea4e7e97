/*
 * Gives the seven label positions int codes 0 to 6 in declaration order; getValue reads a code,
 * and fromValue turns a code back into its constant by a linear scan of values().
 */
package com.sytenix.internal.jni;

/**
 * Specifies the grid label position
 */
public enum CoreGridLabelPosition {
	GEOGRAPHIC(0),
	   BOTTOMLEFT(1),
	   BOTTOMRIGHT(2),
	   TOPLEFT(3),
	   TOPRIGHT(4),
	   CENTER(5),
	   ALLSIDES(6),
	;

	private final int mValue;

	CoreGridLabelPosition(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(4) yields TOPRIGHT; a code outside 0 to 6, such as 7, leaves correctItem null and
	 * throws UnsupportedOperationException.
	 */
	public static CoreGridLabelPosition fromValue(int value) {
		CoreGridLabelPosition correctItem = null;
		for (CoreGridLabelPosition item : CoreGridLabelPosition.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreGridLabelPosition.values()");
		}
		return correctItem;
	}

}
