/*
 * Maps connection states to native codes 0 to 3, in declaration order from DISCONNECTED to FAILED.
 */
package com.sytenix.internal.jni;


public enum CoreConnectionStatus {
  DISCONNECTED(0),
  CONNECTING(1),
  CONNECTED(2),
  FAILED(3);

  private final int mValue;

  CoreConnectionStatus(int value) {
    mValue = value;
  }

  /**
   * Linear lookup by stored code; for example 2 returns CONNECTED and 4 throws.
   */
  public static CoreConnectionStatus fromValue(int value) {
    CoreConnectionStatus result = null;
    for (CoreConnectionStatus type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreConnectionStatus.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
