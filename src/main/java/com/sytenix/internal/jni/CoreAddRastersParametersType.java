/*
 * Maps the two kinds of add-rasters parameters to the integer codes exchanged with native code,
 * with fromValue giving the reverse lookup.
 */
package com.sytenix.internal.jni;

public enum CoreAddRastersParametersType {
  ADDRASTERSPARAMETERS(0),
  FRAMECAMERAADDRASTERSPARAMETERS(1);

  private final int mValue;
  CoreAddRastersParametersType(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * Linear scan over values(); an unknown code, e.g. 2, throws rather than returning null.
   */
  public static CoreAddRastersParametersType fromValue(final int value) {
    for (CoreAddRastersParametersType e : CoreAddRastersParametersType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreAddRastersParametersType.values()");
  }
}
