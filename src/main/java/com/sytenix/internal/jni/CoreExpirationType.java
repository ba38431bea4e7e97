/*
 * Pairs the codes 0 and 1 with two expired-access policies, converting a code to its constant by
 * scanning values() and back through getValue.
 */
package com.sytenix.internal.jni;

public enum CoreExpirationType {
  ALLOWEXPIREDACCESS(0),
  PREVENTEXPIREDACCESS(1),
  ;
  public static CoreExpirationType fromValue(final int value) {
    CoreExpirationType returnedEnumValue = null;
    for (CoreExpirationType enumValue : CoreExpirationType.values()) {
      if (value == enumValue.getValue()) {
        returnedEnumValue = enumValue;
        break;
      }
    }
    // Codes outside 0 and 1 throw rather than return null.
    if (null == returnedEnumValue) {
      throw new UnsupportedOperationException(
              "Value " + value + " not found in CoreExpirationType.values()");
    }
    return returnedEnumValue;
  }
  public int getValue() {
    return mValue;
  }
  private CoreExpirationType(final int value) {
    mValue = value;
  }
  private final int mValue;
}
