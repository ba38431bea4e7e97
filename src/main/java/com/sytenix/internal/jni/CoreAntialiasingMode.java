package com.sytenix.internal.jni;

/**
 * Specifies the antialiasing mode.
 */
public enum CoreAntialiasingMode {
  /**
   * No antialiasing.
   */
  NONE(0),

    /**
     * Fastest antialiasing mode.
     */
    FASTEST(1),

    /**
     * Fast antialiasing mode.
     */
    FAST(2),

    /**
     * Normal antialiasing mode.
     */
    NORMAL(3),

    /**
     * Best (highest quality) antialiasing mode.
     */
    BEST(4);

  private final int mValue;
  CoreAntialiasingMode(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * Only codes 0 to 4 are accepted. Any other code throws UnsupportedOperationException and does
   * not fall back to NONE.
   */
  public static CoreAntialiasingMode fromValue(final int value) {
    for (CoreAntialiasingMode e : CoreAntialiasingMode.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreAntialiasingMode.values()");
  }
}
