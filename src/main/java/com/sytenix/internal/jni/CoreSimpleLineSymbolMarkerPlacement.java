/*
 * Maps the three marker placements, BEGIN 0, END 1 and BEGINANDEND 2, to int codes and back;
 * getValue and fromValue are inverses for these constants.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleLineSymbolMarkerPlacement {
  BEGIN(0),
  END(1),
  BEGINANDEND(2);

  private final int mValue;

  CoreSimpleLineSymbolMarkerPlacement(int i) {
    this.mValue = i;
  }

  public static CoreSimpleLineSymbolMarkerPlacement fromValue(int i) {
    CoreSimpleLineSymbolMarkerPlacement matchingEnum = null;
    for (CoreSimpleLineSymbolMarkerPlacement enumEntry : 
        CoreSimpleLineSymbolMarkerPlacement.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // No match leaves matchingEnum null, and the method throws rather than returning it.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSimpleLineSymbolMarkerPlacement.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
