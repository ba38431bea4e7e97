/*
 * Pairs each offset join style with an integer code from 0 to 3.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryOffsetType {
	MITERED(0),
	BEVELLED(1),
	ROUNDED(2),
	SQUARED(3);

	private final int mValue;

	CoreGeometryOffsetType(int value) {
		mValue = value;
	}

	/**
	 * Scans values() in declaration order for a matching code; any code outside 0 to 3 throws
	 * UnsupportedOperationException instead of returning null.
	 */
	public static CoreGeometryOffsetType fromValue(int value) {
		CoreGeometryOffsetType enumValue = null;

		for (final CoreGeometryOffsetType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryOffsetType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
