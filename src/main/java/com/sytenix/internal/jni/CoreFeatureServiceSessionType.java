/*
 * Translates feature-service session-type integers between native code and enum constants. A
 * linear scan in fromValue returns TRANSIENT for 0 and PERSISTENT for 1, and any other code throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureServiceSessionType
{
	TRANSIENT(0),

	PERSISTENT(1);

	private final int mValue;

	private CoreFeatureServiceSessionType(int value)
	{
		mValue = value;
	}

	public static CoreFeatureServiceSessionType fromValue(int value)
	{
		CoreFeatureServiceSessionType valueObj = null;
		for (CoreFeatureServiceSessionType entry : values())
		{
			if (value == entry.mValue)
			{
				valueObj = entry;
				break;
			}
		}
		if (valueObj == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureServiceSessionType.values()");
		}
		return valueObj;
	}

	public int getValue()
	{
		return mValue;
	}
}
