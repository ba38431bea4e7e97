/*
 * Single callback receiving a credential and its string key when invoked.
 */
package com.sytenix.internal.jni;

public interface CoreCredentialAddedCallbackListener {
  void credentialAdded(CoreArcGISCredential credential, String key);
}
