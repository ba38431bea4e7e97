package com.sytenix.internal.jni;

/**
 * Specifies a unit of angular measure.
 */
public enum CoreAngularUnitId {
  /**
   * Other angular unit not listed.
   */
  OTHER(0),

  /**
   * Angular unit equal to 1/(2*pi) of a full circle.
   */
  RADIANS(9101),

  /**
   * Angular unit equal to 1/360 of a full circle.
   */
  DEGREES(9102),

  /**
   * Angular unit equal to 1/60 of a degree.
   */
  MINUTES(9103),

  /**
   * Angular unit equal to 1/3600 of a degree.
   */
  SECONDS(9104),

  /**
   * Angular unit equal to 1/400 of a full circle.
   */
  GRADS(9105);

  private final int mValue;
  CoreAngularUnitId(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * Valid codes are 0 for OTHER and 9101 to 9105. An unlisted code throws; it does not fall back
   * to OTHER.
   */
  public static CoreAngularUnitId fromValue(final int value) {
    for (CoreAngularUnitId e : CoreAngularUnitId.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreAngularUnitId.values()");
  }
}
