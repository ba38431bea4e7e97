package com.sytenix.internal.jni;

/**
 * Receives the warningChanged callback of a native object.
 */
public interface CoreWarningChangedCallbackListener {
  void warningChanged(CoreError error);
}
