/*
 * Pairs each geoprocessing execution mode with an integer code; UNKNOWN holds -1 and the two modes
 * hold 0 and 1.
 */
package com.sytenix.internal.jni;

public enum CoreGeoprocessingExecutionType {
	UNKNOWN(-1),
	ASYNCHRONOUSSUBMIT(0),
	SYNCHRONOUSEXECUTE(1);

	private final int mValue;

	CoreGeoprocessingExecutionType(int value) {
		mValue = value;
	}

	/**
	 * A linear search over values(); a code such as 2 matches nothing and throws
	 * UnsupportedOperationException.
	 */
	public static CoreGeoprocessingExecutionType fromValue(int value) {
		CoreGeoprocessingExecutionType enumValue = null;

		for (final CoreGeoprocessingExecutionType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingExecutionType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
