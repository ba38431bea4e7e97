/*
 * Assigns each HTTP operation kind an int code, UNKNOWN at -1 and GET through RAWPOST at 0 to 3,
 * and converts between constant and code with getValue and fromValue.
 */
package com.sytenix.internal.jni;

/**
 * A type of HTTP operation
 */
public enum CoreHTTPOperation {
	UNKNOWN(-1),
	GET(0),
	   POST(1),
	   MULTIPARTPOST(2),
	   RAWPOST(3),
	;

	private final int mValue;

	CoreHTTPOperation(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue ;
	}

	/**
	 * fromValue(3) returns RAWPOST; a code that no constant holds, such as 4, throws
	 * UnsupportedOperationException.
	 */
	public static CoreHTTPOperation fromValue(int value) {
		CoreHTTPOperation correctItem = null;
		for (CoreHTTPOperation item : CoreHTTPOperation.values()) {
			if (value == item.mValue) {
				correctItem = item;
				break;
			}
		}
		if (correctItem == null) {
			throw new UnsupportedOperationException("Value "+value+" not found in CoreHTTPOperation.values()");
		}
		return correctItem;
	}

}
