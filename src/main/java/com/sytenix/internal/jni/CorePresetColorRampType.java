package com.sytenix.internal.jni;

/**
 * A list of preset color ramps to be applied to the stretch renderer.
 */
public enum CorePresetColorRampType {
  /**
   * No preset color ramp was selected.
   */
  NONE(-1),
  /**
   * Represents colors used in elevation datasets.
   */
  ELEVATION(0),
  /**
   * Represents colors used in Digital Elevation Model Screen datasets.
   */
  DEMSCREEN(1),
  /**
   * Represents colors used in Digital Elevation Model Light datasets.
   */
  DEMLIGHT(2),
  ;
  
  /**
   * NONE holds -1 and is a real constant, so fromValue(-1) returns NONE rather than throwing.
   * ELEVATION has code 0 at ordinal 1.
   */
  private final int mValue;
  
  CorePresetColorRampType(final int tmpValue) {
    mValue = tmpValue;
  }
  
  public int getValue() {
    return mValue;
  }
  
  /**
   * Codes outside -1 to 2 throw UnsupportedOperationException; they are not mapped to NONE.
   */
  public static CorePresetColorRampType fromValue(final int tmpValue) {
    for (final CorePresetColorRampType element : CorePresetColorRampType.values()) {
      if (tmpValue == element.mValue) {
        return element;
      }
    }
    
    throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePresetColorRampType.values()");
  }
}
