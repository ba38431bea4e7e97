/*
 * Maps camera controller kinds to native codes, with UNKNOWN at -1 and the controllers at 1 to 4.
 */
package com.sytenix.internal.jni;


public enum CoreCameraControllerType {
  UNKNOWN(-1),
  GLOBECAMERACONTROLLER(1),
  ORBITGEOELEMENTCAMERACONTROLLER(2),
  ORBITLOCATIONCAMERACONTROLLER(3),
  TRANSFORMATIONMATRIXCAMERACONTROLLER(4);

  private final int mValue;

  CoreCameraControllerType(int value) {
    mValue = value;
  }

  /**
   * No constant uses 0, so fromValue(0) throws, as does any code above 4.
   */
  public static CoreCameraControllerType fromValue(int value) {
    CoreCameraControllerType result = null;
    for (CoreCameraControllerType type : values()) {
      if (value == type.mValue) {
        result = type;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreCameraControllerType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
