/*
 * Maps native integer codes for feature object kinds to enum constants and back. fromValue scans
 * values() in order: -1 gives UNKNOWN, 1 gives FEATURE, and a code such as 2 throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureObjectType
{
	UNKNOWN(-1),
	ARCGISFEATURE(0),
	FEATURE(1);

	private final int mValue;

	private CoreFeatureObjectType(int value)
	{
		mValue = value;
	}

	public static CoreFeatureObjectType fromValue(int value)
	{
		CoreFeatureObjectType valueObj = null;
		for (CoreFeatureObjectType entry : values())
		{
			if (value == entry.mValue)
			{
				valueObj = entry;
				break;
			}
		}
		if (valueObj == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureObjectType.values()");
		}
		return valueObj;
	}

	public int getValue()
	{
		return mValue;
	}
}
