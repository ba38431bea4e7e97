/*
 * Pairs each geoprocessing linear unit with an integer code; UNKNOWN is -1 and the units run from
 * 0 to 10 with no gaps.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingLinearUnits {
	UNKNOWN(-1),
	CENTIMETER(0),
	DECIMETER(1),
	KILOMETER(2),
	METER(3),
	MILLIMETER(4),
	POINT(5),
	USNAUTICALMILE(6),
	USSURVEYFOOT(7),
	USSURVEYINCH(8),
	USSURVEYMILE(9),
	USSURVEYYARD(10);

	private final int mValue;

	CoreGeoprocessingLinearUnits(int value) {
		mValue = value;
	}

	/**
	 * Scans values() for the code, so fromValue(3) returns METER and fromValue(11) throws
	 * UnsupportedOperationException.
	 */
	public static CoreGeoprocessingLinearUnits fromValue(int value) {
		CoreGeoprocessingLinearUnits enumValue = null;

		for (final CoreGeoprocessingLinearUnits item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingLinearUnits.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
