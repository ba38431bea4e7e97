/*
 * Maps curb approach options to native codes 0 to 4, with UNKNOWN at 4 rather than -1.
 */
package com.sytenix.internal.jni;


public enum CoreCurbApproach {
  EITHERSIDE(0),
  LEFTSIDE(1),
  RIGHTSIDE(2),
  NOUTURN(3),
  UNKNOWN(4);

  private final int mValue;

  CoreCurbApproach(int value) {
    mValue = value;
  }

  /**
   * fromValue(4) yields UNKNOWN, while -1 throws.
   */
  public static CoreCurbApproach fromValue(int value) {
    CoreCurbApproach result = null;
    for (CoreCurbApproach type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreCurbApproach.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
