/*
 * Holds one notification info kind, FENCEGEOTRIGGERNOTIFICATIONINFO, with integer code 0.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerNotificationInfoType {
	FENCEGEOTRIGGERNOTIFICATIONINFO(0);

	private final int mValue;

	CoreGeotriggerNotificationInfoType(int value) {
		mValue = value;
	}

	/**
	 * With a single constant the loop checks one value: 0 returns FENCEGEOTRIGGERNOTIFICATIONINFO
	 * and any other code throws UnsupportedOperationException.
	 */
	public static CoreGeotriggerNotificationInfoType fromValue(int value) {
		CoreGeotriggerNotificationInfoType enumValue = null;

		for (final CoreGeotriggerNotificationInfoType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerNotificationInfoType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
