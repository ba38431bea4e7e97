package com.sytenix.internal.jni;

/**
 * A native object that sends requests; the platform side carries them out.
 */
public interface CoreRemoteResource {
  void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callback);
}
