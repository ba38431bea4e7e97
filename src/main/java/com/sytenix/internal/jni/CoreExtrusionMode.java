/*
 * Maps extrusion-mode codes 0 through 4 to constants, with fromValue searching values() linearly
 * and getValue giving the stored code back unchanged.
 */
package com.sytenix.internal.jni;

public enum CoreExtrusionMode {
  /*Represents no geometry is extruded from its base. */
  NONE(0),
  MINIMUM(1),
  MAXIMUM(2),
  ABSOLUTEHEIGHT(3),
  BASEHEIGHT(4),
  ;
  public static CoreExtrusionMode fromValue(final int value) {
    CoreExtrusionMode returnedEnumValue = null;
    for (CoreExtrusionMode enumValue : CoreExtrusionMode.values()) {
      if (value == enumValue.getValue()) {
        returnedEnumValue = enumValue;
        break;
      }
    }
    // A code such as 5 or -1 matches nothing and raises UnsupportedOperationException naming the
    // value.
    if (null == returnedEnumValue) {
      throw new UnsupportedOperationException(
              "Value " + value + " not found in CoreExtrusionMode.values()");
    }
    return returnedEnumValue;
  }
  public int getValue() {
    return mValue;
  }
  private CoreExtrusionMode(final int value) {
    mValue = value;
  }
  private final int mValue;
}
