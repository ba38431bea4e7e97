/*
 * Maps native feature-table type codes to enum constants. Codes run with no gaps from -1 for
 * UNKNOWN to 7 for OGCFEATURECOLLECTIONTABLE. fromValue finds the match by scanning values(), so 3
 * gives FEATURECOLLECTIONTABLE, while 8 or -2 throws UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public enum CoreFeatureTableType
{
	UNKNOWN(-1),
	FEATURETABLE(0),
	SERVICEFEATURETABLE(1),
	GEODATABASEFEATURETABLE(2),
	FEATURECOLLECTIONTABLE(3),
	SHAPEFILEFEATURETABLE(4),
	GEOPACKAGEFEATURETABLE(5),
	WFSFEATURETABLE(6),
	OGCFEATURECOLLECTIONTABLE(7);

	private final int mValue;

	private CoreFeatureTableType(int value)
	{
		mValue = value;
	}

	public static CoreFeatureTableType fromValue(int value)
	{
		CoreFeatureTableType valueObj = null;
		for (CoreFeatureTableType entry : values())
		{
			if (value == entry.mValue)
			{
				valueObj = entry;
				break;
			}
		}
		if (valueObj == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTableType.values()");
		}
		return valueObj;
	}

	public int getValue()
	{
		return mValue;
	}
}
