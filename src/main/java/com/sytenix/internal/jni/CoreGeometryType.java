/*
 * Pairs each geometry kind with an integer code, with UNKNOWN held at -1.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryType {
	UNKNOWN(-1),
	POINT(1),
	ENVELOPE(2),
	POLYLINE(3),
	POLYGON(4),
	MULTIPOINT(5);

	private final int mValue;

	CoreGeometryType(int value) {
		mValue = value;
	}

	/**
	 * No constant uses 0, so fromValue(0) throws UnsupportedOperationException, while
	 * fromValue(-1) returns UNKNOWN.
	 */
	public static CoreGeometryType fromValue(int value) {
		CoreGeometryType enumValue = null;

		for (final CoreGeometryType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
