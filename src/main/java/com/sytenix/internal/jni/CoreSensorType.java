/*
 * Gives each of the seven sensor kinds a fixed int code from 0 to 6 and turns a code back into its
 * constant.
 */
package com.sytenix.internal.jni;

public enum CoreSensorType {
  GPS(0),
  IBEACON(1),
  MAGNETOMETER(2),
  ACCELEROMETER(3),
  GYROSCOPE(4),
  WIFI(5),
  APPLEIPS(6);

  /**
   * Set once by the constructor; fromValue compares its argument against this code, so
   * fromValue(5) returns WIFI.
   */
  private final int mValue;

  CoreSensorType(int i) {
    this.mValue = i;
  }

  public static CoreSensorType fromValue(int i) {
    CoreSensorType matchingEnum = null;
    for (CoreSensorType enumEntry : CoreSensorType.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSensorType.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
