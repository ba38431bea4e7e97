/*
 * Listener interface whose single no-argument method signals an origin camera change.
 */
package com.sytenix.internal.jni;

public interface CoreOriginCameraChangedCallbackListener {
  void originCameraChanged();
}
