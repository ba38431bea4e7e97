/*
 * Links the three polygon detail levels to int codes 0 to 2, in order from GENERALIZED to HIGH,
 * and recovers a level from its code.
 */
package com.sytenix.internal.jni;

public enum CoreServiceAreaPolygonDetail {
  GENERALIZED(0),
  STANDARD(1),
  HIGH(2);

  private final int mValue;

  CoreServiceAreaPolygonDetail(int i) {
    this.mValue = i;
  }

  public static CoreServiceAreaPolygonDetail fromValue(int i) {
    CoreServiceAreaPolygonDetail matchingEnum = null;
    for (CoreServiceAreaPolygonDetail enumEntry : CoreServiceAreaPolygonDetail.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // A code of 3 or above, or below 0, throws.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreServiceAreaPolygonDetail.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
