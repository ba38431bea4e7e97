package com.sytenix.internal.jni;

/**
 * Format information for a date field.
 */
public enum CorePopupDateFormat {
	/**
	 * No current date format or date format is unknown.
	 */
	UNKNOWN(-1),
	DAYSHORTMONTHYEAR(0),
	/**
	 * ex: February 5, 2023.
	 */
	LONGDATE(1),
	/**
	 * ex: February 05, 2023.
	 */
	LONGMONTHDAYYEAR(2),
	/**
	 * ex: January 2023.
	 */
	LONGMONTHYEAR(3),
	/**
	 * ex: 2/5/2023.
	 */
	SHORTDATE(4),
	SHORTDATELE(5),
	SHORTDATELELONGTIME(6),
	SHORTDATELELONGTIME24(7),
	SHORTDATELESHORTTIME(8),
	SHORTDATELESHORTTIME24(9),
	/**
	 * ex: 2/5/2023 3:04:05 AM.
	 */
	SHORTDATELONGTIME(10),
	/**
	 * ex: 2/5/2023 03:04:05.
	 */
	SHORTDATELONGTIME24(11),
	/**
	 * ex: 2/5/2023 3:04 AM.
	 */
	SHORTDATESHORTTIME(12),
	/**
	 * ex: 2/5/2023 03:04.
	 */
	SHORTDATESHORTTIME24(13),
	/**
	 * ex: 2/2023.
	 */
	SHORTMONTHYEAR(14),
	/**
	 * ex: 2023.
	 */
	YEAR(15)
	;
	
	/**
	 * Each format keeps an explicit code that is not its ordinal(). UNKNOWN holds -1, so
	 * DAYSHORTMONTHYEAR has ordinal 1 but code 0.
	 */
	private final int mValue;
	
	CorePopupDateFormat(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Maps a code back to its constant. Any code outside -1 to 15 throws
	 * UnsupportedOperationException; it is not mapped to UNKNOWN.
	 */
	public static CorePopupDateFormat fromValue(final int tmpValue) {
		for (final CorePopupDateFormat element : CorePopupDateFormat.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePopupDateFormat.values()");
	}
}
