/*
 * Pairs the two geoprocessing parameter directions with integer codes, INPUT as 0 and OUTPUT as 1.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingParameterDirection {
	INPUT(0),
	OUTPUT(1);

	private final int mValue;

	CoreGeoprocessingParameterDirection(int value) {
		mValue = value;
	}

	/**
	 * Any code other than 0 or 1 throws UnsupportedOperationException, so callers never get a null
	 * result.
	 */
	public static CoreGeoprocessingParameterDirection fromValue(int value) {
		CoreGeoprocessingParameterDirection enumValue = null;

		for (final CoreGeoprocessingParameterDirection item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterDirection.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
