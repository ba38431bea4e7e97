/*
 * Assigns the six job states codes 0 to 5 in declaration order, from NOTSTARTED to CANCELING, and
 * maps codes back to states with fromValue.
 */
package com.sytenix.internal.jni;

/**
 * Status of a job.
 */
public enum CoreJobStatus {
	NOTSTARTED(0),
	   STARTED(1),
	   PAUSED(2),
	   SUCCEEDED(3),
	   FAILED(4),
	   CANCELING(5),
	;

	private final int mValue;

	CoreJobStatus(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(3) returns SUCCEEDED; codes below 0 or above 5 throw
	 * UnsupportedOperationException.
	 */
	public static CoreJobStatus fromValue(int value) {
		CoreJobStatus correctItem = null;
		for (CoreJobStatus item : CoreJobStatus.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreJobStatus.values()");
		}
		return correctItem;
	}

}
