package com.sytenix.internal.jni;

/**
 * Receives the rerouteStarted callback of a native object.
 */
public interface CoreRerouteStartedCallbackListener {
  void rerouteStarted();
}
