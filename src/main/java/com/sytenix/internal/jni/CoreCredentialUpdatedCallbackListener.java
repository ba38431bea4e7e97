/*
 * Single callback receiving a credential and its string key when invoked.
 */
package com.sytenix.internal.jni;

public interface CoreCredentialUpdatedCallbackListener {
  void credentialUpdated(CoreArcGISCredential credential, String key);
}
