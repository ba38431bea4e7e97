/*
 * Pairs each rendering mode with a fixed int code; getValue gives the code, and fromValue scans
 * values() to map a code back, throwing for any code that no constant carries.
 */
package com.sytenix.internal.jni;

/**
 * Mode for rendering graphics.
 */
public enum CoreGraphicsRenderingMode {
	DYNAMIC(0),
	 STATIC(1),
	;

	private final int mValue;

	CoreGraphicsRenderingMode(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * For example, fromValue(1) returns STATIC, while fromValue(2) matches nothing and throws
	 * UnsupportedOperationException.
	 */
	public static CoreGraphicsRenderingMode fromValue(int value) {
		CoreGraphicsRenderingMode correctItem = null;
		for (CoreGraphicsRenderingMode item : CoreGraphicsRenderingMode.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreGraphicsRenderingMode.values()");
		}
		return correctItem;
	}

}
