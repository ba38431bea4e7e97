package com.sytenix.internal.jni;

/**
 * The type of string field to display, available as single-line, multi-line or rich text.
 */
public enum CorePopupStringFieldOption {
	/**
	 * The option is unknown.
	 */
	UNKNOWN(-1),
	/**
	 * Input a single line of text
	 */
	SINGLELINE(0),
	/**
	 * Input multiple lines of text
	 */
	MULTILINE(1),
	/**
	 * Display a rich text editor experience.
	 */
	RICHTEXT(2)
	;
	
	/**
	 * UNKNOWN holds -1, so SINGLELINE has code 0 and ordinal 1. Always convert through the code,
	 * not ordinal().
	 */
	private final int mValue;
	
	CorePopupStringFieldOption(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Any code other than -1, 0, 1 or 2 throws UnsupportedOperationException instead of returning
	 * UNKNOWN.
	 */
	public static CorePopupStringFieldOption fromValue(final int tmpValue) {
		for (final CorePopupStringFieldOption element : CorePopupStringFieldOption.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePopupStringFieldOption.values()");
	}
}
