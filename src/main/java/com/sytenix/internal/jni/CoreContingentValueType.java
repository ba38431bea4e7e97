/*
 * Maps contingent value kinds to native codes 0 to 3: coded, range, null and any.
 */
package com.sytenix.internal.jni;


public enum CoreContingentValueType {
  CONTINGENTCODEDVALUE(0),
  CONTINGENTRANGEVALUE(1),
  CONTINGENTNULLVALUE(2),
  CONTINGENTANYVALUE(3);

  private final int mValue;

  CoreContingentValueType(int value) {
    mValue = value;
  }

  /**
   * Any code outside 0 to 3 throws UnsupportedOperationException.
   */
  public static CoreContingentValueType fromValue(int value) {
    CoreContingentValueType result = null;
    for (CoreContingentValueType type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreContingentValueType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
