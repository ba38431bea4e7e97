/*
 * Gives each of the eight fill styles an int code from 0 to 7 and recovers a style from its code,
 * throwing for any code outside that range.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleFillSymbolStyle {
  BACKWARDDIAGONAL(0),
  CROSS(1),
  DIAGONALCROSS(2),
  FORWARDDIAGONAL(3),
  HORIZONTAL(4),
  /**
   * An ordinary constant with code 5, not Java's null; fromValue(5) returns it.
   */
  NULL(5),
  SOLID(6),
  VERTICAL(7);

  private final int mValue;

  CoreSimpleFillSymbolStyle(int i) {
    this.mValue = i;
  }

  public static CoreSimpleFillSymbolStyle fromValue(int i) {
    CoreSimpleFillSymbolStyle matchingEnum = null;
    for (CoreSimpleFillSymbolStyle enumEntry : CoreSimpleFillSymbolStyle.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSimpleFillSymbolStyle.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
