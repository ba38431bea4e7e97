/*
 * Pairs the three service area overlap options with int codes 0 to 2; getValue and fromValue
 * convert between a constant and its code.
 */
package com.sytenix.internal.jni;

public enum CoreServiceAreaOverlapGeometry {
  OVERLAP(0),
  DISSOLVE(1),
  SPLIT(2);

  private final int mValue;

  CoreServiceAreaOverlapGeometry(int i) {
    this.mValue = i;
  }

  public static CoreServiceAreaOverlapGeometry fromValue(int i) {
    CoreServiceAreaOverlapGeometry matchingEnum = null;
    // values() is walked in declaration order, and the loop stops at the first constant whose code
    // equals i.
    for (CoreServiceAreaOverlapGeometry enumEntry : CoreServiceAreaOverlapGeometry.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreServiceAreaOverlapGeometry.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
