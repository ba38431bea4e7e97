/*
 * Maps the two barrier kinds to the integer codes 0 and 1 used across the native boundary.
 */
package com.sytenix.internal.jni;


public enum CoreBarrierType {
  RESTRICTION(0),
  COSTADJUSTMENT(1);

  private final int mValue;

  CoreBarrierType(int value) {
    mValue = value;
  }

  /**
   * Scans the constants for a matching code; any code other than 0 or 1 throws.
   */
  public static CoreBarrierType fromValue(int value) {
    CoreBarrierType result = null;
    for (CoreBarrierType type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreBarrierType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
