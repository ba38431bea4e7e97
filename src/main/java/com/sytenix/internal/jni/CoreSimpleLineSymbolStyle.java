/*
 * Assigns each of the twelve line dash styles an int code from 0 to 11 and converts codes back to
 * styles with a linear scan.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolStyle {
  DASH(0),
  DASHDOT(1),
  DASHDOTDOT(2),
  DOT(3),
  /**
   * A constant with code 4, distinct from Java's null.
   */
  NULL(4),
  SOLID(5),
  LONGDASH(6),
  LONGDASHDOT(7),
  SHORTDASH(8),
  SHORTDASHDOT(9),
  SHORTDASHDOTDOT(10),
  SHORTDOT(11);

  private final int mValue;

  CoreSimpleLineSymbolStyle(int i) {
    this.mValue = i;
  }

  public static CoreSimpleLineSymbolStyle fromValue(int i) {
    CoreSimpleLineSymbolStyle matchingEnum = null;
    for (CoreSimpleLineSymbolStyle enumEntry : CoreSimpleLineSymbolStyle.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Codes outside 0 to 11, such as 12, throw.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSimpleLineSymbolStyle.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
