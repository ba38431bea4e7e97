/*
 * Gives job message severities int codes, UNKNOWN -1, INFO 0, WARNING 1 and ERROR 2; fromValue
 * turns a code back into its constant by scanning values().
 */
package com.sytenix.internal.jni;

/**
 * Severity of a job message.
 */
public enum CoreJobMessageSeverity {
	UNKNOWN(-1),
	INFO(0),
	   WARNING(1),
	   ERROR(2),
	;

	private final int mValue;

	CoreJobMessageSeverity(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * A code beyond the declared ones, such as 3, throws UnsupportedOperationException instead of
	 * mapping to UNKNOWN.
	 */
	public static CoreJobMessageSeverity fromValue(int value) {
		CoreJobMessageSeverity correctItem = null;
		for (CoreJobMessageSeverity item : CoreJobMessageSeverity.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreJobMessageSeverity.values()");
		}
		return correctItem;
	}

}
