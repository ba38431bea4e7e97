/*
 * Gives the two message sources their codes, 0 for CLIENT and 1 for SERVICE; getValue and
 * fromValue convert between constant and code.
 */
package com.sytenix.internal.jni;

/**
 * Source of a job message.
 */
public enum CoreJobMessageSource {
	CLIENT(0),
	   SERVICE(1),
	;

	private final int mValue;

	CoreJobMessageSource(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * Any code other than 0 or 1 matches no constant and throws UnsupportedOperationException,
	 * because this enum has no UNKNOWN fallback.
	 */
	public static CoreJobMessageSource fromValue(int value) {
		CoreJobMessageSource correctItem = null;
		for (CoreJobMessageSource item : CoreJobMessageSource.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreJobMessageSource.values()");
		}
		return correctItem;
	}

}
