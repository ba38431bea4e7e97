/*
 * Assigns slope units int codes, NONE at -1 and the three units at 0 to 2, and converts between
 * constants and codes.
 */
package com.sytenix.internal.jni;

public enum CoreSlopeType {
  NONE(-1),
  DEGREE(0),
  PERCENTRISE(1),
  SCALED(2);

  private final int mValue;

  CoreSlopeType(int i) {
    this.mValue = i;
  }

  public static CoreSlopeType fromValue(int i) {
    CoreSlopeType matchingEnum = null;
    for (CoreSlopeType enumEntry : CoreSlopeType.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Any code below -1 or above 2 throws.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSlopeType.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
