package com.sytenix.internal.jni;

/**
 * The authentication modes: allowed, required or forbidden.
 */
public enum CoreArcGISAuthenticationMode {
  /**
   * Authentication is allowed but not required.
   */
  ALLOWED(0),

  /**
   * Authentication is required.
   */
  REQUIRED(1),

  /**
   * Authentication is forbidden.
   */
  FORBIDDEN(2);

  private final int mValue;
  CoreArcGISAuthenticationMode(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * Accepts only 0, 1 and 2. Any other code throws, so a new native mode needs a matching constant
   * here.
   */
  public static CoreArcGISAuthenticationMode fromValue(final int value) {
    for (CoreArcGISAuthenticationMode e : CoreArcGISAuthenticationMode.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISAuthenticationMode.values()");
  }
}
