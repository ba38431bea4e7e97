/*
 * Binds the three visibility modes to codes 0, 1 and 2; getValue gives a mode's code, and
 * fromValue finds the mode for a code by walking values().
 */
package com.sytenix.internal.jni;

/**
 * Specifies group visibility.
 */
public enum CoreGroupVisibilityMode {
	INDEPENDENT(0),
	   INHERITED(1),
	   EXCLUSIVE(2),
	;

	private final int mValue;

	CoreGroupVisibilityMode(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * Any code other than 0 to 2, for example -1, ends the loop with no match and throws
	 * UnsupportedOperationException.
	 */
	public static CoreGroupVisibilityMode fromValue(int value) {
		CoreGroupVisibilityMode correctItem = null;
		for (CoreGroupVisibilityMode item : CoreGroupVisibilityMode.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreGroupVisibilityMode.values()");
		}
		return correctItem;
	}

}
