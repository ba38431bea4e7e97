/*
 * Gives the six marker styles int codes from CIRCLE 0 to X 5 and maps codes back to styles,
 * throwing when a code has no style.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleMarkerSymbolStyle {
  CIRCLE(0),
  CROSS(1),
  DIAMOND(2),
  SQUARE(3),
  TRIANGLE(4),
  X(5);

  private final int mValue;

  CoreSimpleMarkerSymbolStyle(int i) {
    this.mValue = i;
  }

  public static CoreSimpleMarkerSymbolStyle fromValue(int i) {
    CoreSimpleMarkerSymbolStyle matchingEnum = null;
    for (CoreSimpleMarkerSymbolStyle enumEntry : CoreSimpleMarkerSymbolStyle.values()) {
      // fromValue(5) matches only at X, the last entry checked.
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSimpleMarkerSymbolStyle.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
