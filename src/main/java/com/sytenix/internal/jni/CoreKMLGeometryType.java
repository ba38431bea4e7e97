/*
 * Maps KML geometry kinds to int codes, UNKNOWN at -1 and POINT, POLYLINE, POLYGON and MODEL at 0
 * to 3; fromValue inverts getValue by scanning values().
 */
package com.sytenix.internal.jni;

/**
 * Geometry types found in a KmlDataset.
 */
public enum CoreKMLGeometryType {
	UNKNOWN(-1),
	POINT(0),
	   POLYLINE(1),
	   POLYGON(2),
	   MODEL(3),
	;

	private final int mValue;

	CoreKMLGeometryType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(3) returns MODEL; a code such as 4 matches no constant and throws
	 * UnsupportedOperationException.
	 */
	public static CoreKMLGeometryType fromValue(int value) {
		CoreKMLGeometryType correctItem = null;
		for (CoreKMLGeometryType item : CoreKMLGeometryType.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreKMLGeometryType.values()");
		}
		return correctItem;
	}

}
