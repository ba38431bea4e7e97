package com.sytenix.internal.jni;

/**
 * Receives the fullTimeExtentChanged callback of a native object.
 */
public interface CoreFullTimeExtentChangedCallbackListener {
  void fullTimeExtentChanged();
}
