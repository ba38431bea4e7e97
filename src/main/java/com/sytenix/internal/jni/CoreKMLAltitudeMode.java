/*
 * Gives altitude modes int codes, UNKNOWN at -1 and CLAMPTOGROUND, RELATIVETOGROUND and ABSOLUTE
 * at 0 to 2; fromValue searches values() to convert a code back.
 */
package com.sytenix.internal.jni;

/**
 * Options to describe absolute and relative altitudes.
 */
public enum CoreKMLAltitudeMode {
	UNKNOWN(-1),
	CLAMPTOGROUND(0),
	   RELATIVETOGROUND(1),
	   ABSOLUTE(2),
	;

	private final int mValue;

	CoreKMLAltitudeMode(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(2) gives ABSOLUTE; any code outside -1 to 2 throws UnsupportedOperationException.
	 */
	public static CoreKMLAltitudeMode fromValue(int value) {
		CoreKMLAltitudeMode correctItem = null;
		for (CoreKMLAltitudeMode item : CoreKMLAltitudeMode.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreKMLAltitudeMode.values()");
		}
		return correctItem;
	}

}
