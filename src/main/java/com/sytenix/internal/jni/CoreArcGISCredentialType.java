package com.sytenix.internal.jni;

/**
 * Types of credentials that implement ArcGISCredential.
 */
public enum CoreArcGISCredentialType {
  /**
   * The object is of type TokenCredential.
   */
  TOKENCREDENTIAL(1),

  /**
   * The object is of type PregeneratedTokenCredential.
   */
  PREGENERATEDTOKENCREDENTIAL(2),

  /**
   * The object is of type OAuthUserCredential.
   */
  OAUTHUSERCREDENTIAL(3),

  /**
   * The object is of type OAuthApplicationCredential.
   */
  OAUTHAPPLICATIONCREDENTIAL(4);

  private final int mValue;
  CoreArcGISCredentialType(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * Codes start at 1, and there is no constant for 0, so a zero code throws here. createFromHandle
   * builds one subclass for each of these four types.
   */
  public static CoreArcGISCredentialType fromValue(final int value) {
    for (CoreArcGISCredentialType e : CoreArcGISCredentialType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISCredentialType.values()");
  }
}
