/*
 * Single-method interface through which an OAuth user login prompt is delivered.
 */
package com.sytenix.internal.jni;

public interface CoreOAuthUserLoginCallbackListener {
  void OAuthUserLogin(CoreOAuthUserLoginPrompt oAuthLoginPrompt);
}
