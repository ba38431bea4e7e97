package com.sytenix.internal.jni;

public enum CoreRelationshipCardinality {
	/**
	 * Relationship does not have a cardinality set.
	 */
	UNKNOWN(-1),
	/**
	 * The relationship is many-to-many.
	 */
	MANYTOMANY(0),
	/**
	 * The relationship is one-to-many.
	 */
	ONETOMANY(1),
	/**
	 * The relationship is one-to-one.
	 */
	ONETOONE(2)
	;
	
	/**
	 * UNKNOWN holds -1 for a relationship with no cardinality set. MANYTOMANY is code 0 at ordinal
	 * 1.
	 */
	private final int mValue;
	
	CoreRelationshipCardinality(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Codes outside -1 to 2 throw UnsupportedOperationException instead of returning UNKNOWN.
	 */
	public static CoreRelationshipCardinality fromValue(final int tmpValue) {
		for (final CoreRelationshipCardinality element : CoreRelationshipCardinality.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CoreRelationshipCardinality.values()");
	}
}
