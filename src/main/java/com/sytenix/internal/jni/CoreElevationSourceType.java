/*
 * Maps integer codes for elevation source kinds to enum constants and back, with fromValue doing a
 * linear search over values() and getValue returning the stored code.
 */
package com.sytenix.internal.jni;

public enum CoreElevationSourceType {
  UNKNOWN(0),
  /*Represents an ArcGIS Tile as an elevation source */
  ARCGISTILEDELEVATIONSOURCE(1),
  /*Represents a Raster as an Elevation Source */
  RASTERELEVATIONSOURCE(2),
  ;
  public static CoreElevationSourceType fromValue(final int value) {
    CoreElevationSourceType returnedEnumValue = null;
    for (CoreElevationSourceType enumValue : CoreElevationSourceType.values()) {
      if (value == enumValue.getValue()) {
        returnedEnumValue = enumValue;
        break;
      }
    }
    // An unmatched code, such as 3, leaves the result null and throws instead of returning null.
    if (null == returnedEnumValue) {
      throw new UnsupportedOperationException(
              "Value " + value + " not found in CoreElevationSourceType.values()");
    }
    return returnedEnumValue;
  }
  public int getValue() {
    return mValue;
  }
  private CoreElevationSourceType(final int value) {
    mValue = value;
  }
  private final int mValue;
}
