/*
 * Maps the four symbol anchor positions to int codes 0 to 3 and back; fromValue returns the
 * constant whose code equals its argument.
 */
package com.sytenix.internal.jni;

public enum CoreSceneSymbolAnchorPosition {
  TOP(0),
  BOTTOM(1),
  CENTER(2),
  ORIGIN(3);

  private final int mValue;

  CoreSceneSymbolAnchorPosition(int i) {
    this.mValue = i;
  }

  public static CoreSceneSymbolAnchorPosition fromValue(int i) {
    CoreSceneSymbolAnchorPosition matchingEnum = null;
    for (CoreSceneSymbolAnchorPosition enumEntry : CoreSceneSymbolAnchorPosition.values()) {
      // Codes are distinct, so breaking at the first match cannot skip a different answer;
      // fromValue(2) stops at CENTER.
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSceneSymbolAnchorPosition.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
