package com.sytenix.internal.jni;

/**
 * Receives the connectionRequested callback of a native object.
 */
public interface CoreConnectionRequestedCallbackListener {
  void connectionRequested();
}
