/*
 * Single-method callback interface; scaleChanged is called with no arguments.
 */
package com.sytenix.internal.jni;

public interface CoreScaleChangedCallbackListener {
  void scaleChanged();
}
