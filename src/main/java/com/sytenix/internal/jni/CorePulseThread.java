package com.sytenix.internal.jni;

/**
 * Where the Pulse runs, as codes 0 and 1. No unknown constant exists, so fromValue throws for any
 * other code.
 */
public enum CorePulseThread {
	/**
	 * Use if you have specific thread scheduling requirements for your application concerning the Pulse.
	 */
	USERDEFINED(0),
	/**
	 * Use if the Pulse should run in the same thread used by the GeoView.
	 */
	USEGEOVIEW(1)
	;
	
	private final int mValue;
	
	CorePulseThread(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	public static CorePulseThread fromValue(final int tmpValue) {
		for (final CorePulseThread element : CorePulseThread.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePulseThread.values()");
	}
}
