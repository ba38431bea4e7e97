/*
 * Links the two screen coordinate units to int codes, DIPS 0 and PIXELS 1, with fromValue undoing
 * getValue for each constant.
 */
package com.sytenix.internal.jni;

public enum CoreScreenCoordinateType {
  DIPS(0),
  PIXELS(1);

  private final int mValue;

  CoreScreenCoordinateType(int i) {
    this.mValue = i;
  }

  public static CoreScreenCoordinateType fromValue(int i) {
    CoreScreenCoordinateType matchingEnum = null;
    for (CoreScreenCoordinateType enumEntry : CoreScreenCoordinateType.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Codes other than 0 or 1 leave matchingEnum null and throw here.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreScreenCoordinateType.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
