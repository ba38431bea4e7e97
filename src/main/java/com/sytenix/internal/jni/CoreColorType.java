/*
 * Maps color kinds to native codes: UNKNOWN is -1 and RGBCOLOR is 0.
 */
package com.sytenix.internal.jni;


public enum CoreColorType {
  UNKNOWN(-1),
  RGBCOLOR(0);

  private final int mValue;

  CoreColorType(int value) {
    mValue = value;
  }

  /**
   * Any code other than -1 or 0 throws UnsupportedOperationException.
   */
  public static CoreColorType fromValue(int value) {
    CoreColorType result = null;
    for (CoreColorType type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreColorType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
