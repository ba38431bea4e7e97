package com.sytenix.internal.jni;

/**
 * The levels of sharing allowed for the portal group or item.
 */
public enum CorePortalAccess {
	/**
	 * The access level is unknown.
	 */
	UNKNOWN(-1),
	/**
	 * Only members of the organization, in which the portal group, item is shared with can access.
	 */
	ORGANIZATION(0),
	/**
	 * Only the owner can access the group or item.
	 */
	PRIVATE(1),
	/**
	 * Everyone, including anonymous users can access the group or item.
	 */
	PUBLIC(2),
	/**
	 * All members of the organization or members of sharing groups, for which the group or item
	 *  is shared with can access.
	 */
	SHARED(3)
	;
	
	/**
	 * Codes run from -1 (UNKNOWN) to 3 (SHARED). Each is one less than its ordinal, so ordinal()
	 * cannot stand in for the code.
	 */
	private final int mValue;
	
	CorePortalAccess(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Only -1 to 3 resolve. Any other code throws UnsupportedOperationException, including one
	 * that might mean a newly added access level.
	 */
	public static CorePortalAccess fromValue(final int tmpValue) {
		for (final CorePortalAccess element : CorePortalAccess.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePortalAccess.values()");
	}
}
