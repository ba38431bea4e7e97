package com.sytenix.internal.jni;

/**
 * Receives the connectionStatusChanged callback of a native object.
 */
public interface CoreConnectionStatusChangedCallbackListener {
  void connectionStatusChanged(CoreConnectionStatus connectionStatus);
}
