/*
 * Maps the three selection modes to int codes 0 to 2 and back by scanning values() for a matching
 * code.
 */
package com.sytenix.internal.jni;

public enum CoreSelectionMode {
  ADD(0),
  NEW(1),
  SUBTRACT(2);

  private final int mValue;

  CoreSelectionMode(int i) {
    this.mValue = i;
  }

  public static CoreSelectionMode fromValue(int i) {
    CoreSelectionMode matchingEnum = null;
    for (CoreSelectionMode enumEntry : CoreSelectionMode.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // An unmatched code, such as 3, throws rather than falling back to a default mode.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSelectionMode.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
