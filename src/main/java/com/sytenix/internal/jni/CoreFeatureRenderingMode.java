/*
 * Converts rendering-mode integers exchanged with native code to enum constants. fromValue scans
 * values(): 0, 1 and 2 map to AUTOMATIC, STATIC and DYNAMIC, and any other integer throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureRenderingMode
{
	AUTOMATIC(0),
	STATIC(1),
	DYNAMIC(2);

	private final int mValue;

	private CoreFeatureRenderingMode(int value)
	{
		mValue = value;
	}

	public static CoreFeatureRenderingMode fromValue(int value)
	{
		CoreFeatureRenderingMode valueObj = null;
		for (CoreFeatureRenderingMode entry : values())
		{
			if (value == entry.mValue)
			{
				valueObj = entry;
				break;
			}
		}
		if (valueObj == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRenderingMode.values()");
		}
		return valueObj;
	}

	public int getValue()
	{
		return mValue;
	}
}
