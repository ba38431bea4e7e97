package com.sytenix.internal.jni;

/**
 * The analysis type.
 */
public enum CoreAnalysisType {
  /**
   * Unknown analysis type.
   */
  UNKNOWN(-1),

  /**
   * Viewshed from a location.
   */
  LOCATIONVIEWSHED(1),

  /**
   * Line of sight from a location.
   */
  LOCATIONLINEOFSIGHT(2),

  /**
   * Viewshed from a GeoElement.
   */
  GEOELEMENTVIEWSHED(3),

  /**
   * Line of sight from a GeoElement.
   */
  GEOELEMENTLINEOFSIGHT(4),

  /**
   * Distance measurement from a location.
   */
  LOCATIONDISTANCEMEASUREMENT(5);

  private final int mValue;
  CoreAnalysisType(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * Codes are not contiguous: there is no 0, and UNKNOWN is -1. Any code not listed, including 0,
   * throws UnsupportedOperationException.
   */
  public static CoreAnalysisType fromValue(final int value) {
    for (CoreAnalysisType e : CoreAnalysisType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreAnalysisType.values()");
  }
}
