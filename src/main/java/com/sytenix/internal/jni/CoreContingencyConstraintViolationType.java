/*
 * Maps constraint violation severities to native codes: WARNING is 0 and ERROR is 1.
 */
package com.sytenix.internal.jni;


public enum CoreContingencyConstraintViolationType {
  WARNING(0),
  ERROR(1);

  private final int mValue;

  CoreContingencyConstraintViolationType(int value) {
    mValue = value;
  }

  /**
   * Only 0 and 1 resolve, and every other code throws.
   */
  public static CoreContingencyConstraintViolationType fromValue(int value) {
    CoreContingencyConstraintViolationType result = null;
    for (CoreContingencyConstraintViolationType type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreContingencyConstraintViolationType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
