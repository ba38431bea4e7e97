/*
 * Single callback receiving a credential and its string key when invoked.
 */
package com.sytenix.internal.jni;

public interface CoreCredentialRemovedCallbackListener {
  void credentialRemoved(CoreArcGISCredential credential, String key);
}
