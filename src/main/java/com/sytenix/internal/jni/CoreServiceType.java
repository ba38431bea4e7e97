/*
 * Assigns service kinds int codes, UNKNOWN at -1 and the three named kinds at 0 to 2, and converts
 * in both directions.
 */
package com.sytenix.internal.jni;

public enum CoreServiceType {
  /**
   * Here -1, not 0, marks the unknown case: fromValue(0) returns FEATURESERVICE.
   */
  UNKNOWN(-1),
  FEATURESERVICE(0),
  IMAGESERVICE(1),
  MAPSERVICE(2);

  private final int mValue;

  CoreServiceType(int i) {
    this.mValue = i;
  }

  public static CoreServiceType fromValue(int i) {
    CoreServiceType matchingEnum = null;
    for (CoreServiceType enumEntry : CoreServiceType.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreServiceType.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
