package com.sytenix.internal.jni;

/**
 * The type of sublayer that occurs in a MapService.
 */
public enum CoreArcGISMapServiceSublayerType {
  /**
   * The type of sublayer is unknown.
   */
  UNKNOWN(-1),

  /**
   * The type of sublayer is a feature layer.
   */
  FEATURELAYER(0),

  /**
   * The type of sublayer is a table.
   */
  TABLE(1),

  /**
   * The type of sublayer is a group layer.
   */
  GROUPLAYER(2),

  /**
   * The type of sublayer is a raster layer.
   */
  RASTERLAYER(3),

  /**
   * The type of sublayer is a network analysis layer.
   */
  NETWORKANALYSISLAYER(4);

  private final int mValue;
  CoreArcGISMapServiceSublayerType(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * A zero code is FEATURELAYER, and UNKNOWN is -1. A code not listed throws
   * UnsupportedOperationException rather than returning UNKNOWN, so callers must handle that
   * exception.
   */
  public static CoreArcGISMapServiceSublayerType fromValue(final int value) {
    for (CoreArcGISMapServiceSublayerType e : CoreArcGISMapServiceSublayerType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISMapServiceSublayerType.values()");
  }
}
