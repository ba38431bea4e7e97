/*
 * Gives the four alignments codes 0 to 3 in declaration order, CENTER first and RIGHT last;
 * fromValue scans values() to recover the constant for a code.
 */
package com.sytenix.internal.jni;

/**
 * Horizontal alignment of text
 */
public enum CoreHorizontalAlignment {
	CENTER(0),
	   JUSTIFY(1),
	   LEFT(2),
	   RIGHT(3),
	;

	private final int mValue;

	CoreHorizontalAlignment(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(2) returns LEFT, because the codes follow this declaration order rather than
	 * alphabetical order; unmatched codes throw UnsupportedOperationException.
	 */
	public static CoreHorizontalAlignment fromValue(int value) {
		CoreHorizontalAlignment correctItem = null;
		for (CoreHorizontalAlignment item : CoreHorizontalAlignment.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreHorizontalAlignment.values()");
		}
		return correctItem;
	}

}
