/*
 * Single-method callback, with no arguments, for a camera controller heading change.
 */
package com.sytenix.internal.jni;

public interface CoreCameraControllerHeadingChangedCallbackListener {
  void cameraControllerHeadingChanged();
}
