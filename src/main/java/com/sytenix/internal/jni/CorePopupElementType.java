package com.sytenix.internal.jni;

/**
 * The type indicator for CorePopupElement.
 */
public enum CorePopupElementType {
	/**
	 * The type of the element is unknown or unsupported.
	 */
	UNKNOWN(-1),
	/**
	 * Display static text in popup
	 */
	TEXTPOPUPELEMENT(0),
	FIELDSPOPUPELEMENT(1),
	MEDIAPOPUPELEMENT(2),
	/**
	 * Display attachments in popup
	 */
	ATTACHMENTSPOPUPELEMENT(3),
	/**
	 * Display the result of an Arcade expression
	 */
	EXPRESSIONPOPUPELEMENT(4),
	RELATIONSHIPPOPUPELEMENT(5),
	/**
	 * Display an unsupported element.
	 */
	UNSUPPORTEDPOPUPELEMENT(6)
	;
	
	/**
	 * Codes run from -1 to 6 and are one less than each ordinal, so conversion must go through
	 * getValue and fromValue, never ordinal().
	 */
	private final int mValue;
	
	CorePopupElementType(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * A code with no constant, such as 7, throws here. It does not fall back to UNKNOWN or
	 * UNSUPPORTEDPOPUPELEMENT.
	 */
	public static CorePopupElementType fromValue(final int tmpValue) {
		for (final CorePopupElementType element : CorePopupElementType.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePopupElementType.values()");
	}
}
