package com.sytenix.internal.jni;

/**
 * The type of media to display, available as image, bar chart, pie chart, line chart, etc. 
 */
public enum CorePopupMediaType {
	/**
	 * This media content type is unknown or has not been assigned.
	 */
	UNKNOWN(-1),
	/**
	 * Display image in popup
	 */
	IMAGE(0),
	/**
	 * Display data as a bar chart in popup
	 */
	BARCHART(1),
	/**
	 * Display data as a column chart in popup
	 */
	COLUMNCHART(2),
	/**
	 * Display data as a line chart in popup
	 */
	LINECHART(3),
	/**
	 * Display data as a pie chart in popup
	 */
	PIECHART(4)
	;
	
	/**
	 * UNKNOWN takes -1, so IMAGE has code 0 at ordinal 1. Each code is one less than its ordinal.
	 */
	private final int mValue;
	
	CorePopupMediaType(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Linear search over values(). Codes outside -1 to 4 throw rather than map to UNKNOWN.
	 */
	public static CorePopupMediaType fromValue(final int tmpValue) {
		for (final CorePopupMediaType element : CorePopupMediaType.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePopupMediaType.values()");
	}
}
