/*
 * Maps layer styles to native codes, with UNKNOWN at -1 and the real styles at 0 to 2.
 */
package com.sytenix.internal.jni;


public enum CoreBingMapsLayerStyle {
  UNKNOWN(-1),
  AERIAL(0),
  HYBRID(1),
  ROAD(2);

  private final int mValue;

  CoreBingMapsLayerStyle(int value) {
    mValue = value;
  }

  /**
   * Only -1 yields UNKNOWN; other unmatched codes such as 3 throw instead of falling back to it.
   */
  public static CoreBingMapsLayerStyle fromValue(int value) {
    CoreBingMapsLayerStyle result = null;
    for (CoreBingMapsLayerStyle type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreBingMapsLayerStyle.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
