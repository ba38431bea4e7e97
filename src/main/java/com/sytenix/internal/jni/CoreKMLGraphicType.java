package com.sytenix.internal.jni;

/**
 * Codes are not ordinals: UNKNOWN has code -1 but ordinal 0, so conversions must use getValue.
 */
public enum CoreKMLGraphicType {
	/** Unknown geometry */
	UNKNOWN (-1),
	/** No geometry */
	NONE (0),
	/** Point geometry */
	POINT (1),
	/** Polyline geometry */
	POLYLINE (2),
	/** Polygon geometry */
	POLYGON (3),
	/** Extruded point geometry */
	EXTRUDEDPOINT (4),
	/** Extruded polyline geometry */
	EXTRUDEDPOLYLINE (5),
	/** Extruded polygon geometry */
	EXTRUDEDPOLYGON (6),
	/** Model geometry */
	MODEL (7),
	/** Multigeometry */
	MULTIGEOMETRY (8);

  CoreKMLGraphicType(int value) {
			mValue = value;
		}

  /**
   * An unmatched code such as 9 throws UnsupportedOperationException instead of mapping to
   * UNKNOWN.
   */
  public static CoreKMLGraphicType fromValue(int value)
  {
      for(CoreKMLGraphicType me : CoreKMLGraphicType.values())
      {
          if(value == me.getValue()) return me;
      }
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGraphicType.values()");
  }


  public int getValue() {
			return mValue;
		}

  private final int mValue;
  
}
