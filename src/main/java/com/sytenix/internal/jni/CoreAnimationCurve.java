package com.sytenix.internal.jni;

/**
 * Specifies the types of animation curves.
 * <p>
 * An animation curve describes the rate of change of an animation.
 */
public enum CoreAnimationCurve {
  /**
   * A linear animation curve.
   */
  LINEAR(0),

  /**
   * An ease-in quad animation curve.
   */
  EASEINQUAD(1),

  /**
   * An ease-out quad animation curve.
   */
  EASEOUTQUAD(2),

  /**
   * An ease-in-out quad animation curve.
   */
  EASEINOUTQUAD(3),

  /**
   * An ease-in cubic animation curve.
   */
  EASEINCUBIC(4),

  /**
   * An ease-out cubic animation curve.
   */
  EASEOUTCUBIC(5),

  /**
   * An ease-in-out cubic animation curve.
   */
  EASEINOUTCUBIC(6),

  /**
   * An ease-in quart animation curve.
   */
  EASEINQUART(7),

  /**
   * An ease-out quart animation curve.
   */
  EASEOUTQUART(8),

  /**
   * An ease-in-out quart animation curve.
   */
  EASEINOUTQUART(9),

  /**
   * An ease-in quint animation curve.
   */
  EASEINQUINT(10),

  /**
   * An ease-out quint animation curve.
   */
  EASEOUTQUINT(11),

  /**
   * An ease-in-out quint animation curve.
   */
  EASEINOUTQUINT(12),

  /**
   * An ease-in sine animation curve.
   */
  EASEINSINE(13),

  /**
   * An ease-out sine animation curve.
   */
  EASEOUTSINE(14),

  /**
   * An ease-in-out sine animation curve.
   */
  EASEINOUTSINE(15),

  /**
   * An ease-in exponential animation curve.
   */
  EASEINEXPO(16),

  /**
   * An ease-out exponential animation curve.
   */
  EASEOUTEXPO(17),

  /**
   * An ease-in-out exponential animation curve.
   */
  EASEINOUTEXPO(18),

  /**
   * An ease-in circular animation curve.
   */
  EASEINCIRC(19),

  /**
   * An ease-out circular animation curve.
   */
  EASEOUTCIRC(20),

  /**
   * An ease-in-out circular animation curve.
   */
  EASEINOUTCIRC(21);

  /**
   * The codes run 0 to 21 without gaps and match declaration order. Lookups still go by mValue,
   * not by ordinal, so reordering the constants does not change the mapping.
   */
  private final int mValue;
  CoreAnimationCurve(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * Scans all 22 constants on each call. Any value outside 0 to 21 throws
   * UnsupportedOperationException instead of returning a default curve.
   */
  public static CoreAnimationCurve fromValue(final int value) {
    for (CoreAnimationCurve e : CoreAnimationCurve.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreAnimationCurve.values()");
  }
}
