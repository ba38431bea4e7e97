/*
 * Callback whose single method issuedChallenge receives one authentication challenge.
 */
package com.sytenix.internal.jni;

public interface CoreIssuedChallengeCallbackListener {
  void issuedChallenge(CoreArcGISAuthenticationChallenge challenge);
}
