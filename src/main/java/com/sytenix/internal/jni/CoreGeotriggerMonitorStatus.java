/*
 * Pairs each geotrigger monitor status with an integer code from 0 to 3, declared as STOPPED,
 * STARTING, STARTED, FAILEDTOSTART.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerMonitorStatus {
	STOPPED(0),
	STARTING(1),
	STARTED(2),
	FAILEDTOSTART(3);

	private final int mValue;

	CoreGeotriggerMonitorStatus(int value) {
		mValue = value;
	}

	/**
	 * A code outside 0 to 3, such as 4, throws UnsupportedOperationException.
	 */
	public static CoreGeotriggerMonitorStatus fromValue(int value) {
		CoreGeotriggerMonitorStatus enumValue = null;

		for (final CoreGeotriggerMonitorStatus item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerMonitorStatus.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
