/*
 * Maps native feature-reduction type codes to enum constants. Only code 1,
 * CLUSTERINGFEATUREREDUCTION, exists, so fromValue(1) returns it and any other code, including 0,
 * throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureReductionType
{
	CLUSTERINGFEATUREREDUCTION(1);

	private final int mValue;

	private CoreFeatureReductionType(int value)
	{
		mValue = value;
	}

	public static CoreFeatureReductionType fromValue(int value)
	{
		CoreFeatureReductionType valueObj = null;
		for (CoreFeatureReductionType entry : values())
		{
			if (value == entry.mValue)
			{
				valueObj = entry;
				break;
			}
		}
		if (valueObj == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureReductionType.values()");
		}
		return valueObj;
	}

	public int getValue()
	{
		return mValue;
	}
}
