package com.sytenix.internal.jni;

/**
 * Receives the trackingStatusChanged callback of a native object.
 */
public interface CoreTrackingStatusChangedCallbackListener {
  void trackingStatusChanged(CoreTrackingStatus trackingStatus);
}
