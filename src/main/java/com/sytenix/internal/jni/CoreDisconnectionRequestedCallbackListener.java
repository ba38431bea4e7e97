package com.sytenix.internal.jni;

/**
 * Receives the disconnectionRequested callback of a native object.
 */
public interface CoreDisconnectionRequestedCallbackListener {
  void disconnectionRequested();
}
