/*
 * Pairs each geoprocessing parameter kind with an integer code from 0 to 10;
 * GEOPROCESSINGUNKNOWNPARAMETER takes code 10 rather than -1 as in some sibling enums.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingParameterType {
	GEOPROCESSINGBOOLEAN(0),
	GEOPROCESSINGDATAFILE(1),
	GEOPROCESSINGDATE(2),
	GEOPROCESSINGDOUBLE(3),
	GEOPROCESSINGFEATURES(4),
	GEOPROCESSINGLINEARUNIT(5),
	GEOPROCESSINGLONG(6),
	GEOPROCESSINGMULTIVALUE(7),
	GEOPROCESSINGRASTER(8),
	GEOPROCESSINGSTRING(9),
	GEOPROCESSINGUNKNOWNPARAMETER(10);

	private final int mValue;

	CoreGeoprocessingParameterType(int value) {
		mValue = value;
	}

	/**
	 * Walks values() until a constant's code equals the argument; fromValue(4) gives
	 * GEOPROCESSINGFEATURES, and an unmatched code throws UnsupportedOperationException.
	 */
	public static CoreGeoprocessingParameterType fromValue(int value) {
		CoreGeoprocessingParameterType enumValue = null;

		for (final CoreGeoprocessingParameterType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
