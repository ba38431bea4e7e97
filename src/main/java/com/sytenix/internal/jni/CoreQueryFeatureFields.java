package com.sytenix.internal.jni;

/**
 * The query parameters for specifying whether or not to populate the attribute 
 * fields of the returned features.
 */
public enum CoreQueryFeatureFields {
	/**
	 * If this query parameter is set, the returned feature set
	 *  will only contain IDs. 
	 */
	IDSONLY(0),
	/**
	 * If this query parameter is set, only a minimal set of fields, such as the Object ID
	 *  field and required fields, will be populated.
	 */
	MINIMUM(1),
	/**
	 * If this query parameter is set, fields for all the attributes will be loaded into memory. 
	 */
	LOADALL(2)
	;
	
	/**
	 * Codes 0 to 2 equal the ordinals, with IDSONLY at 0 and LOADALL at 2. Lookups compare mValue
	 * only.
	 */
	private final int mValue;
	
	CoreQueryFeatureFields(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * There is no unknown constant, so a code other than 0, 1 or 2 throws
	 * UnsupportedOperationException.
	 */
	public static CoreQueryFeatureFields fromValue(final int tmpValue) {
		for (final CoreQueryFeatureFields element : CoreQueryFeatureFields.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CoreQueryFeatureFields.values()");
	}
}
