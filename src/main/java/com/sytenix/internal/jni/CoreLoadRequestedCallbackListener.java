package com.sytenix.internal.jni;

/**
 * Receives the loadRequested callback of a native object.
 */
public interface CoreLoadRequestedCallbackListener {
  void loadRequested();
}
