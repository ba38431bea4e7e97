/*
 * Pairs the two line marker styles with int codes, NONE 0 and ARROW 1, and turns a code back into
 * its constant.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolMarkerStyle {
  NONE(0),
  ARROW(1);

  private final int mValue;

  CoreSimpleLineSymbolMarkerStyle(int i) {
    this.mValue = i;
  }

  public static CoreSimpleLineSymbolMarkerStyle fromValue(int i) {
    CoreSimpleLineSymbolMarkerStyle matchingEnum = null;
    for (CoreSimpleLineSymbolMarkerStyle enumEntry : CoreSimpleLineSymbolMarkerStyle.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // So fromValue(2) throws; NONE is a real constant, not a fallback for unknown codes.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSimpleLineSymbolMarkerStyle.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
