package com.sytenix.internal.jni;

/**
 * Describes the type of constraint violation.
 */
public enum CoreRelationshipConstraintViolationType {
	/**
	 * There are no constraint violations.
	 */
	NONE(0),
	/**
	 * The relationship cardinality is violated.
	 */
	CARDINALITY(1),
	/**
	 * Key field value is invalid.
	 */
	ORPHANED(2)
	;
	
	/**
	 * Code 0, NONE, is a valid result meaning no violation; it is not an unset or error marker.
	 */
	private final int mValue;
	
	CoreRelationshipConstraintViolationType(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * There is no unknown constant, so a code other than 0, 1 or 2 throws
	 * UnsupportedOperationException.
	 */
	public static CoreRelationshipConstraintViolationType fromValue(final int tmpValue) {
		for (final CoreRelationshipConstraintViolationType element : CoreRelationshipConstraintViolationType.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CoreRelationshipConstraintViolationType.values()");
	}
}
