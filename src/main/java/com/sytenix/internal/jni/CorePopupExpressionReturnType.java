/*
 * Pairs each Arcade expression return type with a fixed integer code, readable through getValue
 * and converted back by fromValue.
 */
package com.sytenix.internal.jni;

/**
 * Return type of the Arcade expression.
 */
public enum CorePopupExpressionReturnType {
	/**
	 * Unformatted string.
	 */
	STRING(0),
	/**
	 * Number.
	 */
	NUMBER(1),
	/**
	 * Dictionary result from Arcade.
	 */
	DICTIONARY(2)
	;
	
	private final int mValue;
	
	CorePopupExpressionReturnType(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Scans values() in order; 2 gives DICTIONARY, while any code outside 0 to 2, such as -1,
	 * throws.
	 */
	public static CorePopupExpressionReturnType fromValue(final int tmpValue) {
		for (final CorePopupExpressionReturnType element : CorePopupExpressionReturnType.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePopupExpressionReturnType.values()");
	}
}
