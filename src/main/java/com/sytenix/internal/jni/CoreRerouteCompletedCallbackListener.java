package com.sytenix.internal.jni;

/**
 * Receives the rerouteCompleted callback of a native object.
 */
public interface CoreRerouteCompletedCallbackListener {
  void rerouteCompleted(CoreTrackingStatus trackingStatus, CoreError error);
}
