/*
 * Converts feature request-mode integers used by native code to enum constants, and getValue
 * converts them back. Codes 0 to 3 map in declaration order, from UNDEFINED to MANUALCACHE.
 * fromValue throws UnsupportedOperationException for anything else, such as 4.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureRequestMode
{
	UNDEFINED(0),
	ONINTERACTIONCACHE(1),
	ONINTERACTIONNOCACHE(2),
	MANUALCACHE(3);

	private final int mValue;

	private CoreFeatureRequestMode(int value)
	{
		mValue = value;
	}

	public static CoreFeatureRequestMode fromValue(int value)
	{
		CoreFeatureRequestMode valueObj = null;
		for (CoreFeatureRequestMode entry : values())
		{
			if (value == entry.mValue)
			{
				valueObj = entry;
				break;
			}
		}
		if (valueObj == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRequestMode.values()");
		}
		return valueObj;
	}

	public int getValue()
	{
		return mValue;
	}
}
